// Stand-in for the Google Mobile Ads service, not the real SDK: see README.md.
package com.google.android.gms.ads;

/** A banner's size in dp; the stand-in draws nothing with it. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public AdSize(int width, int height) {
    }
}
