/*
 * Logs the index of each newly selected ViewPager2 page; scroll progress and scroll-state changes
 * are ignored.
 */
package app.ui;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerPageListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("ViewPager", "Selected page: " + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
