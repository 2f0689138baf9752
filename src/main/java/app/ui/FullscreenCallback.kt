package app.ui

import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.garreza.cute.cam.activity.FullscreenActivity

/**
 * Callbacks of [FullscreenActivity]: kind 0 shows the chosen page,
 * other kinds toggle the fullscreen mode.
 */
class FullscreenCallback(private val activity: FullscreenActivity, private val kind: Int) : (Int) -> Unit {
    /**
     * Only kind 0 uses pos; the toggle ignores it.
     */
    override fun invoke(pos: Int) {
        when (kind) {
            // Position is stored before paging, so later callbacks read the new page.
            0 -> {activity.startPosition = pos
                activity.binding.viewPager.setCurrentItem(pos, true)
                Log.e("TAG", "setupViewPager: curruntposition3 $pos")
                activity.smoothScrollToCenter(pos, 3) }
            else -> {
                // Can be null. The lists and the flag still change, but the system bars are left
                // as they are.
                val windowInsetsController = ViewCompat.getWindowInsetsController(activity.window.decorView)
                // barsVisible is read here and flipped at the end. True hides the bars and lists,
                // false shows them, so calls alternate.
                if (activity.barsVisible) {
                    // Hide both the status bar and the navigation bar
                    windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())
                    // Swiping from the edge shows the bars briefly, and they hide again on their
                    // own.
                    windowInsetsController?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    activity.binding.thumbnailList.visibility = View.GONE
                    activity.binding.toolbarLayout.visibility = View.GONE
                } else {
                    // Show both the status bar and the navigation bar
                    windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
                    activity.binding.thumbnailList.visibility = View.VISIBLE
                    activity.binding.toolbarLayout.visibility = View.VISIBLE
                }

                activity.barsVisible = !activity.barsVisible}
        }
    }
}
