/*
 * Checks the GoogleAd and UnityAd singletons against the scripted services: ready flags after
 * loads, banners placed into groups, rewards paid through a delegate that records each result, and
 * the no-fill, early-close and skip cases. The @Before step clears both singletons by reflection
 * and resets every service switch, since static state survives between tests in one Robolectric
 * run. Each test calls idle() wherever posted answers must have run, asserting on either side of
 * it to separate what happens at once from what waits for the looper.
 */
package com.tallalia.bhqq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private Activity activity;
    private final List<Boolean> rewards = new ArrayList<>();
    /**
     * Every reward result lands in rewards, so one list comparison checks both how many payouts
     * happened and their values.
     */
    private final VideoCallbackDelegate delegate = rewards::add;

    @Before
    public void freshState() throws Exception {
        // Robolectric keeps static fields between tests: start each from new singletons and switches.
        for (Class<?> c : new Class<?>[] {GoogleAd.class, UnityAd.class}) {
            // Clearing the private static single field means the next getInstance cannot return a
            // wrapper left over from an earlier test.
            java.lang.reflect.Field single = c.getDeclaredField("single");
            single.setAccessible(true);
            single.set(null, null);
        }
        MobileAds.noFill = false;
        MobileAds.closedBeforeEnd = false;
        UnityAds.noFill = false;
        UnityAds.skip = false;
        // Restored each time because a test may reassign it, and UnityAds reads this list when
        // initialized.
        UnityAds.placements = List.of("rewardedVideo", "iVideo");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void googleBannerReplacesTheGroupsViews() {
        FrameLayout group = new FrameLayout(activity);
        group.addView(new TextView(activity));
        FrameLayout other = new FrameLayout(activity);
        GoogleAd ad = GoogleAd.getInstance(activity);
        ad.openBanner(group);
        // Called before the first banner's load answer has run; the asserts expect the first
        // group's TextView replaced by exactly one AdView and the other group filled too.
        ad.openBanner(other); // before the first banner loads
        idle();
        assertEquals(1, group.getChildCount());
        assertTrue(group.getChildAt(0) instanceof AdView);
        assertEquals(1, other.getChildCount());
    }

    @Test
    public void googleInterstitialShowsClearsTheFlagAndReloads() {
        GoogleAd ad = GoogleAd.getInstance(activity);
        idle();
        assertTrue(ad.interstitialReadyStute);
        ad.openInterstitial();
        // Cleared by the show itself; the open, close and reload run only at the next idle, which
        // sets the flag again.
        assertFalse(ad.interstitialReadyStute);
        idle();
        assertTrue(ad.interstitialReadyStute);
    }

    @Test
    public void googleVideoPaysOnceAfterItClosesAndReloads() {
        GoogleAd ad = GoogleAd.getInstance(activity);
        idle();
        assertTrue(ad.videoReadyStute);
        ad.openVideo(delegate);
        idle();
        assertEquals(List.of(true), rewards);
        // A second view pays only if the video was reloaded after the first one closed.
        ad.openVideo(delegate);
        idle();
        assertEquals(List.of(true, true), rewards);
    }

    @Test
    public void unityVideoPays() {
        UnityAd ad = UnityAd.getInstance(activity);
        idle();
        assertTrue(ad.videoReadyStute);
        ad.openVideo(delegate);
        idle();
        assertEquals(List.of(true), rewards);
    }

    @Test
    public void unityInterstitialShowsIVideoAndPaysNoDelegate() {
        UnityAd ad = UnityAd.getInstance(activity);
        idle();
        assertTrue(ad.interstitialReadyStute);
        // Shows rewardedVideo first, so the single entry checked at the end proves the
        // interstitial added nothing.
        ad.openVideo(delegate);
        idle();
        ad.openInterstitial();
        // show takes iVideo out of the ready set before posting, so it stays unready until its
        // finish reloads it.
        assertFalse(UnityAds.isReady("iVideo"));
        idle();
        assertEquals(List.of(true), rewards);
    }

    @Test
    public void withNoFillNoFlagIsSetAndNothingIsShownOrPaid() {
        MobileAds.noFill = true;
        UnityAds.noFill = true;
        GoogleAd google = GoogleAd.getInstance(activity);
        UnityAd unity = UnityAd.getInstance(activity);
        idle();
        assertFalse(google.interstitialReadyStute || google.videoReadyStute);
        assertFalse(unity.interstitialReadyStute || unity.videoReadyStute);
        // With the switches off again, any load started by a show would fill, so the asserts below
        // would catch a show that happened.
        MobileAds.noFill = false;
        UnityAds.noFill = false;
        google.openInterstitial();
        google.openVideo(delegate);
        unity.openVideo(delegate);
        unity.openInterstitial();
        idle();
        // A shown interstitial would have closed and reloaded, setting its flag again.
        assertFalse(google.interstitialReadyStute);
        assertEquals(List.of(), rewards);
    }

    @Test
    public void googleVideoClosedBeforeItsEndPaysNothingButReloads() {
        GoogleAd ad = GoogleAd.getInstance(activity);
        idle();
        ad.openVideo(delegate);
        idle();
        // After a paid view, a view closed early must not be paid again.
        MobileAds.closedBeforeEnd = true;
        ad.openVideo(delegate);
        idle();
        assertEquals(List.of(true), rewards);
        MobileAds.closedBeforeEnd = false;
        // Paid again only if the early-closed video was still reloaded.
        ad.openVideo(delegate);
        idle();
        assertEquals(List.of(true, true), rewards);
    }

    @Test
    public void skippedUnityVideoPaysNothing() {
        UnityAds.skip = true;
        UnityAd ad = UnityAd.getInstance(activity);
        idle();
        ad.openVideo(delegate);
        idle();
        // Empty: a SKIPPED finish adds nothing to the list, not even false.
        assertEquals(List.of(), rewards);
    }
}
