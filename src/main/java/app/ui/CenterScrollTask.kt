package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.garreza.cute.cam.activity.FullscreenActivity

/**
 * Scrolls the thumbnail at [position] to the centre of the list; kind 0 only
 * scrolls when the item is laid out, other kinds first jump to it.
 */
class CenterScrollTask(private val manager: LinearLayoutManager, private val position: Int, private val activity: FullscreenActivity, private val kind: Int) : Runnable {
    /**
     * Kind 0 is the retry after the jump. If the item is still not laid out, it stops.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val targetView = manager.findViewByPosition(position)
                if (targetView != null) {
                    // Item is already visible
                    val recyclerViewCenter = activity.binding.thumbnailList.width / 2
                    val itemCenter = targetView.left + targetView.width / 2
                    // An item centred at 700 in a 1080 px list (centre 540) scrolls by 160 px. A
                    // negative value scrolls the other way.
                    val scrollDistance = itemCenter - recyclerViewCenter
                    activity.binding.thumbnailList.smoothScrollBy(scrollDistance, 0)
                }}
            else -> {

                val targetView = manager.findViewByPosition(position)

                if (targetView != null) {

                    // Item is already visible
                    val recyclerViewCenter = activity.binding.thumbnailList.width / 2
                    val itemCenter = targetView.left + targetView.width / 2
                    val scrollDistance = itemCenter - recyclerViewCenter
                    activity.binding.thumbnailList.smoothScrollBy(scrollDistance, 0)
                } else {

                    // Item is not visible, jump first to bring it into view
                    val recyclerViewCenter = activity.binding.thumbnailList.width / 2
                    // Puts the item's left edge 100 px before the centre, which is exact only for
                    // a 200 px wide item. The kind 0 retry then corrects this after 100 ms.
                    manager.scrollToPositionWithOffset(position, recyclerViewCenter - 100) // Approximate offset

                    // Wait for layout and then try smooth scroll again
                    activity.binding.thumbnailList.postDelayed(CenterScrollTask(manager, position, activity, 0), 100)
                }
            }
        }
    }
}
