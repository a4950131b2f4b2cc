/*
 * Watches touches on a RecyclerView through a GestureDetector and reports single taps, by adapter
 * position, to a MatchItemClickListener. It never intercepts, so scrolling and the rows' own touch
 * handling are left alone.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/** Turns a tap on a row of the list into clickListener.onClick(position). */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector gestureDetector;

    public RecyclerTouchListener(FragmentActivity context, final RecyclerView recyclerView, final MatchItemClickListener clickListener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on empty space finds no row, so nothing is reported.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) clickListener.onClick(recyclerView.getChildAdapterPosition(child));
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event is fed to the detector so it can recognise the tap; returning false leaves
        // the event to the list.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
