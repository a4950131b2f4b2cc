package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.elnedex.watchtv.AppClass;

/**
 * Loads and shows the interstitial for the config's "admobinterstitial" id. showInterstitial always
 * ends in onAdClosed: after the ad closes, when it fails to show, or at once when none is loaded.
 */
public final class AdManager {
    public static AdManager instance;
    /** The "mysession" file, where the splash stores the config. */
    public static SharedPreferences preferences = AppClass.getInstance().getSharedPreferences("mysession", Context.MODE_PRIVATE);
    public static InterstitialAd interstitialAd;

    public interface AdCloseListener {
        void onAdClosed();
    }

    public static AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public static void loadAds(Activity activity) {
        preferences = activity.getSharedPreferences("mysession", Context.MODE_PRIVATE);
        InterstitialAd.load(activity, preferences.getString("admobinterstitial", ""),
                new AdLoadRequest(new AdLoadRequest.Builder()), new AdLoadCallback<InterstitialAd>() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) { interstitialAd = ad; }

                    @Override
                    public void onAdFailedToLoad(AdError error) {
                        interstitialAd = null;
                        Log.d("AdManager", "Interstitial failed to load: " + error);
                    }
                });
    }

    /** An interstitial shows once, so the next one is loaded as this one closes or fails. */
    public void showInterstitial(final AdCloseListener listener, final Activity activity) {
        if (interstitialAd == null) {
            listener.onAdClosed();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadAds(activity);
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                loadAds(activity);
                listener.onAdClosed();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                interstitialAd = null;
            }
        });
        interstitialAd.show(activity);
    }

    public void showInterstitialAd(AdCloseListener listener, Activity activity) { showInterstitial(listener, activity); }
}
