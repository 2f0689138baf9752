/*
 * Binds one frame cell of the photo-in-frame strip: a FrameLayout root with the frame picture and
 * the premiumIv image. Its bind looks up both images once, and every inflate path ends there.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garreza.cute.cam.R;

/**
 * Views of category_frame_item, one frame of the photo-in-frame strip.
 */
public final class CategoryFrameItemBinding {
    private final FrameLayout rootView;
    public final ImageView frameImg;
    public final ImageView premiumIv;

    private CategoryFrameItemBinding(final FrameLayout rootView, final ImageView frameImg, final ImageView premiumIv) {
        this.rootView = rootView;
        this.frameImg = frameImg;
        this.premiumIv = premiumIv;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static CategoryFrameItemBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoryFrameItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Attach stays false here so the inflater returns this cell rather than the parent. An
        // attachToParent of true requires a non-null parent.
        final View root = inflater.inflate(R.layout.category_frame_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static CategoryFrameItemBinding bind(final View rootView) {
        // frame_img is checked before premium_iv, so a layout lacking both reports frame_img. A
        // root of another type fails the cast.
        return new CategoryFrameItemBinding((FrameLayout) rootView,
                Views.require(rootView, R.id.frame_img),
                Views.require(rootView, R.id.premium_iv));
    }
}
