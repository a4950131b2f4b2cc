package com.unity3d.ads;

import android.content.Context;

/** Stands in for the Unity Ads SDK (not served): no network; initialising calls back at once. */
public final class UnityAds {
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        listener.onInitializationComplete();
    }

    public static void load(String placementId) {}

    public enum UnityAdsInitializationError {}
}
