/*
 * Writes a load result into the AdPlacement held as owner.data: a new ad replaces the kept one,
 * and a failure stores null so the placement holds no ad. owner.data must be an AdPlacement, or
 * the cast throws ClassCastException.
 */
package app.helper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.ForwardingAdCallback;
import callback.AdCallback;
import ads.AdPlacement;

/**
 * Result of the new interstitial that a placement requests after its ad was used (kind 0) or
 * failed to show (kind 1): the placement keeps the new ad, or none when the load failed.
 */
public final class RetryCallback extends AdCallback {
    public final ForwardingAdCallback owner;
    public final int kind;

    public RetryCallback(ForwardingAdCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLoaded(InterstitialAd ad) {
        ((AdPlacement) owner.data).setInterstitialAd(ad);
    }

    @Override
    public void onLoadFailed(LoadAdError error) {
        ((AdPlacement) owner.data).setInterstitialAd(null);
    }
}
