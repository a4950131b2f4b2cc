/*
 * Binds BowlerItem rows to the same crick_row_player layout and BatsmenAdapter.ViewHolder that the
 * batting table uses, so both tables share one row design. Only the mapping from fields to columns
 * differs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnedex.watchtv.R;

import java.util.ArrayList;

/** Bowling table of the scorecard: name, overs, maidens, runs, wickets, economy (crick_row_player). */
public class BowlerAdapter extends RecyclerView.Adapter<BatsmenAdapter.ViewHolder> {
    public final ArrayList<BowlerItem> items;

    public BowlerAdapter(ArrayList<BowlerItem> items) {
        this.items = items;
    }

    @Override
    public BatsmenAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new BatsmenAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crick_row_player, parent, false));
    }

    @Override
    public void onBindViewHolder(BatsmenAdapter.ViewHolder holder, int position) {
        BowlerItem item = items.get(position);
        holder.name.setText(item.name);
        // Here col1 to col5 take overs, maidens, runs, wickets and economy, in that order.
        holder.col1.setText(item.overs);
        holder.col2.setText(item.maidens);
        holder.col3.setText(item.runs);
        holder.col4.setText(item.wickets);
        holder.col5.setText(item.economy);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
