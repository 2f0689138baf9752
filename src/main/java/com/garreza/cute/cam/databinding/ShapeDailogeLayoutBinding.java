/*
 * Holds the views of the camera's effect dialog in public final fields: two option images, three
 * tab labels, three LinearLayout panels, six grid images, four mirror images, six glitch images
 * and seven strength bars. The binding stores nothing beyond these references. Every inflate path
 * ends in bind, which fetches all thirty-one views once so that none is looked up again later.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garreza.cute.cam.R;

/**
 * Views of shape_dailoge_layout, the camera's effect dialog. effectseekBar is the mirror 2 strength bar; each glitchNPanel is the strength bar of glitch N.
 */
public final class ShapeDailogeLayoutBinding {
    /**
     * This is the dialog's top LinearLayout, the same view bind was given, and callers reach it
     * through getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView firstOption;
    public final ImageView secondOption;
    /**
     * The three tab labels are plain TextViews, and the binding adds no click or selection logic
     * to them.
     */
    public final TextView gridTab;
    public final TextView mirrorTab;
    public final TextView glitchTab;
    /**
     * The three panels are LinearLayouts, and the binding neither shows nor hides them.
     */
    public final LinearLayout gridLayout;
    public final LinearLayout mirrorLayout;
    public final LinearLayout glitchLayout;
    /**
     * Grid1 to Grid6 keep the capitalised names of their ids, R.id.Grid1 to R.id.Grid6.
     */
    public final ImageView Grid1;
    public final ImageView Grid2;
    public final ImageView Grid3;
    public final ImageView Grid4;
    public final ImageView Grid5;
    public final ImageView Grid6;
    public final ImageView mirror1;
    public final ImageView mirror2;
    public final ImageView mirror3;
    public final ImageView mirror4;
    public final ImageView glitch1Img;
    public final ImageView glitch2Img;
    public final ImageView glitch3Img;
    public final ImageView glitch4Img;
    public final ImageView glitch5Img;
    public final ImageView glitch6Img;
    public final SeekBar effectseekBar;
    /**
     * glitch1Panel to glitch6Panel are SeekBars despite their names. Their range and progress come
     * from the layout or the caller, not from this class.
     */
    public final SeekBar glitch1Panel;
    public final SeekBar glitch2Panel;
    public final SeekBar glitch3Panel;
    public final SeekBar glitch4Panel;
    public final SeekBar glitch5Panel;
    public final SeekBar glitch6Panel;

    /**
     * The constructor is private so that every instance comes from bind, where each argument has
     * already passed the null check. Its parameter order matches the order of the lookups in bind.
     */
    private ShapeDailogeLayoutBinding(final LinearLayout rootView, final ImageView firstOption, final ImageView secondOption, final TextView gridTab, final TextView mirrorTab, final TextView glitchTab, final LinearLayout gridLayout, final LinearLayout mirrorLayout, final LinearLayout glitchLayout, final ImageView Grid1, final ImageView Grid2, final ImageView Grid3, final ImageView Grid4, final ImageView Grid5, final ImageView Grid6, final ImageView mirror1, final ImageView mirror2, final ImageView mirror3, final ImageView mirror4, final ImageView glitch1Img, final ImageView glitch2Img, final ImageView glitch3Img, final ImageView glitch4Img, final ImageView glitch5Img, final ImageView glitch6Img, final SeekBar effectseekBar, final SeekBar glitch1Panel, final SeekBar glitch2Panel, final SeekBar glitch3Panel, final SeekBar glitch4Panel, final SeekBar glitch5Panel, final SeekBar glitch6Panel) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.gridTab = gridTab;
        this.mirrorTab = mirrorTab;
        this.glitchTab = glitchTab;
        this.gridLayout = gridLayout;
        this.mirrorLayout = mirrorLayout;
        this.glitchLayout = glitchLayout;
        this.Grid1 = Grid1;
        this.Grid2 = Grid2;
        this.Grid3 = Grid3;
        this.Grid4 = Grid4;
        this.Grid5 = Grid5;
        this.Grid6 = Grid6;
        this.mirror1 = mirror1;
        this.mirror2 = mirror2;
        this.mirror3 = mirror3;
        this.mirror4 = mirror4;
        this.glitch1Img = glitch1Img;
        this.glitch2Img = glitch2Img;
        this.glitch3Img = glitch3Img;
        this.glitch4Img = glitch4Img;
        this.glitch5Img = glitch5Img;
        this.glitch6Img = glitch6Img;
        this.effectseekBar = effectseekBar;
        this.glitch1Panel = glitch1Panel;
        this.glitch2Panel = glitch2Panel;
        this.glitch3Panel = glitch3Panel;
        this.glitch4Panel = glitch4Panel;
        this.glitch5Panel = glitch5Panel;
        this.glitch6Panel = glitch6Panel;
    }

    /**
     * Returns the root that the caller shows or attaches; every other field is one of its
     * descendants.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShapeDailogeLayoutBinding inflate(final LayoutInflater inflater) {
        // With no parent, the root's layout attributes yield no LayoutParams, and the caller
        // places getRoot itself.
        return inflate(inflater, null, false);
    }

    public static ShapeDailogeLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The inflater is never asked to attach, because it would then return the parent instead
        // of this root. An attachToParent of true requires a non-null parent.
        final View root = inflater.inflate(R.layout.shape_dailoge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static ShapeDailogeLayoutBinding bind(final View rootView) {
        // Lookups run left to right in this argument list, so if first_option and glitch6_panel
        // were both missing, first_option is the one reported. A view whose type differs from its
        // field fails with ClassCastException, and a root that is not a LinearLayout fails the
        // first cast.
        return new ShapeDailogeLayoutBinding((LinearLayout) rootView,
                Views.require(rootView, R.id.first_option),
                Views.require(rootView, R.id.second_option),
                Views.require(rootView, R.id.grid_tab),
                Views.require(rootView, R.id.mirror_tab),
                Views.require(rootView, R.id.glitch_tab),
                Views.require(rootView, R.id.grid_layout),
                Views.require(rootView, R.id.mirror_layout),
                Views.require(rootView, R.id.glitch_layout),
                Views.require(rootView, R.id.Grid1),
                Views.require(rootView, R.id.Grid2),
                Views.require(rootView, R.id.Grid3),
                Views.require(rootView, R.id.Grid4),
                Views.require(rootView, R.id.Grid5),
                Views.require(rootView, R.id.Grid6),
                Views.require(rootView, R.id.mirror1),
                Views.require(rootView, R.id.mirror2),
                Views.require(rootView, R.id.mirror3),
                Views.require(rootView, R.id.mirror4),
                Views.require(rootView, R.id.glitch1_img),
                Views.require(rootView, R.id.glitch2_img),
                Views.require(rootView, R.id.glitch3_img),
                Views.require(rootView, R.id.glitch4_img),
                Views.require(rootView, R.id.glitch5_img),
                Views.require(rootView, R.id.glitch6_img),
                Views.require(rootView, R.id.effectseekBar),
                Views.require(rootView, R.id.glitch1_panel),
                Views.require(rootView, R.id.glitch2_panel),
                Views.require(rootView, R.id.glitch3_panel),
                Views.require(rootView, R.id.glitch4_panel),
                Views.require(rootView, R.id.glitch5_panel),
                Views.require(rootView, R.id.glitch6_panel));
    }
}
