/*
 * Animation listener with three empty callbacks; SplashActivity attaches it so the icon slide runs
 * without any start, end or repeat reaction.
 */
package com.elnedex.watchtv;

import android.view.animation.Animation;

public final class EmptyAnimationListener implements Animation.AnimationListener {
    public EmptyAnimationListener() {}

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
