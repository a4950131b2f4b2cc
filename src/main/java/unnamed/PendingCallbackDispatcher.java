/*
 * Delivers one result to every callback waiting under this dispatcher's key in
 * RequestWorker.pendingReplies. The list is taken and removed under RequestWorker.lock, then the
 * callbacks run outside the lock in list order. A later dispatch for the same key finds nothing
 * and returns.
 */
package unnamed;

import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class PendingCallbackDispatcher implements Consumer<RequestWorker.Result>
{
    public final String key;

    public PendingCallbackDispatcher(String key) {
        this.key = key;
    }

    @Override
    public final void accept(RequestWorker.Result result) {
        final ArrayList<Consumer<RequestWorker.Result>> pendingCallbacks;
        synchronized (RequestWorker.lock) {
            pendingCallbacks = RequestWorker.pendingReplies.getOrDefault(this.key, null);
            if (pendingCallbacks == null) {
                return;
            }
            RequestWorker.pendingReplies.remove(this.key);
        }
        for (int i = 0; i < pendingCallbacks.size(); ++i) {
            pendingCallbacks.get(i).accept(result);
        }
    }
}
