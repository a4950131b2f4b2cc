// Stands in for Fast Android Networking's AndroidNetworking.initialize(Context): prepares the executors its
// requests run on.
package unnamed;

import android.content.Context;

public class AppSetup {
    public static void setup(Context context) {
        ExecutorHolder.getInstance();
    }
}
