/*
 * Inflates the holder's layout as a NativeAdView and resizes its call-to-action. It fills the view
 * through AdManager.populateNativeAdView, then hides the shimmer and swaps the view into the
 * container.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garreza.cute.cam.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdManager;
import ads.NativeAdHolder;

/**
 * Shows a loaded native ad in a container in place of its shimmer placeholder.
 */
public final class NativeAdDisplay {
    private NativeAdDisplay() {
    }

    /** ctaHeight is the height of the call-to-action button in dp. */
    public static void show(Activity activity, NativeAdHolder nativeAd, FrameLayout container, ShimmerFrameLayout shimmer, int ctaHeight) {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(nativeAd.layoutId, null);
        View callToAction = adView.findViewById(R.id.ad_call_to_action);
        // The layout needs a view with id ad_call_to_action, or this line throws. Converts dp to
        // pixels with rounding: 45 dp at density 2.75 is 123.75, plus 0.5 gives 124.25, cast to
        // 124.
        callToAction.getLayoutParams().height = (int) (ctaHeight * activity.getResources().getDisplayMetrics().density + 0.5f);
        AdManager.populateNativeAdView(nativeAd.nativeAd, adView);
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
