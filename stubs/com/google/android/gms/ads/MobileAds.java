// Stand-in for the Google Mobile Ads service, not the real SDK: see README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.function.Consumer;

/**
 * The service's entry point. Every answer comes later on the main looper, so a listener set
 * right after a load still hears it. The switches are for tests alone.
 */
public final class MobileAds {
    /** The code a load fails with when the service has no ad for it. */
    public static final int ERROR_CODE_NO_FILL = 3;
    /** Switch: every load fails with no fill. */
    public static boolean noFill = false;
    /** Switch: a rewarded video is closed before it ends, so it neither completes nor rewards. */
    public static boolean closedBeforeEnd = false;
    private static RewardedVideoAd rewardedVideoAd;

    private MobileAds() {
    }

    /** Starts the service for the app, which then has a new rewarded video ad. */
    public static void initialize(Context context, String appId) {
        rewardedVideoAd = new RewardedVideoAd();
    }

    /** The app's one rewarded video ad. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return rewardedVideoAd;
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers a load later: true when it fills. */
    public static void answerLoad(Consumer<Boolean> answer) {
        post(() -> answer.accept(!noFill));
    }
}
