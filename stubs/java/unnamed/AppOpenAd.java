package unnamed;

import android.app.Activity;
import android.content.Context;

/** Stands in for the AdMob SDK's AppOpenAd (not served): a non-empty unit id loads at once. */
public final class AppOpenAd extends FullScreenAd {

    public AppOpenAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdLoadRequest request, AdLoadCallback<AppOpenAd> loadCallback) {
        if (adUnitId.isEmpty()) loadCallback.onAdFailedToLoad(new AdError("No ad unit id"));
        else loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
    }

    public void show(Activity activity) { showDialog(activity, "app-open"); }
}
