/*
 * Sets a TextView's text colour from a colour resource, resolved through ColorResolver with the
 * given Context.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/** Colours a label with a colour resource. */
public final class TextColorHelper {

    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ColorResolver.getColor(context, colorRes));
    }

    /**
     * Same as setTextColor, with the same argument order.
     */
    public static void b(Context context, int colorRes, TextView textView) { setTextColor(context, colorRes, textView); }
}
