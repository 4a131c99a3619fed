/*
 * Wraps the Google Mobile Ads SDK in a lazily created singleton that shows banner, interstitial
 * and rewarded video ads for one Activity, and logs each load, open, click and failure as a
 * MobclickAgent event. The first getInstance call initializes the SDK and starts loading one
 * interstitial and one rewarded video, so later openInterstitial and openVideo calls can show an
 * ad that is already loaded. The public ready flags are set by the load listeners and cleared on
 * failure, and the interstitial flag is also cleared when it is opened, so callers can poll them.
 * A rewarded video that plays to the end sets giveReward, and the close listener turns that into
 * one callback(true) on the delegate last passed to openVideo, then reloads.
 */
package com.tallalia.bhqq;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.umeng.analytics.MobclickAgent;

public class GoogleAd {
    private Activity mActivity;
    /**
     * Created once; later getInstance calls return this instance bound to the first Activity and
     * ignore their own argument.
     */
    private static GoogleAd single = null;
    private AdView banner = null;
    private InterstitialAd interstitialAd = null;
    private RewardedVideoAd videoAd = null;
    /**
     * Set true by the interstitial onAdLoaded, and set false on load failure and at the start of
     * openInterstitial.
     */
    public boolean interstitialReadyStute = false;
    public boolean videoReadyStute = false;
    private VideoCallbackDelegate videoCallback;
    /**
     * Latches a completed rewarded video from onRewardedVideoCompleted until
     * onRewardedVideoAdClosed, so the reward is delivered only on close and only after a full
     * play.
     */
    private boolean giveReward = false;

    private GoogleAd(Activity activity){
        mActivity = activity;
    }

    /**
     * Only the first call builds the instance, initializes the SDK and starts both preloads; later
     * calls just return it.
     */
    public static GoogleAd getInstance(Activity activity){
        if(single==null){
            single = new GoogleAd(activity);
            MobileAds.initialize(activity, "YOUR_ADMOB_APP_ID");
            single.loadIntersitital();
            single.loadVideo();
        }
        return single;
    }


    /**
     * Each call makes a new AdView and replaces banner; the view is added to viewGroup only once
     * it has loaded, so the container keeps its old content until then.
     */
    public void openBanner(final ViewGroup viewGroup){
        MobclickAgent.onEvent(mActivity,"google_Banner","Loading");
        banner = new AdView(mActivity);
        // The listener captures this local copy, so it adds the view this call created even if a
        // later openBanner call reassigns banner.
        final AdView adView = banner;
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        banner.loadAd(new AdRequest.Builder().build());
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
                //当用户因广告点击而离开您的应用时将调用此方法。
                MobclickAgent.onEvent(mActivity,"google_Banner","clicked");
            }

            @Override
            public void onAdOpened() {
                //在覆盖屏幕显示广告时调用此方法。
            }

            @Override
            public void onAdLoaded() {
                //对loadAd的调用完成并且显示广告时将调用此方法。
                viewGroup.removeAllViews();
                viewGroup.addView(adView);
                MobclickAgent.onEvent(mActivity,"google_Banner","opened");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                //对loadAd的调用完成并且未显示广告时将调用此方法。
                MobclickAgent.onEvent(mActivity,"google_Banner","Load_fail");
            }
        });
    }

    public void loadIntersitital(){
        MobclickAgent.onEvent(mActivity,"google_plaque","Loading");
        // Each call replaces the interstitial object and its listener; after a close the same
        // object is reused through the onAdClosed reload.
        interstitialAd = new InterstitialAd(mActivity);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                //广告显示时调用。
                MobclickAgent.onEvent(mActivity,"google_plaque","opened");
            }

            // Reloading after every close keeps an interstitial coming for the next
            // openInterstitial; the ready flag turns true again only when that load finishes.
            @Override
            public void onAdClosed() {
                //用户关闭广告时调用。
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded() {
                //在广告加载完成时调用。
                MobclickAgent.onEvent(mActivity,"google_plaque","Load_success");
                interstitialReadyStute = true;
            }

            @Override
            public void onAdLeftApplication() {
                //当用户因广告点击而离开您的应用时将调用此方法。
            }

            @Override
            public void onAdClicked() {
                MobclickAgent.onEvent(mActivity,"google_plaque","clicked");
            }

            @Override
            public void onAdImpression() {
                //重写此方法以跟踪印象。
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                //在错误码告诉您广告为什么失败时调用。
                MobclickAgent.onEvent(mActivity,"google_plaque","Load_fail");
                interstitialReadyStute = false;
            }
        });
    }

    public void openInterstitial(){
        // Cleared before the check, so the flag reads false until the next onAdLoaded, even when
        // nothing was loaded and nothing is shown.
        interstitialReadyStute = false;
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    public void loadVideo(){
        MobclickAgent.onEvent(mActivity,"google_rVideo","Loading");
        // Each call fetches the rewarded video instance, requests a new ad and attaches a fresh
        // listener.
        videoAd = MobileAds.getRewardedVideoAdInstance(mActivity);
        videoAd.loadAd("YOUR_REWARDED_VIDEO_AD_UNIT_ID",new AdRequest.Builder().build());
        videoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                //广告加载时调用。
                MobclickAgent.onEvent(mActivity,"google_rVideo","Load_success");
                videoReadyStute = true;
            }

            @Override
            public void onRewardedVideoAdOpened() {
                //广告显示时调用。
                MobclickAgent.onEvent(mActivity,"google_rVideo","opened");
            }

            @Override
            public void onRewardedVideoStarted() {
                //当奖励视频开始播放时调用。
            }

            @Override
            public void onRewardedVideoAdClosed() {
                //用户关闭广告时调用。
                //视频播放完成才给予玩家奖励，然后重新加载
                if(giveReward){
                    // Reset before the callback so that a later close without a completed video
                    // gives no reward.
                    giveReward=false;
                    videoCallback.callback(true);
                }
                // Reloads after every close, rewarded or not; videoReadyStute keeps its old value
                // until the new load succeeds or fails.
                loadVideo();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // 给予奖励时调用。
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                //当奖励视频广告导致用户离开应用程序时调用。
                MobclickAgent.onEvent(mActivity,"google_rVideo","clicked");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                //在错误代码告诉您广告为何失败时调用。
                MobclickAgent.onEvent(mActivity,"google_rVideo","Load_fail");
                videoReadyStute = false;
            }

            // The reward rests on this completion event; onRewarded is left empty.
            @Override
            public void onRewardedVideoCompleted() {
                //奖励视频播放完成时调用。
                giveReward = true;
            }
        });
    }

    /**
     * The callback is stored even when no ad is loaded; in that case nothing is shown and the
     * callback is not called until a later completed video is closed.
     */
    public void openVideo(VideoCallbackDelegate callback){
        videoCallback = callback;
        if(videoAd.isLoaded()){
            videoAd.show();
        }
    }


}
