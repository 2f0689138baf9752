package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import callback.AdCallback;
import events.PaidEventHandler;
import app.ui.AdLoadListener;
import analytics.AdEventLogger;

/**
 * Shared listener for two uses, chosen by constructor. Kind 0 is a banner (primary = shimmer,
 * secondary = container, tertiary = AdView). Kind 1 is a native ad (primary = AdCallback,
 * secondary = Context, tertiary = unit id). The casts below rely on this pairing.
 */
public final class AdEventListener extends AdListener {
    public final int kind;
    public final AdManager manager;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /** The banner's caller, told how its load ends (kind 0 only). */
    public final AdLoadListener loadListener;

    @Override
    public void onAdImpression() {
        // Only the native kind forwards impressions to its listener.
        switch (kind) {
            case 1:
                super.onAdImpression();
                ((AdCallback) primary).onImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    public AdEventListener(AdManager adManager, AdCallback callback, Context context, String adUnitId) {
        this.kind = 1;
        this.manager = adManager;
        this.primary = callback;
        this.secondary = context;
        this.tertiary = adUnitId;
        this.loadListener = null;
    }

    public AdEventListener(AdManager adManager, ShimmerFrameLayout shimmerFrameLayout, FrameLayout frameLayout, AdLoadListener adLoadListener, AdView adView) {
        this.kind = 0;
        this.manager = adManager;
        this.primary = shimmerFrameLayout;
        this.secondary = frameLayout;
        this.tertiary = adView;
        this.loadListener = adLoadListener;
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0:
                // Banner click: the clicked flag depends on adClickEnabled, but logging always
                // happens, using a fixed unit id rather than the loaded view's.
                super.onAdClicked();
                AdManager adManager = this.manager;
                if (adManager.adClickEnabled) {
                    AdState.getInstance().adClicked = true;
                }
                AdEventLogger.logAdClick(adManager.application, "ca-app-pub-0000000000000000/0000000000");
                return;
            default:
                // Native click: after the flag check, the listener's onAdClicked is called and the
                // click is logged under the stored unit id.
                super.onAdClicked();
                if (this.manager.adClickEnabled) {
                    AdState.getInstance().adClicked = true;
                }
                ((AdCallback) this.primary).onAdClicked();
                AdEventLogger.logAdClick((Context) this.secondary, (String) this.tertiary);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                // Banner failure hides the container and placeholder. Native failure is only
                // forwarded to the listener.
                super.onAdFailedToLoad(loadAdError);
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.primary;
                shimmerFrameLayout.stopShimmer();
                ((FrameLayout) this.secondary).setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.GONE);
                // The banner's caller hears of the failure too.
                this.loadListener.onLoadFailed(loadAdError);
                return;
            default:
                ((AdCallback) this.primary).onLoadFailed(loadAdError);
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 0:
                // Banner success shows the container and attaches the paid-event hook. Native
                // success only calls the base class, since native delivery goes through the
                // forNativeAd callback.
                AdView adView = (AdView) this.tertiary;
                Log.d("ERainStudio", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) this.primary;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                ((FrameLayout) this.secondary).setVisibility(View.VISIBLE);
                adView.setOnPaidEventListener(new PaidEventHandler(9, this, adView));
                // The banner is on screen as soon as it loads: its caller hears that as shown.
                this.loadListener.onShown();
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }
}
