// Stand-in for the Google Mobile Ads SDK class of the same name (not served here): loads answer no fill,
// unless a test asks PlainAds for fill.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.PlainAds;

public class AppOpenAd extends PlainAds.FullScreenAd {
    /** The plain ad that a load fills with when a test asks for fill. */
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        PlainAds.answer(() -> callback.onAdLoaded(new AppOpenAd(adUnitId)), callback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        // The activity is unused here; the SDK presents the ad over it.
        showPlain(null);
    }

    /** onAdLoaded takes Object, as the load callbacks of the other formats do; the ad is an AppOpenAd. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdFailedToLoad(LoadAdError error) {
        }

        public void onAdLoaded(Object ad) {
        }
    }
}
