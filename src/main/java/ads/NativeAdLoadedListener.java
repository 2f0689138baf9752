/*
 * Hands each loaded ad to the caller's AdCallback first. It then attaches a paid-event listener
 * that sends the revenue, adUnitId and the mediation adapter's class name to
 * AdEventLogger.logPaidEvent, using the application context of the stored activity.
 */
package ads;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdManager;
import analytics.AdEventLogger;
import callback.AdCallback;

/**
 * Native-ad listener of AdManager.loadNativeAd: hands the loaded ad to the caller and logs its
 * revenue under the unit id.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager manager;
    public final AdCallback callback;
    public final FragmentActivity activity;
    public final String adUnitId;

    public NativeAdLoadedListener(AdManager manager, AdCallback callback, FragmentActivity activity, String adUnitId) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        callback.onNativeAdLoaded(nativeAd);
        // The listener runs later, when revenue is reported, so the response info is read then and
        // not at load time.
        nativeAd.setOnPaidEventListener(adValue -> AdEventLogger.logPaidEvent(activity.getApplicationContext(), adValue, adUnitId, nativeAd.getResponseInfo().getMediationAdapterClassName()));
    }
}
