package unnamed;

import android.view.View;

import com.elnedex.watchtv.SplashActivity;

/**
 * retry_connection on the splash's no-internet dialog: dismisses it and fetches the config once
 * the network is back; while still offline the dialog shows again.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public RetryClickListener(SplashActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.noInternetDialog.dismiss();
        if (NetworkUtils.isNetworkAvailable(activity)) {
            activity.fetchAppConfig();
        } else {
            activity.noInternetDialog.show();
        }
    }
}
