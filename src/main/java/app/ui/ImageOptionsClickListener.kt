package app.ui

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.helper.MultiHelper
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.FullscreenActivity
import java.io.File

/**
 * Action 0 shows an interstitial and then continues through FullscreenAdListener mode 1. Action 1
 * goes back. Any other value opens the options menu for the current image, whose item asks to
 * delete it.
 */
class ImageOptionsClickListener(private val activity: FullscreenActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                MultiHelper.showInterstitial(
                    FullscreenAdListener(activity, 1), activity, activity.interstitialAd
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
                    PopupMenu(activity, activity.binding.moreButton)
                popupMenuHelper.menuInflater.inflate(
                    R.menu.menu_image_options, popupMenuHelper.menu
                )
                popupMenuHelper.setOnMenuItemClickListener {
                    activity.confirmDelete()
                    true
                }
                popupMenuHelper.show()
            }
        }

    }
}
