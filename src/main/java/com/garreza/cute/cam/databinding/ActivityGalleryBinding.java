/*
 * Holds the views of the photo picker layout: an ad container, an album list, a photo list and an
 * empty-state icon and text. Both inflate overloads funnel into bind, which casts the root to a
 * LinearLayout and looks up the five children once.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.R;

/**
 * Views of activity_gallery, the photo picker.
 */
public final class ActivityGalleryBinding {
    private final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final RecyclerView albumRecycler;
    /**
     * The empty-state icon and text are bound even when photos exist. Showing or hiding them is
     * left to the caller.
     */
    public final ImageView emptyIcon;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    /**
     * This constructor is private and reached only from bind, so every instance has passed all
     * five lookups.
     */
    private ActivityGalleryBinding(final LinearLayout rootView, final FrameLayout adContainer, final RecyclerView albumRecycler, final ImageView emptyIcon, final TextView emptyText, final RecyclerView recyclerView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.albumRecycler = albumRecycler;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityGalleryBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGalleryBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated detached so bind receives the layout root. attachToParent true
        // needs a non-null parent for addView.
        final View root = inflater.inflate(R.layout.activity_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static ActivityGalleryBinding bind(final View rootView) {
        // The cast runs before the lookups, so a wrong root type throws ClassCastException first.
        // The lookups then run in field order.
        return new ActivityGalleryBinding((LinearLayout) rootView,
                Views.require(rootView, R.id.ad_container),
                Views.require(rootView, R.id.album_recycler),
                Views.require(rootView, R.id.empty_icon),
                Views.require(rootView, R.id.empty_text),
                Views.require(rootView, R.id.recycler_view));
    }
}
