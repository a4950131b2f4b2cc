/*
 * Forwards global layout callbacks to a delegate that is held only weakly, so registering this
 * object with a ViewTreeObserver does not keep the delegate reachable. Once the delegate has been
 * collected, the next callback unregisters this object from the observer returned by getObserver.
 * addListener and removeListener register and unregister this wrapper itself, not the delegate.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * A {@link ViewTreeObserver.OnGlobalLayoutListener} which keeps a weak reference to the delegate {@link
 * ViewTreeObserver.OnGlobalLayoutListener}.
 */
public final class WeakGlobalLayoutListener extends WeakViewHolder
        implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listenerRef;

    public WeakGlobalLayoutListener(View rootView, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(rootView);
        listenerRef = new WeakReference<>(listener);
    }

    public final void addListener(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.addOnGlobalLayoutListener(this);
    }

    public final void removeListener(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver.OnGlobalLayoutListener scrollView = listenerRef.get();
        if (scrollView != null) {
            scrollView.onGlobalLayout();
        } else {
            // The delegate is gone, so stop listening.
            ViewTreeObserver viewTreeObserver = getObserver();
            // When getObserver returns null, nothing is removed and this object stays registered.
            if (viewTreeObserver != null) {
                removeListener(viewTreeObserver);
            }
        }
    }
}
