// Stand-in for the Vungle SDK's ad listener (R8 name com.vungle.ads.w_2); the SDK is not served here.
package com.vungle.ads;

public interface w_2 {
    void onAdClicked(z_2 baseAd);

    void onAdEnd(z_2 baseAd);

    void onAdFailedToLoad(z_2 baseAd, g2_2 adError);

    void onAdFailedToPlay(z_2 baseAd, g2_2 adError);

    void onAdImpression(z_2 baseAd);

    void onAdLeftApplication(z_2 baseAd);

    void onAdLoaded(z_2 baseAd);

    void onAdStart(z_2 baseAd);
}
