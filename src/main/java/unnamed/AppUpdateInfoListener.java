/*
 * Handles the result of the Play update check for the splash screen. Only when an update is
 * available and the immediate type is allowed, it asks the splash's appUpdateManager to start the
 * immediate flow with request code 1, so the outcome is reported back to that activity under that
 * code.
 */
package unnamed;

import android.content.IntentSender;

import com.elnedex.watchtv.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/** Result of the splash's update check: starts the immediate update flow when one is available. */
public final class AppUpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final SplashActivity activity;

    public AppUpdateInfoListener(SplashActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, activity,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 1);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only printed as a stack trace; nothing else is done here.
                e.printStackTrace();
            }
        }
    }
}
