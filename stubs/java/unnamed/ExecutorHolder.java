// Stands in for Fast Android Networking's Core, which holds the executor supplier the requests run on.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    private static ExecutorHolder instance;
    public final ExecutorSupplier executors = new ExecutorSupplier();

    public static synchronized ExecutorHolder getInstance() {
        if (instance == null) {
            instance = new ExecutorHolder();
        }
        return instance;
    }

    /** Stands in for DefaultExecutorSupplier: forNetworkTasks() and forImmediateNetworkTasks(). */
    public static class ExecutorSupplier {
        public final ExecutorService networkExecutor = Executors.newFixedThreadPool(2);
        public final ExecutorService immediateExecutor = Executors.newFixedThreadPool(1);
    }
}
