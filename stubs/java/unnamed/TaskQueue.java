// Stands in for Fast Android Networking's ANRequestQueue: the requests in flight and their sequence numbers.
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskQueue {
    public static TaskQueue instance;
    public final Set<Task<?>> tasks = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final AtomicInteger sequence = new AtomicInteger();
}
