/*
 * Implements ViewPager2 page-change callbacks in three modes chosen by type, with callbacks
 * holding a different object in each mode. In mode 0 it is a FullscreenActivity: on page selection
 * the pager adapter, thumbnail selection, startPosition and thumbnail scroll follow the new page.
 * In mode 1 it is a ViewPagerController, and swiping is disabled on selection or on a scroll-state
 * change. In mode 2 it is a list of callbacks, and all three events are forwarded to each of them
 * in order. The no-argument constructor builds mode 2 with an empty list of capacity 3.
 */
package app.ui

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.garreza.cute.cam.activity.FullscreenActivity
import java.util.ConcurrentModificationException

// type 0: fullscreen pager, 1: swipe lock, 2: forwards events to every callback in the list
class PageChangeDispatcher(private val callbacks: Any, private val type: Int) : ViewPager2.OnPageChangeCallback() {

    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 2)

    /**
     * Only modes 1 and 2 react to scroll-state changes; mode 0 ignores them.
     */
    override fun onPageScrollStateChanged(p0: Int) {
        when (type) {
            1 -> (callbacks as ViewPagerController).setSwipeEnabled(false)
            2 -> {
                try {
                    // Adding or removing a callback during this loop makes the iterator throw. The
                    // exception is rethrown as an IllegalStateException.
                    for (callback in (callbacks as ArrayList<ViewPager2.OnPageChangeCallback>)) {
                        callback.onPageScrollStateChanged(p0)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e
                    )
                }
            }
        }
    }

    /**
     * Only mode 2 reacts to scroll progress; modes 0 and 1 ignore it.
     */
    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
        when (type) {
            2 -> {
                try {
                    for (callback in (callbacks as ArrayList<ViewPager2.OnPageChangeCallback>)) {
                        callback.onPageScrolled(p0, p1, p2)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e
                    )
                }
            }
        }
    }

    override fun onPageSelected(p0: Int) {
        when (type) {
            0 -> {
                val fullscreen = (callbacks as FullscreenActivity)
                // Out-of-range positions are ignored, so startPosition set here is always a valid
                // index into imageList.
                if (p0 >= 0 && p0 < fullscreen.imageList.size) {
                    // transitionPosition is set before notifyDataSetChanged, so pages rebound by
                    // that call see the new value.
                    fullscreen.pagerAdapter.transitionPosition = p0
                    fullscreen.pagerAdapter.notifyDataSetChanged()
                    fullscreen.thumbnailAdapter.setSelectedPosition(p0)
                    fullscreen.startPosition = p0
                    fullscreen.smoothScrollToCenter(p0, 2)
                    Log.e("TAG", "onPageSelected: ssssssssssssszz ${fullscreen.startPosition}")
                    Log.e("TAG", "onPageSelected: sssssssssssssxx $p0")
                }
            }

            1 -> (callbacks as ViewPagerController).setSwipeEnabled(false)
            2 -> {
                try {
                    for (callback in (callbacks as ArrayList<ViewPager2.OnPageChangeCallback>)) {
                        callback.onPageSelected(p0)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported", e
                    )
                }
            }
        }
    }
}
