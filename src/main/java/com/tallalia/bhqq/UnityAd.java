/*
 * Wraps Unity Ads in a singleton that serves two placements, "rewardedVideo" and "iVideo", for one
 * Activity and logs their readiness, failures and shows as MobclickAgent events. The first
 * getInstance call initializes the SDK with one listener that tracks readiness for each placement
 * in the public flags and delivers rewards. openVideo stores the delegate and shows the rewarded
 * placement if it is ready, and the listener later calls callback(true) only when that placement
 * finishes with COMPLETED.
 */
package com.tallalia.bhqq;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAd {
    private Activity mActivity;
    /**
     * Created once; the activity passed to later getInstance calls is unused.
     */
    private static UnityAd single = null;
    public boolean videoReadyStute = false;
    public boolean interstitialReadyStute = false;
    private VideoCallbackDelegate videoCallback;


    private UnityAd(Activity activity){
        mActivity = activity;
    }

    public static UnityAd getInstance(Activity activity){
        if(single==null){
            single = new UnityAd(activity);
            single.startUnityAds();
        }
        return single;
    }

    private void startUnityAds() {
        UnityAds.initialize(mActivity, "YOUR_UNITY_GAME_ID", new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
                // Readiness is tracked only for these two placement ids; any other id is ignored.
                if(placementId.equals("rewardedVideo")){
                    videoReadyStute = true;
                    MobclickAgent.onEvent(mActivity,"unity_rVideo","Load_success");
                }
                if(placementId.equals("iVideo")){
                    interstitialReadyStute = true;
                    MobclickAgent.onEvent(mActivity,"unity_plaque","Load_success");
                }
            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                //只有奖励视频播放完成时才给予奖励
                if("rewardedVideo".equals(placementId) && finishState == UnityAds.FinishState.COMPLETED && videoCallback != null){
                    videoCallback.callback(true);
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
                // Errors clear only the flag of the named placement, so one failing placement
                // leaves the other one ready.
                if(placementId.equals("rewardedVideo")){
                    videoReadyStute = false;
                    MobclickAgent.onEvent(mActivity,"unity_rVideo","Load_fail");
                }
                if(placementId.equals("iVideo")){
                    interstitialReadyStute = false;
                    MobclickAgent.onEvent(mActivity,"unity_plaque","Load_fail");
                }
            }
        });
    }

    public void openVideo(VideoCallbackDelegate callback){
        // Stored before the show because the finish event reaches the listener later, not from
        // this call.
        videoCallback = callback;
        if(UnityAds.isReady("rewardedVideo")){
            UnityAds.show(mActivity,"rewardedVideo");
            MobclickAgent.onEvent(mActivity,"unity_rVideo","Opened");
        }
    }

    /**
     * interstitialReadyStute is not cleared here; it keeps the value from the last ready or error
     * event, and finishing an interstitial triggers no callback.
     */
    public void openInterstitial(){
        if(UnityAds.isReady("iVideo")) {
            UnityAds.show(mActivity, "iVideo");
            MobclickAgent.onEvent(mActivity,"unity_plaque","Opened");
        }
    }













}
