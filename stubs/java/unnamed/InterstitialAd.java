package unnamed;

import android.app.Activity;
import android.content.Context;

/** Stands in for the AdMob SDK's InterstitialAd (not served): a non-empty unit id loads at once. */
public final class InterstitialAd extends FullScreenAd {

    public InterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdLoadRequest request, AdLoadCallback<InterstitialAd> loadCallback) {
        if (adUnitId.isEmpty()) loadCallback.onAdFailedToLoad(new AdError("No ad unit id"));
        else loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    public void show(Activity activity) { showDialog(activity, "interstitial"); }
}
