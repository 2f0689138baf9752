/*
 * Forwards each paid-event value of a Google Mobile Ads ad to AdEventLogger, with the ad's unit id
 * and mediation adapter class name. The constructors differ only in where the context comes from:
 * it is given directly, or taken from the manager's application, or from the application of the
 * manager held by the banner listener owner. onPaidEvent picks the ad type at run time.
 */
package events;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.AdEventListener;
import ads.AdManager;
import ads.BannerAdListener;
import analytics.AdEventLogger;

/**
 * Revenue hook of a loaded ad: each paid event is logged with the ad's unit id and mediation
 * adapter through AdEventLogger, read from the ad as its type has them. Set on an interstitial or
 * rewarded ad when it loads (owner is the load callback), on the splash interstitial that the
 * manager shows, and on a loaded banner (kind 8 from BannerAdListener, any other kind from
 * AdEventListener, whose manager gives the context).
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

    /** The splash interstitial that the manager is about to show. */
    public PaidEventHandler(AdManager manager, int kind) {
        // Captures manager.interstitialAd as it is at this moment; a later ad on the manager is
        // not followed.
        this(manager, manager.application, manager.interstitialAd, kind);
    }

    public PaidEventHandler(int kind, Object owner, AdView adView) {
        // kind decides how owner is cast: with 8 it must be a BannerAdListener, with anything else
        // an AdEventListener, or a ClassCastException is thrown.
        this(owner, kind == 8 ? ((BannerAdListener) owner).manager.application : ((AdEventListener) owner).manager.application, adView, kind);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        if (ad instanceof InterstitialAd) {
            InterstitialAd interstitialAd = (InterstitialAd) ad;
            AdEventLogger.logPaidEvent(context, adValue, interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo().getMediationAdapterClassName());
        } else if (ad instanceof RewardedAd) {
            RewardedAd rewardedAd = (RewardedAd) ad;
            AdEventLogger.logPaidEvent(context, adValue, rewardedAd.getAdUnitId(), rewardedAd.getResponseInfo().getMediationAdapterClassName());
        } else {
            // Any ad that is neither interstitial nor rewarded is taken to be a banner AdView.
            AdView adView = (AdView) ad;
            AdEventLogger.logPaidEvent(context, adValue, adView.getAdUnitId(), adView.getResponseInfo().getMediationAdapterClassName());
        }
    }
}
