// Stand-in for androidx.core's package-private provider.FontRequestWorker: its lock and its map of replies
// waiting per request key, which PendingCallbackDispatcher drains. Result stands in for its TypefaceResult.
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class RequestWorker {
    public static final Object lock = new Object();
    public static final SimpleArrayMap<String, ArrayList<Consumer<Result>>> pendingReplies = new SimpleArrayMap<>();

    public static final class Result {
    }
}
