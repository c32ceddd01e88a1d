// Stand-in for the Unity Ads SDK's listener interface (the ad service is not part of this
// project): only the four callbacks that MainActivity's UnityAdsListener overrides.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
