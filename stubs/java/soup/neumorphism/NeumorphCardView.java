// Stand-in for soup.neumorphism.NeumorphCardView (com.github.fornewid:neumorphism, not served):
// a plain FrameLayout, with no neumorphic shadows.
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {
    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
