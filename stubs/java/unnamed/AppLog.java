package unnamed;

import android.util.Log;

/** Stands in for the AdMob SDK's internal logger (not served). */
public final class AppLog {
    public static void error(String message, Throwable error) { Log.e("Ads", message, error); }
}
