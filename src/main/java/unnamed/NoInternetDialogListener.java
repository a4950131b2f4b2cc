package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** "OK" on a no-internet dialog: finishes the host screen. */
public class NoInternetDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public NoInternetDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
