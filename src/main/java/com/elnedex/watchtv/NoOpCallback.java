package com.elnedex.watchtv;

import unnamed.AdLoadResult;
import unnamed.OnAdLoadedListener;

/**
 * Load callback that ignores its result. MobileAds.load needs a listener, but the splash does not
 * wait on it.
 */
public final class NoOpCallback implements OnAdLoadedListener {
    public NoOpCallback() {
    }

    @Override
    public void onAdLoaded(AdLoadResult result) {
    }
}
