/*
 * Holds the views of the photo editor layout, found once so the editor works through fields.
 * Unlike most of these bindings, the private constructor performs the lookups itself, and bind
 * only forwards the root to it. inflate builds the layout detached before that. Besides the
 * toolbar images and panels, it exposes photoView, four FrameLayout layers, three plain Views, a
 * ProgressBar and the tools area.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.photoview.PhotoView;

/**
 * Views of activity_edit, the photo editor. editorLayout holds the photo and the makeup layers
 * and is what a save captures; cardView lies over it and takes the tools' touches.
 */
public final class ActivityEditBinding {
    private final LinearLayout rootView;
    public final RelativeLayout controlsView;
    public final ImageView homeIv;
    public final ImageView saveIv;
    public final FrameLayout previewLayout;
    public final RelativeLayout contentView;
    public final RelativeLayout editorLayout;
    public final RelativeLayout contentLayout;
    public final FrameLayout imageContainer;
    public final FrameLayout imageFrame;
    public final PhotoView photoView;
    public final FrameLayout outlineLayer;
    public final FrameLayout accentLayer;
    public final FrameLayout eyebrowLayer;
    public final FrameLayout eyeballLayer;
    /**
     * overlayView, drawingView and maskView are typed as plain View, so code that needs a subclass
     * must cast them itself.
     */
    public final View overlayView;
    public final View drawingView;
    public final View maskView;
    public final CardView cardView;
    /**
     * overlay is the ProgressBar. overlayView is a separate plain View with its own id.
     */
    public final ProgressBar overlay;
    public final LinearLayout toolsLayout;
    public final TextView controlPanel;

    private ActivityEditBinding(final View rootView) {
        // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
        // before any lookup.
        this.rootView = (LinearLayout) rootView;
        this.controlsView = Views.require(rootView, R.id.controls_view);
        this.homeIv = Views.require(rootView, R.id.home_iv);
        this.saveIv = Views.require(rootView, R.id.save_iv);
        this.previewLayout = Views.require(rootView, R.id.preview_layout);
        this.contentView = Views.require(rootView, R.id.content_view);
        this.editorLayout = Views.require(rootView, R.id.editor_layout);
        this.contentLayout = Views.require(rootView, R.id.content_layout);
        this.imageContainer = Views.require(rootView, R.id.image_container);
        this.imageFrame = Views.require(rootView, R.id.image_frame);
        this.photoView = Views.require(rootView, R.id.photo_view);
        // Three layer fields are named apart from their ids. outlineLayer reads frame_eyeliner,
        // accentLayer reads frame_eyelashes and eyebrowLayer reads frame_eyebrow, so search the
        // layout by those ids.
        this.outlineLayer = Views.require(rootView, R.id.frame_eyeliner);
        this.accentLayer = Views.require(rootView, R.id.frame_eyelashes);
        this.eyebrowLayer = Views.require(rootView, R.id.frame_eyebrow);
        this.eyeballLayer = Views.require(rootView, R.id.eyeball_layer);
        this.overlayView = Views.require(rootView, R.id.overlay_view);
        this.drawingView = Views.require(rootView, R.id.drawing_view);
        this.maskView = Views.require(rootView, R.id.mask_view);
        this.cardView = Views.require(rootView, R.id.card_view);
        this.overlay = Views.require(rootView, R.id.overlay);
        this.toolsLayout = Views.require(rootView, R.id.tools_layout);
        this.controlPanel = Views.require(rootView, R.id.control_panel);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEditBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The root is inflated unattached so the constructor sees the layout root. attachToParent
        // true then adds it, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static ActivityEditBinding bind(final View rootView) {
        // All lookups happen in the constructor in field order, from controls_view to
        // control_panel, and that order sets which missing id is reported.
        return new ActivityEditBinding(rootView);
    }
}
