package app.ui;

import android.util.Log;

import pager.PageChangeListener;

/**
 * Only page selection does anything, and all it does is log the index. Scroll callbacks are empty.
 */
public final class PagerPageListener extends PageChangeListener {
    @Override // pager.PageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // pager.PageChangeListener
    public void onPageSelected(int position) {
        Log.e("ViewPager", "Selected page: " + position);
    }

    @Override // pager.PageChangeListener
    public void onPageScrollStateChanged(int state) {
    }
}
