/*
 * Implements every Animation.AnimationListener callback with an empty body, so attaching it reacts
 * to no animation events.
 */
package com.elnedex.watchtv;

import android.view.animation.Animation;

public final class NoOpAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
