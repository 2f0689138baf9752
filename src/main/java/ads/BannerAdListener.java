/*
 * Drives a banner's placeholder from its ad events. While the banner loads, a shimmer is shown. On
 * load the shimmer stops and hides and the container appears; on failure both are hidden. A click
 * can set AdState's adClicked flag and is logged with the unit id. A loaded banner gets a
 * paid-event handler. No caller is told how the load ends.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import events.PaidEventHandler;
import analytics.AdEventLogger;

public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final String adUnitId;
    public final FrameLayout container;
    public final AdManager manager;
    public final ShimmerFrameLayout shimmerLayout;

    public BannerAdListener(AdManager adManager, ShimmerFrameLayout shimmerFrameLayout, FrameLayout frameLayout, AdView adView, String adUnitId) {
        this.manager = adManager;
        this.shimmerLayout = shimmerFrameLayout;
        this.container = frameLayout;
        this.adView = adView;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdManager adManager = this.manager;
        if (adManager.adClickEnabled) {
            AdState.getInstance().adClicked = true;
        }
        // The click is logged with the manager's application context and this listener's unit id.
        AdEventLogger.logAdClick(adManager.application, this.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        // The shimmer is stopped before it is hidden, and the container is hidden too, so a failed
        // banner takes up no space.
        shimmerFrameLayout.stopShimmer();
        this.container.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        AdView adView = this.adView;
        Log.d("ERainStudio", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        this.container.setVisibility(View.VISIBLE);
        // Attaches a kind 8 paid-event handler, built with this listener and the ad view.
        adView.setOnPaidEventListener(new PaidEventHandler(8, this, adView));
    }
}
