/*
 * Holds the views of the uninstall survey screen in public fields, so callers reach its buttons,
 * ad frame and reason radio group without repeated id lookups. Both inflate overloads end in bind,
 * which fetches each view once through Views.require and fails on the first missing id.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garreza.cute.cam.R;

/**
 * Views of activity_uninstall, the uninstall survey.
 */
public final class ActivityUninstallBinding {
    private final ConstraintLayout rootView;
    public final ImageView btnBack;
    public final Button btnCancel;
    public final Button btnUninstall;
    public final FrameLayout frAds;
    public final RadioGroup reasonGroup;

    private ActivityUninstallBinding(final ConstraintLayout rootView, final ImageView btnBack, final Button btnCancel, final Button btnUninstall, final FrameLayout frAds, final RadioGroup reasonGroup) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnUninstall = btnUninstall;
        this.frAds = frAds;
        this.reasonGroup = reasonGroup;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityUninstallBinding inflate(final LayoutInflater inflater) {
        // With no parent, the root's layout attributes yield no LayoutParams and nothing is
        // attached, so the caller adds getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static ActivityUninstallBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // This method never lets the inflater attach, because the inflater would then return the
        // parent rather than the new root that bind needs. An attachToParent of true requires a
        // non-null parent.
        final View root = inflater.inflate(R.layout.activity_uninstall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static ActivityUninstallBinding bind(final View rootView) {
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ActivityUninstallBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.btnBack),
                Views.require(rootView, R.id.btnCancel),
                Views.require(rootView, R.id.btnUninstall),
                Views.require(rootView, R.id.fr_ads),
                Views.require(rootView, R.id.reasonGroup));
    }
}
