/*
 * Holds the views of the frame picker layout, found once so callers use fields instead of repeated
 * id lookups. Both inflate overloads end in bind, which casts the root and looks up the back row,
 * the bottomad container and the two lists. getRoot returns the cast root for setContentView or a
 * parent.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.R;

/**
 * Views of activity_all_frame, the frame picker.
 */
public final class ActivityAllFrameBinding {
    private final ConstraintLayout rootView;
    public final RelativeLayout backRl;
    public final FrameLayout bottomad;
    public final RecyclerView categoryOptionRcy;
    public final RecyclerView frameRcy;

    private ActivityAllFrameBinding(final ConstraintLayout rootView, final RelativeLayout backRl, final FrameLayout bottomad, final RecyclerView categoryOptionRcy, final RecyclerView frameRcy) {
        this.rootView = rootView;
        this.backRl = backRl;
        this.bottomad = bottomad;
        this.categoryOptionRcy = categoryOptionRcy;
        this.frameRcy = frameRcy;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAllFrameBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAllFrameBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The root is always inflated unattached, so bind receives the layout's own root. A
        // non-null parent still supplies LayoutParams, and attachToParent true with a null parent
        // fails at addView.
        final View root = inflater.inflate(R.layout.activity_all_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static ActivityAllFrameBinding bind(final View rootView) {
        // Java evaluates arguments left to right, so a root that is not a ConstraintLayout throws
        // ClassCastException before any id is looked up.
        return new ActivityAllFrameBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.back_rl),
                Views.require(rootView, R.id.bottomad),
                Views.require(rootView, R.id.category_option_rcy),
                Views.require(rootView, R.id.frame_rcy));
    }
}
