package com.unity3d.ads;

/** Stands in for the Unity Ads SDK's IUnityAdsInitializationListener (not served). */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
