/*
 * Binds a list of CommentaryItem lines into crick_row_commentary rows, one per entry, filling
 * three text views with over.ball, score and commentary text. The list is held by reference and
 * read at bind time. The nested ViewHolder looks up the three views once per inflated row, so
 * rebinding during scrolling skips findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnedex.watchtv.R;

import java.util.ArrayList;

/** The commentary lines: over.ball, score and text (crick_row_commentary). */
public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.ViewHolder> {
    public final ArrayList<CommentaryItem> items;

    public CommentaryAdapter(ArrayList<CommentaryItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crick_row_commentary, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentaryItem item = items.get(position);
        // CommentaryItem's constructor takes score, overBall, text, which differs from the display
        // order used here.
        holder.overBall.setText(item.overBall);
        holder.score.setText(item.score);
        holder.text.setText(item.text);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView overBall, score, text;

        public ViewHolder(View v) {
            super(v);
            overBall = v.findViewById(R.id.commentary_ovb);
            score = v.findViewById(R.id.commentary_score);
            text = v.findViewById(R.id.commentary_text);
        }
    }
}
