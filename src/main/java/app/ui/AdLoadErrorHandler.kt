/*
 * Clears the ad container of one of three screens when an ad fails to load or to show. The
 * constructor's type picks the screen: 0 empties the gallery's adContainer, 1 the uninstall
 * screen's frAds, and any other value the uninstall confirmation screen's frAds.
 */
package app.ui

import com.garreza.cute.cam.activity.BaseActivity
import com.garreza.cute.cam.activity.GalleryActivity
import com.garreza.cute.cam.activity.UninstallActivity
import com.garreza.cute.cam.activity.UninstallConfirmActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import callback.AdCallback

class AdLoadErrorHandler(private val activity: BaseActivity, private val type: Int) :
    AdCallback() {

    override fun onLoadFailed(error: LoadAdError) {
        // The activity passed in must match type, or this cast throws ClassCastException.
        when (type) {
            0 -> {
                (activity as GalleryActivity).getBinding().adContainer.removeAllViews()
            }

            1 -> {
                (activity as UninstallActivity).binding.frAds.removeAllViews()
            }

            else -> {
                (activity as UninstallConfirmActivity).binding.frAds.removeAllViews()
            }
        }

    }

    /**
     * Applies the same type-to-container mapping as a load failure.
     */
    override fun onShowFailed(error: AdError) {
        when (type) {
            0 -> {
                (activity as GalleryActivity).getBinding().adContainer.removeAllViews()
            }

            1 -> {
                (activity as UninstallActivity).binding.frAds.removeAllViews()
            }

            else -> {
                (activity as UninstallConfirmActivity).binding.frAds.removeAllViews()
            }
        }
    }
}
