/*
 * Wraps another AdCallback: a loaded ad is paired with layoutId in a new NativeAdHolder before
 * being passed on, and a failure is passed on unchanged. Nothing is shown here.
 */
package app.helper

import callback.AdCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import ads.NativeAdHolder

/**
 * Hands a loaded native ad to [callback] together with the layout it is to be shown in, for
 * callers that show it later.
 */
class NativeAdCallback(val callback: AdCallback, val layoutId: Int) : AdCallback() {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        callback.onNativeAdLoaded(NativeAdHolder(layoutId, nativeAd))
    }

    override fun onLoadFailed(error: LoadAdError) {
        callback.onLoadFailed(error)
    }
}
