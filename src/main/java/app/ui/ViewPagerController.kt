/*
 * Lets callers turn user swiping on a ViewPager2 off and on; page changes made from code still
 * work while swiping is off.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2

/** Locks or unlocks swiping between the pages of a ViewPager2. */
class ViewPagerController(private val pager: ViewPager2) {

    fun setSwipeEnabled(enabled: Boolean) {
        pager.isUserInputEnabled = enabled
    }
}
