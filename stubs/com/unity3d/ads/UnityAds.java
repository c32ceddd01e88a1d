// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): initialize makes it ready
// and tells the listener; show puts up a toast in place of the ad and reports it finished.
package com.unity3d.ads;

import android.app.Activity;
import android.widget.Toast;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    static final String PLACEMENT = "video";
    static IUnityAdsListener listener;

    /**
     * Reports ready at once and ignores gameId; the real SDK calls onUnityAdsReady only after an
     * ad has loaded.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        listener.onUnityAdsReady(PLACEMENT);
    }

    public static boolean isReady() {
        return listener != null;
    }

    public static void show(Activity activity) {
        if (listener == null) return;
        listener.onUnityAdsStart(PLACEMENT);
        Toast.makeText(activity, "Advertisement (stand-in)", Toast.LENGTH_SHORT).show();
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
    }
}
