package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the commentary keeps the gesture from its parents, so the commentary text scrolls. */
public class CommentaryTouchListener implements View.OnTouchListener {
    public LiveScoreFragment fragment;

    public CommentaryTouchListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
