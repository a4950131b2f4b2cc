// Stands in for Fast Android Networking's ANRequest and ANRequest.PostRequestBuilder
// (com.amitshekhar.android:android-networking, not served): a POST of form parameters whose JSON answer
// TaskRunnable hands to the ResultCallback.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

public class Task<T> {
    public final String url;
    public final Map<String, String> params;
    public int priority;
    public int responseType;
    public ResultCallback resultCallback;
    public int sequenceNumber;
    public Future<?> future;

    public Task(Builder<T> builder) {
        url = builder.url;
        params = builder.params;
        priority = builder.priority;
    }

    public static class Builder<T> {
        public final String url;
        public final Map<String, String> params = new HashMap<>();
        public String label;
        public int priority;

        public Builder(String url) {
            this.url = url;
        }
    }
}
