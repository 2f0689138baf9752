/*
 * One mutable slot: setInterstitialAd overwrites the kept ad, and passing null empties it, as
 * RetryCallback does after a failed load.
 */
package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds one loaded interstitial for a screen until it is shown.
 */
public class AdPlacement {
    public InterstitialAd ad;

    public void setInterstitialAd(InterstitialAd ad) {
        this.ad = ad;
    }
}
