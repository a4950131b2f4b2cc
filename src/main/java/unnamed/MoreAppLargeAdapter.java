/*
 * Shows AppItem entries as rows of a given layout, loading each logo with Glide and binding the
 * name; a tap starts an ACTION_VIEW intent on the app's URL from the host activity. The public
 * constructor uses item_more_app_large, while the package-private one lets MoreAppSmallAdapter
 * supply item_more_app_small, so both slots share binding and click handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnedex.watchtv.R;

import java.util.ArrayList;

/** The more-apps grid of the large ad slot: logo and name; a tap opens the app's URL. */
public class MoreAppLargeAdapter extends RecyclerView.Adapter<MoreAppLargeAdapter.Holder> {
    public final Activity activity;
    public final ArrayList<AppItem> apps;
    /**
     * Row layout inflated for every view holder, fixed for the adapter's lifetime.
     */
    public final int itemLayout;

    public MoreAppLargeAdapter(Activity activity, ArrayList<AppItem> apps) {
        this(activity, apps, R.layout.item_more_app_large);
    }

    MoreAppLargeAdapter(Activity activity, ArrayList<AppItem> apps, int itemLayout) {
        this.activity = activity;
        this.apps = apps;
        this.itemLayout = itemLayout;
    }

    @Override
    public int getItemCount() { return apps.size(); }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppItem app = apps.get(position);
        holder.name.setText(app.appname);
        // Glide shows more_app_placeholder until the logo arrives, and the request is tied to the
        // activity's lifecycle.
        Glide.with(activity).load(app.applogo).placeholder(R.drawable.more_app_placeholder).into(holder.logo);
        // The listener is set again on each bind, so a recycled row opens the URL of the item it
        // now shows.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.appurl))));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.more_app_logo);
            name = itemView.findViewById(R.id.more_app_name);
        }
    }
}
