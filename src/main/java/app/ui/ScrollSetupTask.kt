package app.ui

import com.garreza.cute.cam.activity.FullscreenActivity

/**
 * Sets up the thumbnail list of [FullscreenActivity]: kind 0 centres the list,
 * other kinds attach its scroll listener.
 */
class ScrollSetupTask(private val activity: FullscreenActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Half the width is padded on each side, and clipToPadding is off, so the first and
            // last thumbnails can reach the centre. A 1080 px list gets 540 px per side. Before
            // layout the width is 0.
            0 -> {val padding = activity.binding.thumbnailList.width / 2
                activity.binding.thumbnailList.setPadding(padding, 0, padding, 0)
                activity.binding.thumbnailList.clipToPadding = false
                activity.thumbnailAdapter.setSelectedPosition(activity.startPosition)
                activity.smoothScrollToCenter(activity.startPosition, 4)}
            else -> {activity.binding.thumbnailList.addOnScrollListener(ThumbnailScrollListener(activity))}
        }
    }
}
