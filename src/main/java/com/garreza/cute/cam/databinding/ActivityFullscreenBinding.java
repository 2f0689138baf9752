/*
 * Holds the views of the image viewer layout: back, home and more images, a thumbnail list, the
 * toolbar layout and a ViewPager2. Both inflate overloads end in bind, which casts the root to a
 * FrameLayout and looks up the six children once. The viewer then uses the fields and getRoot.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garreza.cute.cam.R;

/**
 * Views of activity_fullscreen, the image viewer.
 */
public final class ActivityFullscreenBinding {
    private final FrameLayout rootView;
    public final ImageView backButton;
    public final ImageView homeButton;
    public final ImageView moreButton;
    public final RecyclerView thumbnailList;
    public final RelativeLayout toolbarLayout;
    /**
     * A ViewPager2 takes a RecyclerView.Adapter, the same kind of adapter thumbnailList takes.
     */
    public final ViewPager2 viewPager;

    /**
     * This constructor is private and called only from bind, so every field has passed its lookup.
     */
    private ActivityFullscreenBinding(final FrameLayout rootView, final ImageView backButton, final ImageView homeButton, final ImageView moreButton, final RecyclerView thumbnailList, final RelativeLayout toolbarLayout, final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.homeButton = homeButton;
        this.moreButton = moreButton;
        this.thumbnailList = thumbnailList;
        this.toolbarLayout = toolbarLayout;
        this.viewPager = viewPager;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityFullscreenBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFullscreenBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated unattached so bind gets the layout root. With attachToParent
        // true, the root is added to a parent that must be non-null.
        final View root = inflater.inflate(R.layout.activity_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static ActivityFullscreenBinding bind(final View rootView) {
        // A root that is not a FrameLayout throws ClassCastException before any lookup. After
        // that, lookups run in field order, and that order decides which missing id is reported.
        return new ActivityFullscreenBinding((FrameLayout) rootView,
                Views.require(rootView, R.id.back_button),
                Views.require(rootView, R.id.home_button),
                Views.require(rootView, R.id.more_button),
                Views.require(rootView, R.id.thumbnail_list),
                Views.require(rootView, R.id.toolbar_layout),
                Views.require(rootView, R.id.view_pager));
    }
}
