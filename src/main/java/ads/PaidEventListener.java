/*
 * Reports each paid event of an app open ad. It logs the value, the unit id and the mediation
 * adapter class name, using the application context reached through the owner's manager.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import analytics.AdEventLogger;

public final class PaidEventListener implements OnPaidEventListener {
    public final AppOpenAd appOpenAd;
    public final int kind;
    public final AppOpenAdCallback owner;

    public PaidEventListener(AppOpenAdCallback owner, AppOpenAd appOpenAd, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Kind 0 and every other kind take the same path; the kind only tells instances apart.
        switch (kind) {
            case 0:
                Context applicationContext = this.owner.manager.context.getApplicationContext();
                AppOpenAd appOpenAd2 = this.appOpenAd;
                // The response info is read when the event arrives, so the adapter class name
                // belongs to the network that served this ad.
                AdEventLogger.logPaidEvent(applicationContext, adValue, appOpenAd2.getAdUnitId(), appOpenAd2.getResponseInfo().getMediationAdapterClassName());
                return;
            default:
                Context applicationContext2 = this.owner.manager.context.getApplicationContext();
                AppOpenAd appOpenAd3 = this.appOpenAd;
                AdEventLogger.logPaidEvent(applicationContext2, adValue, appOpenAd3.getAdUnitId(), appOpenAd3.getResponseInfo().getMediationAdapterClassName());
                return;
        }
    }
}
