/*
 * Decorates another AdCallback. On success it wraps the ad in a NativeAdHolder, shows it through
 * MultiHelper.showNativeAd and then passes the holder on. On failure it stops and hides the
 * shimmer before passing the error on.
 */
package app.helper

import android.view.View
import android.widget.FrameLayout
import callback.AdCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.garreza.cute.cam.activity.BaseActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import ads.NativeAdHolder

/**
 * Shows a loaded native ad in [container] in place of the [shimmer] placeholder, then tells
 * [callback]. A failed load hides the placeholder and is passed on.
 */
class NativeAdDisplayCallback(
    val helper: MultiHelper,
    val callback: AdCallback,
    val layoutId: Int,
    val activity: BaseActivity,
    val container: FrameLayout,
    val shimmer: ShimmerFrameLayout
) : AdCallback() {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val holder = NativeAdHolder(layoutId, nativeAd)
        // The ad is shown before the callback runs, so the callback already finds it on screen.
        MultiHelper.showNativeAd(activity, holder, container, shimmer)
        callback.onNativeAdLoaded(holder)
    }

    override fun onLoadFailed(error: LoadAdError) {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        callback.onLoadFailed(error)
    }
}
