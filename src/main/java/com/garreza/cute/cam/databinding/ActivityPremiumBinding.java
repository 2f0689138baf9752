/*
 * Holds the views of the premium screen: close and restore controls, the four plan rows, title and
 * price texts for two plans, the lifetime price and the buy button. The only entry is inflate,
 * which inflates with no parent and hands the root to the private constructor. That constructor
 * looks up all eighteen children once. PremiumActivity reads these fields, setting listeners,
 * selection and visibility on them.
 */
package com.garreza.cute.cam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garreza.cute.cam.R;

/**
 * Views of activity_premium, the premium plans screen.
 */
public final class ActivityPremiumBinding {
    private final LinearLayout rootView;
    public final ImageView closeButton;
    /**
     * restoreButton is a TextView, not a Button, though PremiumActivity gives it a click listener
     * just as it does buyButton.
     */
    public final TextView restoreButton;
    public final LinearLayout contentLayout;
    public final LinearLayout firstPlanView;
    public final LinearLayout secondPlanView;
    public final LinearLayout thirdPlanView;
    public final LinearLayout lifetimePlanView;
    public final TextView labelText;
    public final TextView halfYearTitle;
    /**
     * Each of the two timed plans has four texts: a title, a monthly price, an original price and
     * a discount.
     */
    public final TextView halfYearMonthlyPrice;
    public final TextView halfYearOriginalPrice;
    public final TextView halfYearDiscount;
    public final TextView yearTitle;
    public final TextView yearMonthlyPrice;
    public final TextView yearOriginalPrice;
    public final TextView yearDiscount;
    public final TextView lifetimePrice;
    public final Button buyButton;

    /**
     * The parameter is already a LinearLayout, so no cast happens here; a wrong root type fails at
     * the cast in inflate. Lookups run in field order, which decides which missing id is reported
     * first.
     */
    private ActivityPremiumBinding(final LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = Views.require(rootView, R.id.close_button);
        this.restoreButton = Views.require(rootView, R.id.restore_button);
        this.contentLayout = Views.require(rootView, R.id.content_layout);
        this.firstPlanView = Views.require(rootView, R.id.first_plan_view);
        this.secondPlanView = Views.require(rootView, R.id.second_plan_view);
        this.thirdPlanView = Views.require(rootView, R.id.third_plan_view);
        this.lifetimePlanView = Views.require(rootView, R.id.lifetime_plan_view);
        this.labelText = Views.require(rootView, R.id.label_text);
        this.halfYearTitle = Views.require(rootView, R.id.half_year_title);
        this.halfYearMonthlyPrice = Views.require(rootView, R.id.half_year_monthly_price);
        this.halfYearOriginalPrice = Views.require(rootView, R.id.half_year_original_price);
        this.halfYearDiscount = Views.require(rootView, R.id.half_year_discount);
        this.yearTitle = Views.require(rootView, R.id.year_title);
        this.yearMonthlyPrice = Views.require(rootView, R.id.year_monthly_price);
        this.yearOriginalPrice = Views.require(rootView, R.id.year_original_price);
        this.yearDiscount = Views.require(rootView, R.id.year_discount);
        this.lifetimePrice = Views.require(rootView, R.id.lifetime_price);
        this.buyButton = Views.require(rootView, R.id.buy_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPremiumBinding inflate(final LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML get no LayoutParams, and
        // setContentView supplies them. There is no bind or parent overload, so this binding
        // cannot attach itself to a container.
        return new ActivityPremiumBinding((LinearLayout) inflater.inflate(R.layout.activity_premium, null, false));
    }
}
