// Stand-in for an interstitial ad: loading keeps the unit and request given; show() records the ad as shown (nothing is drawn).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class InterstitialAd {
    public static InterstitialAd lastShown;
    public final String adUnitId;
    public final AdRequest request;
    public Activity shownIn;

    private InterstitialAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Loads at once and never fails, unlike the SDK.
        callback.onAdLoaded(new InterstitialAd(adUnitId, request));
    }

    public void show(Activity activity) {
        shownIn = activity;
        lastShown = this;
    }
}
