package com.elnedex.watchtv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager that ignores touch, so pages change only from code, such as a linked TabLayout. Each
 * change scrolls over a fixed 350 ms.
 */
public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Replace the pager's internal scroller so page changes use a fixed duration
        try {
            Field mScroller;
            // The private scroller field (androidx ViewPager's mScroller) is looked up by name through
            // reflection. If it is absent, the exception is caught and the pager keeps its default
            // scroll timing.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(getContext());
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returning false from both handlers means the pager neither intercepts nor consumes touches,
     * so its children still receive them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }


    public final class FixedDurationScroller extends Scroller {
        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        /**
         * The requested duration is ignored: every scroll takes 350 ms with deceleration, whatever
         * the distance.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Force scroll speed (fixed duration)
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }
}
