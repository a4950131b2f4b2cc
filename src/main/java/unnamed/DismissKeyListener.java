package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elnedex.watchtv.SplashActivity;

/** Key listener of the splash's no-internet dialog: back dismisses it and leaves the splash. */
public final class DismissKeyListener implements DialogInterface.OnKeyListener {
    public final SplashActivity activity;

    public DismissKeyListener(SplashActivity activity) { this.activity = activity; }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        dialog.dismiss();
        activity.finish();
        return true;
    }
}
