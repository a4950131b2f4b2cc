package com.elnedex.watchtv.Ads;

import android.content.Context;
import android.util.Log;

import com.elnedex.watchtv.AppClass;

import unnamed.AdError;
import unnamed.AdLoadCallback;
import unnamed.AdLoadRequest;
import unnamed.AppOpenAd;

/**
 * Holds the app-open ad for the config's "admobopenads" id. SplashLaunchTask shows it when one is
 * loaded and nothing is showing.
 */
public final class AppOpenManager {
    public static AppClass myApplication;
    /** Null until a load succeeds, and again once shown. */
    public static AppOpenAd appOpenAd;
    public static boolean isShowingAd = false;

    /** Called after the config is stored. */
    public static void init() {
        myApplication = AppClass.getInstance();
        fetchAd();
    }

    public static void fetchAd() {
        String adUnitId = myApplication.getSharedPreferences("mysession", Context.MODE_PRIVATE).getString("admobopenads", "");
        AppOpenAd.load(myApplication, adUnitId, new AdLoadRequest(new AdLoadRequest.Builder()), new AdLoadCallback<AppOpenAd>() {
            @Override
            public void onAdLoaded(AppOpenAd ad) { appOpenAd = ad; }

            @Override
            public void onAdFailedToLoad(AdError error) { Log.d("AppOpenManager", "App-open ad failed to load: " + error); }
        });
    }
}
