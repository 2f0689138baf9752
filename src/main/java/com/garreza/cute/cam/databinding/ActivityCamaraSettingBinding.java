/*
 * Holds the views of the settings layout: a back image, the bottomad container, five row layouts,
 * the premium card, seven switches and the version text. Both inflate overloads funnel into bind,
 * which casts the root and looks up all sixteen children once. Callers then read the public fields
 * and getRoot. Every field is non-null after bind, because a missing id throws instead of leaving
 * a gap.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garreza.cute.cam.R;

/**
 * Views of activity_camara_setting, the settings screen.
 */
public final class ActivityCamaraSettingBinding {
    private final ConstraintLayout rootView;
    public final ImageView backforcamaera;
    public final FrameLayout bottomad;
    public final LinearLayout language;
    /**
     * premiumCard is a CardView rather than one of the row layouts, so hiding or styling it acts
     * on the whole card.
     */
    public final CardView premiumCard;
    public final LinearLayout privacy;
    public final LinearLayout rate;
    public final LinearLayout share;
    /**
     * The seven switches are SwitchCompat. Their state is read with isChecked and set with
     * setChecked, and changes are reported through setOnCheckedChangeListener.
     */
    public final SwitchCompat switchGrid;
    public final SwitchCompat switchHdr;
    public final SwitchCompat switchNight;
    public final SwitchCompat switchSound;
    public final SwitchCompat switchTimer;
    public final SwitchCompat switchTouch;
    public final SwitchCompat switchZoom;
    public final LinearLayout update;
    public final TextView versionText;

    /**
     * This constructor is private and called only from bind, so every instance has passed all
     * sixteen lookups.
     */
    private ActivityCamaraSettingBinding(final ConstraintLayout rootView, final ImageView backforcamaera, final FrameLayout bottomad, final LinearLayout language, final CardView premiumCard, final LinearLayout privacy, final LinearLayout rate, final LinearLayout share, final SwitchCompat switchGrid, final SwitchCompat switchHdr, final SwitchCompat switchNight, final SwitchCompat switchSound, final SwitchCompat switchTimer, final SwitchCompat switchTouch, final SwitchCompat switchZoom, final LinearLayout update, final TextView versionText) {
        this.rootView = rootView;
        this.backforcamaera = backforcamaera;
        this.bottomad = bottomad;
        this.language = language;
        this.premiumCard = premiumCard;
        this.privacy = privacy;
        this.rate = rate;
        this.share = share;
        this.switchGrid = switchGrid;
        this.switchHdr = switchHdr;
        this.switchNight = switchNight;
        this.switchSound = switchSound;
        this.switchTimer = switchTimer;
        this.switchTouch = switchTouch;
        this.switchZoom = switchZoom;
        this.update = update;
        this.versionText = versionText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCamaraSettingBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCamaraSettingBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated without attaching, so bind always receives the layout root. A
        // given parent only supplies LayoutParams until addView below, and attachToParent true
        // needs that parent to be non-null.
        final View root = inflater.inflate(R.layout.activity_camara_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id that rootView lacks.
     */
    public static ActivityCamaraSettingBinding bind(final View rootView) {
        // The root cast is the first argument, so a wrong root type fails with ClassCastException
        // before any lookup. The lookups then run in field order, and that order decides which
        // missing id is reported first.
        return new ActivityCamaraSettingBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.backforcamaera),
                Views.require(rootView, R.id.bottomad),
                Views.require(rootView, R.id.language),
                Views.require(rootView, R.id.premium_card),
                Views.require(rootView, R.id.privacy),
                Views.require(rootView, R.id.rate),
                Views.require(rootView, R.id.share),
                Views.require(rootView, R.id.switch_grid),
                Views.require(rootView, R.id.switch_hdr),
                Views.require(rootView, R.id.switch_night),
                Views.require(rootView, R.id.switch_sound),
                Views.require(rootView, R.id.switch_timer),
                Views.require(rootView, R.id.switch_touch),
                Views.require(rootView, R.id.switch_zoom),
                Views.require(rootView, R.id.update),
                Views.require(rootView, R.id.version_text));
    }
}
