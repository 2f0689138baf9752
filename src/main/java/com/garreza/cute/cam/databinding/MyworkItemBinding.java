/*
 * Wraps one cell of the saved-photo list, a layout made of a single ImageView, so bind does no id
 * lookup and cannot fail on a missing view.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garreza.cute.cam.R;

/**
 * Views of mywork_item, one saved photo of My Work.
 * The cell is the image itself, so gelleryImg is the root view.
 */
public final class MyworkItemBinding {
    private final ImageView rootView;
    public final ImageView gelleryImg;

    private MyworkItemBinding(final ImageView rootView, final ImageView gelleryImg) {
        this.rootView = rootView;
        this.gelleryImg = gelleryImg;
    }

    public ImageView getRoot() {
        return rootView;
    }

    public static MyworkItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyworkItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Attach stays false so the inflater hands back the cell and not the parent. An
        // attachToParent of true requires a non-null parent.
        final View root = inflater.inflate(R.layout.mywork_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyworkItemBinding bind(final View rootView) {
        // A root that is not an ImageView fails this cast with ClassCastException.
        return new MyworkItemBinding((ImageView) rootView, (ImageView) rootView);
    }
}
