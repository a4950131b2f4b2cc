package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for what the AdMob SDK's full-screen ads (InterstitialAd, AppOpenAd; not served) share:
 * no network, no real ad. Showing puts up a plain dialog naming the unit and closes it on the next
 * pass of the main looper, reporting showed and then dismissed.
 */
public abstract class FullScreenAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    FullScreenAd(String adUnitId) { this.adUnitId = adUnitId; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    void showDialog(Activity activity, String kind) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("Test " + kind + " ad " + adUnitId).create();
        dialog.setOnDismissListener(d -> callback.onAdDismissedFullScreenContent());
        dialog.show();
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(dialog::dismiss);
    }
}
