// Stand-in for the Google Mobile Ads service, not the real SDK: see README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner: a View that a ViewGroup can hold, telling its listener how its load went. */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answerLoad(filled -> listener.answerLoad(filled));
    }
}
