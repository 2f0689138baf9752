/*
 * Holds the views of the camera layout: the CameraView preview, seven ImageViews, a countdown
 * TextView, a RelativeLayout, a LinearLayout and the bottomad container. inflate builds the layout
 * detached and passes the root to bind, which casts it and looks up all twelve children once. The
 * owning screen then drives them through the public fields and getRoot.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.otaliastudios.cameraview.CameraView;

import com.garreza.cute.cam.R;

/**
 * Views of activity_camera_actitivity, the camera screen.
 */
public final class ActivityCameraActitivityBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout bottomad;
    /**
     * The binding only finds the CameraView; nothing here opens or closes the camera or ties it to
     * a lifecycle.
     */
    public final CameraView cameraView;
    public final ImageView cameraflip;
    public final ImageView capcherimag;
    public final RelativeLayout captueRl;
    /**
     * The countdown text is bound like every other field, so it exists whether or not a countdown
     * is running. Its visibility and content are left to the caller.
     */
    public final TextView countdownText;
    public final ImageView effectimg;
    public final ImageView filterimg;
    public final ImageView flashicon;
    public final ImageView foreground;
    public final LinearLayout homelayout;
    public final ImageView settingimg;

    /**
     * This constructor is private and reached only through bind, so each instance has passed all
     * twelve lookups.
     */
    private ActivityCameraActitivityBinding(final ConstraintLayout rootView, final FrameLayout bottomad, final CameraView cameraView, final ImageView cameraflip, final ImageView capcherimag, final RelativeLayout captueRl, final TextView countdownText, final ImageView effectimg, final ImageView filterimg, final ImageView flashicon, final ImageView foreground, final LinearLayout homelayout, final ImageView settingimg) {
        this.rootView = rootView;
        this.bottomad = bottomad;
        this.cameraView = cameraView;
        this.cameraflip = cameraflip;
        this.capcherimag = capcherimag;
        this.captueRl = captueRl;
        this.countdownText = countdownText;
        this.effectimg = effectimg;
        this.filterimg = filterimg;
        this.flashicon = flashicon;
        this.foreground = foreground;
        this.homelayout = homelayout;
        this.settingimg = settingimg;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCameraActitivityBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCameraActitivityBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating unattached lets bind see the layout's own root. A parent given here only lends
        // LayoutParams until addView, and attachToParent true requires a non-null parent.
        final View root = inflater.inflate(R.layout.activity_camera_actitivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static ActivityCameraActitivityBinding bind(final View rootView) {
        // The cast is evaluated before the lookups, so a wrong root type throws ClassCastException
        // first. The twelve lookups then run in field order, which sets which missing id is
        // reported.
        return new ActivityCameraActitivityBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.bottomad),
                Views.require(rootView, R.id.camera_view),
                Views.require(rootView, R.id.cameraflip),
                Views.require(rootView, R.id.capcherimag),
                Views.require(rootView, R.id.captue_rl),
                Views.require(rootView, R.id.countdown_text),
                Views.require(rootView, R.id.effectimg),
                Views.require(rootView, R.id.filterimg),
                Views.require(rootView, R.id.flashicon),
                Views.require(rootView, R.id.foreground),
                Views.require(rootView, R.id.homelayout),
                Views.require(rootView, R.id.settingimg));
    }
}
