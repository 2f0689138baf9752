package app.editor

import callback.AdCallback
import android.util.Log
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import ads.AdPlacement
import ads.NativeAdHolder
import config.AdConfig

/**
 * Ad callback whose behaviour depends on the mode.
 *
 * mode:
 *   0, 1 — native ad shown in the ad container of a [OnboardingFragment] fragment
 *   2 — interstitial ad, results forwarded to a wrapped [AdCallback]
 */
public class AdCallbackHandler(
    val mode: Int,
    val owner: Any?,  // OnboardingFragment or AdPlacement
    val listener: Any?  // ShimmerFrameLayout or AdCallback
) : AdCallback() {

    /**
     * Modes 0 and 1 empty the ad container. Every other mode, not just 2, forwards to listener and
     * throws ClassCastException if it is not an AdCallback.
     */
    public override fun onLoadFailed(error: LoadAdError) {
        when (mode) {
            0 -> {
                Log.d("DEV_ITG", "loadNativeOb4: 11 false")
                val fragment = (owner as OnboardingFragment)
                fragment.binding.frAds.removeAllViews()
            }
            1 -> {
                Log.d("DEV_ITG", "loadNativeOb4: 21 false")
                val fragment = (owner as OnboardingFragment)
                fragment.binding.frAds.removeAllViews()
            }
            else -> {
                Log.d("JscAd", "Admob onAdFailedToLoad")
                (listener as AdCallback).onLoadFailed(error)
            }
        }
    }

    /**
     * Show failures matter only for interstitials; modes 0 and 1 ignore them.
     */
    public override fun onShowFailed(error: AdError) {
        when (mode) {
            2 -> {
                Log.d("JscAd", "Admob onAdFailedToShow")
                (listener as AdCallback).onShowFailed(error)
            }
            else -> {}
        }
    }

    public override fun onLoaded(ad: InterstitialAd?) {
        when (mode) {
            // The ad is stored on the placement before onAdReady, so the listener can read it from
            // the placement it is given.
            2 -> {
                (owner as AdPlacement).setInterstitialAd(ad)
                (listener as AdCallback).onAdReady(owner as AdPlacement)
            }
            else -> {}
        }
    }

    public override fun onNativeAdLoaded(nativeAd: NativeAdHolder) {
        when (mode) {
            0 -> {
                Log.d("DEV_ITG", "loadNativeOb4: 11 true")
                val fragment = owner as OnboardingFragment
                // Native loads can finish after the fragment is detached. requireActivity throws
                // IllegalStateException without an activity, so in that case the ad is dropped
                // instead.
                if (fragment.isAdded && fragment.activity != null) {
                    ads.NativeAdDisplay.show(fragment.requireActivity(), nativeAd, fragment.binding.frAds, listener as ShimmerFrameLayout, AdConfig.getCtaButtonHeight().toInt())
                }
            }
            1 -> {
                Log.d("DEV_ITG", "loadNativeOb4: 11 true")
                val fragment = owner as OnboardingFragment
                if (fragment.isAdded && fragment.activity != null) {
                    ads.NativeAdDisplay.show(fragment.requireActivity(), nativeAd, fragment.binding.frAds, listener as ShimmerFrameLayout, AdConfig.getCtaButtonHeight().toInt())
                }
            }
            else -> {}
        }
    }
}
