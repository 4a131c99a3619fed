// Stand-in for the Google Mobile Ads service, not the real SDK: see README.md.
package com.google.android.gms.ads.reward;

/** What a rewarded video grants; the project reads nothing of it. */
public final class RewardItem {
}
