/*
 * Holds the two views of the splash layout: the adlayout container and the root. inflate builds
 * the layout detached and hands it to bind, which looks up only adlayout by id.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garreza.cute.cam.R;

/**
 * Views of activity_splash_screen. main is the root view itself.
 */
public final class ActivitySplashScreenBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout adlayout;
    public final ConstraintLayout main;

    private ActivitySplashScreenBinding(final ConstraintLayout rootView, final FrameLayout adlayout, final ConstraintLayout main) {
        this.rootView = rootView;
        this.adlayout = adlayout;
        this.main = main;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashScreenBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashScreenBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated unattached so bind receives the layout root. attachToParent true
        // needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static ActivitySplashScreenBinding bind(final View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException at the first cast,
        // before adlayout is looked up. The same cast object fills both rootView and main.
        return new ActivitySplashScreenBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.adlayout),
                (ConstraintLayout) rootView);
    }
}
