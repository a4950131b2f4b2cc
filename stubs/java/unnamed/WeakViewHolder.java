// Stand-in for a play-services-ads internal view-tree helper: holds a view weakly and hands out its
// ViewTreeObserver while the view and observer are alive, else null.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class WeakViewHolder {
    private final WeakReference<View> viewRef;

    public WeakViewHolder(View view) {
        viewRef = new WeakReference<>(view);
    }

    public final ViewTreeObserver getObserver() {
        View view = viewRef.get();
        ViewTreeObserver observer = view == null ? null : view.getViewTreeObserver();
        return observer != null && observer.isAlive() ? observer : null;
    }
}
