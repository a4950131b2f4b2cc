/*
 * Gives an ImageView one colour for every view state. ColorResolver turns the resource into a
 * colour, ColorStateList.valueOf wraps it, and d forwards to setTint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/** Tints an icon with a colour resource. */
public final class ImageTintHelper {

    public static void setTint(Context context, int colorRes, ImageView imageView) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ColorResolver.getColor(context, colorRes)));
    }

    public static void d(Context context, int colorRes, ImageView imageView) { setTint(context, colorRes, imageView); }
}
