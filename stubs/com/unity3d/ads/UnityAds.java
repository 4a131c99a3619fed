// Stand-in for the Unity Ads service, not the real SDK: see README.md.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The service: each placement the game serves loads on initialize and again after each show.
 * Every answer comes later on the main looper. The switches are for tests alone.
 */
public final class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED }

    public enum UnityAdsError { NO_FILL }

    /** The placements the game serves, set by its caller as the Unity dashboard would be. */
    public static List<String> placements = new ArrayList<>();
    /** Switch: every load fails. */
    public static boolean noFill = false;
    /** Switch: the viewer skips every ad shown. */
    public static boolean skip = false;
    private static IUnityAdsListener listener;
    private static final Set<String> ready = new HashSet<>();

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        ready.clear();
        for (String placement : placements) {
            load(placement);
        }
    }

    private static void load(String placement) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onUnityAdsError(UnityAdsError.NO_FILL, placement);
            } else {
                ready.add(placement);
                listener.onUnityAdsReady(placement);
            }
        });
    }

    /** True once the placement is ready, until it is shown. */
    public static boolean isReady(String placement) {
        return ready.contains(placement);
    }

    public static void show(Activity activity, String placement) {
        if (!ready.remove(placement)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onUnityAdsStart(placement);
            listener.onUnityAdsFinish(placement, skip ? FinishState.SKIPPED : FinishState.COMPLETED);
            load(placement);
        });
    }
}
