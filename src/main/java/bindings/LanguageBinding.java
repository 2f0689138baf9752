/*
 * Groups the language screen's views: a SearchView, the list lnRcy and the txtNoData label, the
 * continueRl container with its donetext and chooseTv labels, and the ad area made of frAds and a
 * nested ShimmerLargeAdsBinding. The class has no behaviour.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ShimmerLargeAdsBinding;

/**
 * Holds the views of activity_laungage_activty. All fields are final and set only by the
 * constructor.
 */
public final class LanguageBinding {
    public final ConstraintLayout root;
    public final TextView chooseTv;
    public final RelativeLayout continueRl;
    public final TextView donetext;
    public final FrameLayout frAds;
    public final RecyclerView lnRcy;
    public final SearchView searchView;
    /**
     * This is a nested binding rather than a view; its shimmerView field holds the
     * ShimmerFrameLayout itself.
     */
    public final ShimmerLargeAdsBinding shimmerAds;
    public final TextView txtNoData;

    /**
     * Fields and arguments run in alphabetical order after root, and chooseTv, donetext and
     * txtNoData are all TextViews, so only their position keeps them apart.
     */
    public LanguageBinding(final ConstraintLayout root, final TextView chooseTv, final RelativeLayout continueRl, final TextView donetext, final FrameLayout frAds, final RecyclerView lnRcy, final SearchView searchView, final ShimmerLargeAdsBinding shimmerAds, final TextView txtNoData) {
        this.root = root;
        this.chooseTv = chooseTv;
        this.continueRl = continueRl;
        this.donetext = donetext;
        this.frAds = frAds;
        this.lnRcy = lnRcy;
        this.searchView = searchView;
        this.shimmerAds = shimmerAds;
        this.txtNoData = txtNoData;
    }
}
