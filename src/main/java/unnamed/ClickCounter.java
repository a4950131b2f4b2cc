package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The interstitial frequency gate's state: the stored click count and the limit. Callers show the
 * interstitial when the count equals the limit (compared as text), run their action on close and
 * reset the count to "1"; below it they raise the count by one and act at once.
 */
public final class ClickCounter {

    /** Holds the count, next to the limit ConfigResponseListener stores there. */
    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("com.app.locationtracker", Context.MODE_PRIVATE);
    }

    /** Always a decimal string; "1" until first set. */
    public static String getCount(Context context) {
        return store(context).getString("clickCount", "1");
    }

    /**
     * The config's ad interval ("timeinterval"), which ConfigResponseListener also saves as
     * "saveStaticCurrentTimeStamp". "0" before any config arrived: the count never equals it, so no
     * interstitial is asked for.
     */
    public static String getLimit(Context context) {
        return store(context).getString("saveStaticCurrentTimeStamp", "0");
    }

    public static void setCount(Context context, String count) {
        store(context).edit().putString("clickCount", count).apply();
    }

    public static String getClickCount(Context context) { return getCount(context); }

    public static String a(Context context) { return getCount(context); }

    public static String getClickLimit(Context context) { return getLimit(context); }

    public static String getAdInterval(Context context) { return getLimit(context); }

    public static String b(Context context) { return getLimit(context); }

    public static void setClickCount(Context context, String count) { setCount(context, count); }

    public static void c(Context context, String count) { setCount(context, count); }
}
