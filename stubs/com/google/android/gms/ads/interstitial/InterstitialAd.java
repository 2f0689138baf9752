// Stand-in for the Google Mobile Ads SDK class of the same name (not served here): loads answer no fill,
// unless a test asks PlainAds for fill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.PlainAds;

public class InterstitialAd extends PlainAds.FullScreenAd {
    /** The plain ad that a load fills with when a test asks for fill. */
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        PlainAds.answer(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)), callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        // The activity is unused here; the SDK presents the ad over it.
        showPlain(null);
    }
}
