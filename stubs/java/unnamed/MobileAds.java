package unnamed;

import android.content.Context;

/** Stands in for the AdMob SDK's MobileAds (not served): no network; initialising calls back at once. */
public final class MobileAds {
    public static void initialize(Context context, OnAdLoadedListener listener) {
        listener.onAdLoaded(new AdLoadResult());
    }

    public static void load(Context context, OnAdLoadedListener listener) { initialize(context, listener); }
}
