/*
 * Runs from the splash screen to show one ad before moving on to WelcomeActivity. If an app-open
 * ad is ready and not already showing, it is shown with a callback. On dismissal the callback
 * clears the ad, fetches the next one and moves on; if the ad fails to show, it tries an
 * interstitial instead. Otherwise a new app-open ad is fetched and an interstitial is shown right
 * away. Each of these paths, and the catch, starts WelcomeActivity and finishes the splash
 * activity.
 */
package com.elnedex.watchtv;

import android.content.Intent;

import com.elnedex.watchtv.Ads.AppOpenManager;

import unnamed.AdManager;
import unnamed.AdError;
import unnamed.FullScreenContentCallback;

/** Controls ad display and transition to the welcome screen. */
public final class SplashLaunchTask implements Runnable {
    public final ConfigResponseListener owner;

    public SplashLaunchTask(ConfigResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FullScreenContentCallback callback = new FullScreenContentCallback() {
            @Override public final void onAdDismissedFullScreenContent() {
                // Cleared before fetchAd, so the dismissed ad is not shown again.
                AppOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                AppOpenManager.fetchAd();
                owner.activity.startActivity(new Intent(owner.activity, WelcomeActivity.class));
                owner.activity.finish();
            }

            @Override public final void onAdFailedToShowFullScreenContent(AdError error) {
                AdManager adManager = AdManager.getInstance();
                AdManager.AdCloseListener closeListener = new AdManager.AdCloseListener() {
                    @Override
                    public final void onAdClosed() {
                        owner.activity.startActivity(new Intent(owner.activity, WelcomeActivity.class));
                        owner.activity.finish();
                    }
                };

                adManager.showInterstitial(closeListener, owner.activity);
            }

            @Override public final void onAdShowedFullScreenContent() {
                // Set here and cleared only when the ad is dismissed. While it is true, run() skips
                // the app-open ad.
                AppOpenManager.isShowingAd = true;
            }
        };

        try {
            // This branch is also taken while an ad is already on screen, so a second app-open ad
            // is not shown on top of it.
            if (AppOpenManager.isShowingAd || AppOpenManager.appOpenAd == null) {
                AppOpenManager.fetchAd();
                AdManager adManager = AdManager.getInstance();
                AdManager.AdCloseListener closeListener = new AdManager.AdCloseListener() {
                    @Override
                    public final void onAdClosed() {
                        owner.activity.startActivity(new Intent(owner.activity, WelcomeActivity.class));
                        owner.activity.finish();
                    }
                };

                adManager.showInterstitial(closeListener, owner.activity);
            } else {
                AppOpenManager.appOpenAd.setFullScreenContentCallback(callback);
                AppOpenManager.appOpenAd.show(owner.activity);
            }

        } catch (Exception e) {
            owner.activity.startActivity(new Intent(owner.activity, WelcomeActivity.class));
            owner.activity.finish();
        }
    }
}
