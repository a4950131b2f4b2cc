/*
 * Receives the Unity Ads initialization result requested by ConfigResponseListener. On success it
 * loads the interstitial placement stored under interstitalidunity; on failure it only shows a
 * short toast, and the splash still continues on its timer.
 */
package com.elnedex.watchtv;

import android.widget.Toast;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final ConfigResponseListener configListener;

    public UnityInitListener(ConfigResponseListener configListener) {
        this.configListener = configListener;
    }

    @Override
    public void onInitializationComplete() {
        // Reads the id through the splash activity's preferences, which ConfigResponseListener
        // wrote before starting initialization.
        UnityAds.load(this.configListener.activity.prefs
                .getString("interstitalidunity", "0"));
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        Toast.makeText(this.configListener.activity, "SDK  Not Working", Toast.LENGTH_SHORT).show();
    }
}
