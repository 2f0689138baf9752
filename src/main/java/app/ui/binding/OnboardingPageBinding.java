/*
 * One holder class serves two unrelated layouts, and the constructor decides which. The page
 * constructor fills root, frAds, image1 and next. The filter-row constructor fills filterImage,
 * filterText and filterContainer. The two are told apart by their first argument, a
 * ConstraintLayout or a LinearLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of fragment_page4 that the last onboarding page keeps, or of a camera filter row
 * (item_filter_rec). Each constructor sets its own views and leaves the others null. Fields are
 * set only by the constructors.
 */
public final class OnboardingPageBinding {
    public final ConstraintLayout root;
    public final FrameLayout frAds;
    public final ImageView image1;
    public final TextView next;
    /**
     * filterImage, filterText and filterContainer are set only by the filter-row constructor and
     * are null for a page.
     */
    public final ShapeableImageView filterImage;
    public final TextView filterText;
    public final LinearLayout filterContainer;

    public OnboardingPageBinding(final ConstraintLayout root, final FrameLayout frAds, final ImageView image1, final TextView next) {
        this.root = root;
        this.frAds = frAds;
        this.image1 = image1;
        this.next = next;
        this.filterImage = null;
        this.filterText = null;
        this.filterContainer = null;
    }

    public OnboardingPageBinding(final LinearLayout root, final ShapeableImageView filterImage, final TextView filterText, final LinearLayout filterContainer) {
        this.root = null;
        this.frAds = null;
        this.image1 = null;
        this.next = null;
        this.filterImage = filterImage;
        this.filterText = filterText;
        this.filterContainer = filterContainer;
    }
}
