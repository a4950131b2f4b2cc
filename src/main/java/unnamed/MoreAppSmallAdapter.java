package unnamed;

import android.app.Activity;

import com.elnedex.watchtv.R;

import java.util.ArrayList;

/** The more-apps row of the small ad slot: the same items as the large slot's grid, in its own row layout. */
public final class MoreAppSmallAdapter extends MoreAppLargeAdapter {

    public MoreAppSmallAdapter(Activity activity, ArrayList<AppItem> apps) {
        super(activity, apps, R.layout.item_more_app_small);
    }
}
