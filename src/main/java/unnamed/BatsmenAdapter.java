/*
 * Binds a list of BatsmanItem rows into crick_row_player views, one row per list entry. The list
 * is held by reference, so changes to it show only after the adapter is notified. The nested
 * ViewHolder caches the name view and five columns named only by position, which lets
 * BowlerAdapter reuse the same row with different meanings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnedex.watchtv.R;

import java.util.ArrayList;

/** Batting table of the scorecard: name, runs, balls, fours, sixes, strike rate (crick_row_player). */
public class BatsmenAdapter extends RecyclerView.Adapter<BatsmenAdapter.ViewHolder> {
    public final ArrayList<BatsmanItem> items;

    public BatsmenAdapter(ArrayList<BatsmanItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crick_row_player, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BatsmanItem item = items.get(position);
        holder.name.setText(item.name);
        // col1 to col5 receive runs, balls, fours, sixes and strike rate, in that order;
        // BowlerAdapter fills the same columns with its own fields.
        holder.col1.setText(item.runs);
        holder.col2.setText(item.balls);
        holder.col3.setText(item.fours);
        holder.col4.setText(item.sixes);
        holder.col5.setText(item.strikeRate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A crick_row_player row; BowlerAdapter uses it too. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Named by position rather than meaning because the bowling table puts other figures in
         * the same views.
         */
        public final TextView name, col1, col2, col3, col4, col5;

        public ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.player_name);
            col1 = v.findViewById(R.id.player_col1);
            col2 = v.findViewById(R.id.player_col2);
            col3 = v.findViewById(R.id.player_col3);
            col4 = v.findViewById(R.id.player_col4);
            col5 = v.findViewById(R.id.player_col5);
        }
    }
}
