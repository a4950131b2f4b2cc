package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Click listener for a back control: it calls the owner's onBackPressed.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
