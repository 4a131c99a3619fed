/*
 * Drives both ad wrappers through one scripted session on a Robolectric activity, printing ready
 * flags, the banner view and rewards to be read by eye. Each service answer is posted to the main
 * looper, so every idle() is what runs pending loads, shows and closes, and the prints on either
 * side of it show what that step changed.
 */
package com.tallalia.bhqq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.umeng.commonsdk.UMConfigure;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Plays a game's part, with Robolectric as the device: mvn -B test -Dtest=AdExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout bannerLayout = new FrameLayout(activity);
        activity.setContentView(bannerLayout);
        UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", "example", UMConfigure.DEVICE_TYPE_PHONE, null);
        // Set before any Unity singleton exists, because UnityAds.initialize loads only the
        // placements listed at that moment; the tests expect openInterstitial to show iVideo.
        UnityAds.placements = List.of("rewardedVideo", "iVideo");

        GoogleAd google = GoogleAd.getInstance(activity);
        System.out.println("Google ready before loads: " + google.interstitialReadyStute + ", " + google.videoReadyStute);
        idle();
        System.out.println("Google ready (interstitial, video): " + google.interstitialReadyStute + ", " + google.videoReadyStute);
        google.openBanner(bannerLayout);
        idle();
        System.out.println("Google banner: the layout holds " + bannerLayout.getChildAt(0));
        // The flag printed next is expected false: the show clears its state at once, while the
        // open, close and reload wait for the following idle.
        google.openInterstitial();
        System.out.println("Google interstitial shown, ready: " + google.interstitialReadyStute);
        idle();
        System.out.println("Google interstitial closed and reloaded, ready: " + google.interstitialReadyStute);
        google.openVideo(result -> System.out.println("Google video reward paid: " + result));
        idle();

        UnityAd unity = UnityAd.getInstance(activity);
        System.out.println("Unity ready before loads: " + unity.interstitialReadyStute + ", " + unity.videoReadyStute);
        idle();
        System.out.println("Unity ready (interstitial, video): " + unity.interstitialReadyStute + ", " + unity.videoReadyStute);
        unity.openVideo(result -> System.out.println("Unity video reward paid: " + result));
        idle();
        unity.openInterstitial();
        // UnityAds.show removes the placement from its ready set before posting the finish, so
        // this prints false until that finish reloads it.
        System.out.println("Unity interstitial shown, iVideo ready: " + UnityAds.isReady("iVideo"));
        idle();
        System.out.println("Unity interstitial finished and reloaded, iVideo ready: " + UnityAds.isReady("iVideo"));
    }

    private static void idle() {
        // Runs every task queued on the main looper, including any those tasks post, so one call
        // carries a show through its close and reload.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
