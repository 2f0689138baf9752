package listeners;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.AdEventListener;
import ads.AdManager;
import ads.BannerAdListener;
import analytics.AdEventLogger;

/**
 * Revenue hook of a loaded banner. Kind 8 is set by BannerAdListener, any other kind by
 * AdEventListener; owner is that listener.
 */
public final class AdPaidListener implements OnPaidEventListener {
    public final int kind;
    public final Object owner;
    public final AdView adView;

    public AdPaidListener(int kind, Object owner, AdView adView) {
        this.kind = kind;
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdManager manager;
        switch (kind) {
            case 8:
                manager = ((BannerAdListener) owner).manager;
                break;
            default:
                manager = ((AdEventListener) owner).manager;
                break;
        }
        AdEventLogger.logPaidEvent(manager.application, adValue, adView.getAdUnitId(), adView.getResponseInfo().getMediationAdapterClassName());
    }
}
