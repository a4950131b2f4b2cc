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

/** The more-apps row of the small ad slot: logo and name; a tap opens the app's URL. */
public final class MoreAppSmallAdapter extends RecyclerView.Adapter<MoreAppSmallAdapter.Holder> {
    public final Activity activity;
    public final ArrayList<AppItem> apps;

    public MoreAppSmallAdapter(Activity activity, ArrayList<AppItem> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getItemCount() { return apps.size(); }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_more_app_small, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppItem app = apps.get(position);
        holder.name.setText(app.appname);
        Glide.with(activity).load(app.applogo).placeholder(R.drawable.more_app_placeholder).into(holder.logo);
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
