// Stand-in for the Google Mobile Ads service, not the real SDK: see README.md.
package com.google.android.gms.ads;

/** Hears one ad's events; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    /** Tells the listener how a load went. */
    void answerLoad(boolean filled) {
        if (filled) {
            onAdLoaded();
        } else {
            onAdFailedToLoad(MobileAds.ERROR_CODE_NO_FILL);
        }
    }
}
