// Stand-in for the play-services-ads internal request context that AdConfigMapper reads (its params,
// context and settings provider).
package unnamed;

import android.content.Context;

import java.util.function.Supplier;

public class AdContext {
    public Params params;
    public Context context;
    public Supplier<AdSettings> settingsProvider;

    public static class Params {
        public AdSizeSpec adSize;
        public Object options;
    }
}
