/*
 * A base class whose methods are all empty hooks. A caller overrides only the steps it needs and
 * passes the object to the ad service, which calls whichever steps apply. There are two
 * onNativeAdLoaded overloads, so an override must match the parameter type the service actually
 * calls with.
 */
package callback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdPlacement;
import ads.NativeAdHolder;

/**
 * Callback that a caller hands to the ad service (AdManager and its listeners). Every step is
 * optional, so each method does nothing here. onDismissed is the caller's "go on" step: it is
 * reached with or without an ad.
 */
public abstract class AdCallback {
    /** The shown ad is used up: the next one may be requested. */
    public void loadAd() {
    }

    public void onDismissed() {
    }

    public void onImpression() {
    }

    /**
     * onLoadFailed is about fetching an ad, while onShowFailed is about displaying one that was
     * already loaded.
     */
    public void onLoadFailed(LoadAdError error) {
    }

    /** ad is null when no request was made (ads removed, or the unit's daily cap reached). */
    public void onLoaded(InterstitialAd ad) {
    }

    /** An interstitial was stored on the placement, ready to be shown. */
    public void onAdReady(AdPlacement placement) {
    }

    /** A native ad straight from the loader. */
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    /** A native ad with the layout it is to be shown in. */
    public void onNativeAdLoaded(NativeAdHolder nativeAd) {
    }

    /** The ad was clicked. */
    public void onAdClicked() {
    }

    public void onShowFailed(AdError error) {
    }

    public void onShown() {
    }
}
