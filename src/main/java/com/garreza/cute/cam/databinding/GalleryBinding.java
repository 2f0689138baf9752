/*
 * Wraps a gallery grid cell whose whole layout is one ImageView, so binding needs no id lookup and
 * can never report a missing view.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garreza.cute.cam.R;

/**
 * Views of gallery, one cell of the gallery grid.
 * The cell is the image itself, so gelleryImg is the root view.
 */
public final class GalleryBinding {
    private final ImageView rootView;
    public final ImageView gelleryImg;

    private GalleryBinding(final ImageView rootView, final ImageView gelleryImg) {
        this.rootView = rootView;
        this.gelleryImg = gelleryImg;
    }

    public ImageView getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the cell's layout attributes give no LayoutParams until a container adds
     * it.
     */
    public static GalleryBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The cell is inflated unattached so that the cell itself is returned. An attachToParent
        // of true requires a non-null parent.
        final View root = inflater.inflate(R.layout.gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GalleryBinding bind(final View rootView) {
        // The only failure here is a ClassCastException when the layout's root is not an
        // ImageView.
        return new GalleryBinding((ImageView) rootView, (ImageView) rootView);
    }
}
