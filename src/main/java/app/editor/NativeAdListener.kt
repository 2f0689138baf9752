/*
 * Receives the result of a native ad load for an AdFragment. On success it shows the ad in the
 * fragment's frAds container, with the shimmer layout and the configured button height. On failure
 * it empties that container. The mode picks a branch in each callback.
 */
package app.editor

import android.util.Log
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.LoadAdError
import callback.AdCallback
import ads.NativeAdHolder
import config.AdConfig

class NativeAdListener(
    val owner: AdFragment,
    val shimmerLayout: ShimmerFrameLayout?,
    val mode: Int
) : AdCallback() {

    override fun onNativeAdLoaded(nativeAd: NativeAdHolder) {
        when (mode) {
            0 -> {
                Log.d("DEV_ACME", "loadNativeOb4: 14 true")
                // The isAdded and activity checks come before requireActivity, which throws once
                // the fragment is detached. shimmerLayout must be non-null here, or the !! throws.
                if (owner.isAdded && owner.activity != null) {
                    ads.NativeAdDisplay.show(
                        owner.requireActivity(),
                        nativeAd,
                        owner.binding.frAds,
                        shimmerLayout!!,
                        AdConfig.getCtaButtonHeight().toInt()
                    )
                }
            }
            else -> {
                Log.d("DEV_ACME", "loadNativeOb4: 14 true")
                if (owner.isAdded && owner.activity != null) {
                    ads.NativeAdDisplay.show(
                        owner.requireActivity(),
                        nativeAd,
                        owner.binding.frAds,
                        shimmerLayout!!,
                        AdConfig.getCtaButtonHeight().toInt()
                    )
                }
            }
        }
    }

    override fun onLoadFailed(e: LoadAdError) {
        when (mode) {
            0 -> {
                if (owner.isAdded && owner.activity != null) {
                    Log.d("DEV_ACME", "loadNativeOb4: 14 false")
                    // Empties frAds when no ad arrives, so nothing left over stays in the slot.
                    owner.binding.frAds.removeAllViews()
                }
            }
            else -> {
                Log.d("DEV_ACME", "loadNativeOb4: 14 false")
                owner.binding.frAds.removeAllViews()
            }
        }
    }
}
