/*
 * Handles the result of a delete request from the fullscreen viewer. On success it rescans the
 * deleted file, drops its entry from imageList and resyncs the pager and thumbnails, or leaves the
 * viewer once no images remain.
 */
package app.ui

import android.app.Activity
import android.media.MediaScannerConnection
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.garreza.cute.cam.activity.FullscreenActivity

class DeleteResultHandler(private val activity: FullscreenActivity) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        MediaScannerConnection.scanFile(
            activity, arrayOf(activity.cameraFile.absolutePath), null, null
        )
        // Removes by startPosition, so startPosition must still point at cameraFile's entry when
        // the result arrives.
        activity.imageList.removeAt(activity.startPosition)

        if (activity.imageList.isEmpty()) {
            activity.onBackPressedDispatcher.onBackPressed()
            return
        }

        // Clamps after removing the last entry, e.g. size 3 at position 2 leaves size 2, so
        // position becomes 1.
        if (activity.startPosition >= activity.imageList.size) {
            activity.startPosition = activity.imageList.size - 1
        }

        activity.pagerAdapter.notifyDataSetChanged()
        activity.thumbnailAdapter.notifyDataSetChanged()
        activity.binding.viewPager.setCurrentItem(activity.startPosition, false)
        activity.thumbnailAdapter.setSelectedPosition(activity.startPosition)
    }
}
