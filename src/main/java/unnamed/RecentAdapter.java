/*
 * Binds RecentItem strings into crick_row_recent rows, one per ball in the list. The root of the
 * row layout is itself the TextView, so the holder keeps the inflated view as its only field and
 * binding needs a single setText.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnedex.watchtv.R;

import java.util.ArrayList;

/** The recent balls, one crick_row_recent text each. */
public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.ViewHolder> {
    public final ArrayList<RecentItem> items;

    public RecentAdapter(ArrayList<RecentItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This cast fails at runtime if the root of crick_row_recent is ever something other than
        // a TextView.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.crick_row_recent, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.recent.setText(items.get(position).recent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView recent;

        public ViewHolder(TextView v) {
            super(v);
            recent = v;
        }
    }
}
