package unnamed;

import android.view.View;

import com.elnedex.watchtv.SplashActivity;

/** close_connection on the splash's no-internet dialog: leaves the splash. */
public final class CloseClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public CloseClickListener(SplashActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
