/*
 * Snaps the fullscreen viewer to the thumbnail nearest the strip's center once the thumbnail list
 * stops scrolling. It measures each visible thumbnail's center against half the list width. If the
 * nearest one differs from startPosition, it moves the pager, selection and thumbnail scroll to
 * that position.
 */
package app.ui

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garreza.cute.cam.activity.FullscreenActivity
import kotlin.math.abs

class ThumbnailScrollListener(private val activity: FullscreenActivity) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast assumes a LinearLayoutManager; any other layout manager throws here.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val center = recyclerView.width / 2
            // With no items both lookups return -1, the loop checks only -1, finds no view, and
            // the position stays unchanged.
            val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()

            // Find the visible thumbnail whose center is closest to the list's center
            var closestPosition = -1
            // Starting at Int.MAX_VALUE makes the first measured child always the closest so far.
            var closestDistance = Int.MAX_VALUE

            for (i in firstVisibleItemPos..lastVisibleItemPos) {
                val child = layoutManager.findViewByPosition(i) ?: continue
                // For example, a child at left 300 with width 100 has center 350, which in a
                // 720-wide list gives distance 10.
                val childCenter = (child.left + child.width / 2)
                Log.e("TAG", "onScrollStateChanged:kkk $childCenter")
                val distance: Int = abs(center - childCenter)
                // Strict less-than keeps the earlier position on a tie.
                if (distance < closestDistance) {
                    closestDistance = distance
                    closestPosition = i
                }
            }
            // Skipping the current position avoids re-centering when the nearest thumbnail is
            // already selected.
            if (closestPosition != -1 && closestPosition != activity.startPosition) {
                Log.e(
                    "TAG",
                    "onScrollStateChanged: currentPosition ${activity.startPosition} closestPosition $closestPosition"
                )
                activity.startPosition = closestPosition
                Log.e("TAG", "setupViewPager: curruntposition2 ${activity.startPosition}")
                activity.binding.viewPager.setCurrentItem(activity.startPosition, true)
                activity.thumbnailAdapter.setSelectedPosition(activity.startPosition)
                activity.smoothScrollToCenter(activity.startPosition, 1)
                Log.e("TAG", "onScrollStateChanged: currentPosition4 ${activity.startPosition}")
            }
        }
    }
}
