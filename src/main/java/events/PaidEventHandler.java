package events;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import analytics.AdEventLogger;

/**
 * Revenue hook set when a full-screen ad loads. Kind 8 is an interstitial, any other kind a
 * rewarded ad; owner is the load callback that set it.
 */
public final class PaidEventHandler implements OnPaidEventListener {
    public final Object owner;
    public final Context context;
    public final Object ad;
    public final int kind;

    public PaidEventHandler(Object owner, Context context, Object ad, int kind) {
        this.owner = owner;
        this.context = context;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        switch (kind) {
            case 8:
                InterstitialAd interstitialAd = (InterstitialAd) ad;
                AdEventLogger.logPaidEvent(context, adValue, interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo().getMediationAdapterClassName());
                return;
            default:
                RewardedAd rewardedAd = (RewardedAd) ad;
                AdEventLogger.logPaidEvent(context, adValue, rewardedAd.getAdUnitId(), rewardedAd.getResponseInfo().getMediationAdapterClassName());
                return;
        }
    }
}
