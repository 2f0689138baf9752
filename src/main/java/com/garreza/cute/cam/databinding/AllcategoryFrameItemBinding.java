/*
 * Binds one frame cell of the frame picker: a FrameLayout root holding the frame picture and the
 * premiumImg image. Both inflate overloads end in bind, which looks up the two images once.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garreza.cute.cam.R;

/**
 * Views of allcategory_frame_item, one frame of the frame picker.
 */
public final class AllcategoryFrameItemBinding {
    private final FrameLayout rootView;
    public final ImageView frameImg;
    public final ImageView premiumImg;

    private AllcategoryFrameItemBinding(final FrameLayout rootView, final ImageView frameImg, final ImageView premiumImg) {
        this.rootView = rootView;
        this.frameImg = frameImg;
        this.premiumImg = premiumImg;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static AllcategoryFrameItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AllcategoryFrameItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The cell is inflated without attaching, so the returned view is the cell and not the
        // parent. An attachToParent of true requires a non-null parent.
        final View root = inflater.inflate(R.layout.allcategory_frame_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static AllcategoryFrameItemBinding bind(final View rootView) {
        // frame_img is checked before premium_img, so a layout lacking both reports frame_img. A
        // root that is not a FrameLayout fails the cast.
        return new AllcategoryFrameItemBinding((FrameLayout) rootView,
                Views.require(rootView, R.id.frame_img),
                Views.require(rootView, R.id.premium_img));
    }
}
