// Stand-in for the interstitial load callback.
package com.google.android.gms.ads.interstitial;

/**
 * Unlike the SDK's callback, this one has no onAdFailedToLoad.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);
}
