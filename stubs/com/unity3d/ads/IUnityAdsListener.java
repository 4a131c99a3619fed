// Stand-in for the Unity Ads service, not the real SDK: see README.md.
package com.unity3d.ads;

/** Hears every placement's events. */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError error, String placementId);
}
