package tasks;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdManager;
import analytics.AdEventLogger;

/**
 * Revenue hook of the splash interstitial that the manager shows (kind 9).
 */
public final class PaidListener implements OnPaidEventListener {
    public final AdManager manager;
    public final int kind;

    public PaidListener(AdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        InterstitialAd ad = manager.interstitialAd;
        AdEventLogger.logPaidEvent(manager.application, adValue, ad.getAdUnitId(), ad.getResponseInfo().getMediationAdapterClassName());
    }
}
