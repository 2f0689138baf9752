package app.ui

import android.media.MediaScannerConnection
import android.net.Uri
import com.garreza.cute.cam.activity.FullscreenActivity

/**
 * Removes the current image from [FullscreenActivity] once the media scan of
 * its deletion is done, closing the screen when no image is left.
 */
class ScanCompletedListener(private val activity: FullscreenActivity) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // The scanner calls back on its own thread, so the list, adapters and views change on
        // the main thread.
        activity.runOnUiThread {
            // Assumes startPosition still points at the deleted image. removeAt throws if it is out of
            // range.
            activity.imageList.removeAt(activity.startPosition)

            if (activity.imageList.isEmpty()) {
                activity.onBackPressedDispatcher.onBackPressed()
            } else {
                // Clamps the position. Deleting the last of 5 images at position 4 moves it to 3.
                if (activity.startPosition >= activity.imageList.size) {
                    activity.startPosition = activity.imageList.size - 1
                }

                activity.pagerAdapter.notifyDataSetChanged()

                activity.thumbnailAdapter.notifyDataSetChanged()
                // false switches without a paging animation after the removal.
                activity.binding.viewPager.setCurrentItem(activity.startPosition,false)
                activity.thumbnailAdapter.setSelectedPosition(activity.startPosition)
            }
        }
    }
}
