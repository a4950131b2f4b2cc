package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the outer scroll view lets it scroll again (the commentary stops holding the gesture). */
public class ScrollTouchListener implements View.OnTouchListener {
    public LiveScoreFragment fragment;

    public ScrollTouchListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.commentryTxtv.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
