/*
 * Holds the views of the photo-in-frame layout: back and done images, a frame image, the bottomad
 * container, category and frame lists, a progress bar and a StickerView. Both inflate overloads
 * end in bind, which casts the root and looks up the eight children once. The screen then works
 * through the fields and getRoot.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.stickerview.StickerView;

import com.garreza.cute.cam.R;

/**
 * Views of activity_photo_fram, the photo-in-frame screen.
 */
public final class ActivityPhotoFramBinding {
    private final ConstraintLayout rootView;
    public final ImageView backIv;
    public final FrameLayout bottomad;
    public final RecyclerView categoryRcy;
    public final ImageView doneIv;
    public final ImageView frameIv;
    public final RecyclerView frameRcy;
    public final ProgressBar progressBar;
    /**
     * StickerView comes from the app's stickerview package. This class only finds the view and
     * holds no sticker state.
     */
    public final StickerView stickerView;

    /**
     * This constructor is private and called only from bind, so every field is non-null once an
     * instance exists.
     */
    private ActivityPhotoFramBinding(final ConstraintLayout rootView, final ImageView backIv, final FrameLayout bottomad, final RecyclerView categoryRcy, final ImageView doneIv, final ImageView frameIv, final RecyclerView frameRcy, final ProgressBar progressBar, final StickerView stickerView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.bottomad = bottomad;
        this.categoryRcy = categoryRcy;
        this.doneIv = doneIv;
        this.frameIv = frameIv;
        this.frameRcy = frameRcy;
        this.progressBar = progressBar;
        this.stickerView = stickerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPhotoFramBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPhotoFramBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The root is inflated unattached so bind always gets the layout root. A given parent
        // lends LayoutParams, and attachToParent true requires it to be non-null.
        final View root = inflater.inflate(R.layout.activity_photo_fram, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static ActivityPhotoFramBinding bind(final View rootView) {
        // Arguments are evaluated left to right, so a root that is not a ConstraintLayout throws
        // ClassCastException before any id lookup. The lookups then follow field order.
        return new ActivityPhotoFramBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.back_iv),
                Views.require(rootView, R.id.bottomad),
                Views.require(rootView, R.id.category_rcy),
                Views.require(rootView, R.id.done_iv),
                Views.require(rootView, R.id.frame_iv),
                Views.require(rootView, R.id.frame_rcy),
                Views.require(rootView, R.id.progress_bar),
                Views.require(rootView, R.id.sticker_view));
    }
}
