package app.ui

import android.view.View
import app.helper.MultiHelper
import app.util.NptLog
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.FullscreenActivity
import com.google.ads.mediation.applovin.c_2
import m.h_2
import n.l
import n.v_2
import java.io.File

/**
 * Action 0 shows an interstitial and then continues through ActivityCallback mode 1. Action 1 goes
 * back. Any other value opens the options menu for the current image.
 */
class ImageOptionsClickListener(private val activity: FullscreenActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                MultiHelper.getInstance().showInterstitialAd(
                    ActivityCallback(activity, 1), activity, activity.interstitialAd
                )
            }

            1 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // An empty list or a stale position opens no menu, because the index is used right
                // below to pick the file.
                if (activity.startPosition < 0 || activity.startPosition >= activity.imageList.size) {
                    return
                }
                // DeleteResultHandler later scans this path, so it must point at the image shown
                // when the menu opened.
                activity.cameraFile = File(activity.imageList[activity.startPosition])
                val popupMenuHelper =
                    c_2(activity, activity.binding.moreButton)
                h_2(activity).inflate(
                    R.menu.menu_image_options, popupMenuHelper.c as l
                )
                popupMenuHelper.f = DeleteResultHandler(activity)
                val menuHelper = popupMenuHelper.e as v_2
                // Already showing: nothing to do
                if (menuHelper.b()) {
                    return
                }
                if (menuHelper.e != null) {
                    menuHelper.d(0, 0, false, false)
                } else {
                    NptLog.log("MenuPopupHelper cannot be used without an anchor")
                }
            }
        }

    }
}
