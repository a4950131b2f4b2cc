package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the AdMob SDK's AppOpenAd (not served): no network, no real ad. A non-empty unit id
 * loads at once; showing puts up a plain dialog naming the unit and closes it on the next pass of
 * the main looper, reporting showed and then dismissed.
 */
public final class AppOpenAd {
    public final String adUnitId;
    public zg callback;

    public AppOpenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public static void load(Context context, String adUnitId, AdLoadRequest request, AdLoadCallback<AppOpenAd> loadCallback) {
        if (adUnitId.isEmpty()) loadCallback.onAdFailedToLoad(new AdError("No ad unit id"));
        else loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
    }

    /** setFullScreenContentCallback */
    public void c(zg callback) { this.callback = callback; }

    /** show */
    public void d(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Test app-open ad " + adUnitId).create();
        dialog.setOnDismissListener(d -> callback.i());
        dialog.show();
        callback.l();
        new Handler(Looper.getMainLooper()).post(dialog::dismiss);
    }
}
