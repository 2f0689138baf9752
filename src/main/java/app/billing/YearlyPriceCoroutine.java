/*
 * Coroutine body that fills the premium screen's yearly plan card from a billing pricing phase and
 * a per-month reference amount in micros. create copies the activity, phase and amount into a new
 * instance for the given continuation, and invoke runs it immediately. invokeSuspend sets the
 * title, a per-month price, an original price with the line1 overlay and a discount, all in one
 * step.
 */
package app.billing;

import android.widget.TextView;

import adconfig.AdSlots;

import com.android.billingclient.api.ProductDetails;
import com.garreza.cute.cam.R;
import com.garreza.cute.cam.billing.PremiumActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class YearlyPriceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long amount;
    public final PremiumActivity activity;
    public final ProductDetails.PricingPhase pricingPhase;

    public YearlyPriceCoroutine(PremiumActivity premiumActivity, ProductDetails.PricingPhase pricingPhase, long j, Continuation continuation) {
        super(2, continuation);
        this.activity = premiumActivity;
        this.pricingPhase = pricingPhase;
        this.amount = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new YearlyPriceCoroutine(this.activity, this.pricingPhase, this.amount, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((YearlyPriceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PremiumActivity premiumActivity = this.activity;
        premiumActivity.getBinding().yearTitle.setText(AdSlots.yearlyPrice);
        // The yearly price is spread over 12 months in whole units, and fractions are truncated at
        // each division. For example, 119,990,000 micros / 12 = 9,999,166, then / 1,000,000 = 9,
        // shown as " 9/M".
        premiumActivity.getBinding().yearMonthlyPrice.setText(PremiumActivity.getCurrencySymbol(this.pricingPhase.getPriceCurrencyCode()) + " " + ((this.pricingPhase.getPriceAmountMicros() / 12) / 1000000) + "/M");
        TextView yearOriginalPrice = premiumActivity.getBinding().yearOriginalPrice;
        // Twelve months at the monthly amount: 2,990,000 × 12 = 35,880,000 micros, shown as 35.
        yearOriginalPrice.setText(PremiumActivity.getCurrencySymbol(this.pricingPhase.getPriceCurrencyCode()) + " " + ((this.amount * 12) / 1000000));
        yearOriginalPrice.setForeground(androidx.core.content.ContextCompat.getDrawable(premiumActivity, R.drawable.line1));
        // Both prices are passed in micros, so formatDiscount sees the unrounded values rather
        // than the truncated text.
        premiumActivity.getBinding().yearDiscount.setText(PremiumActivity.formatDiscount(premiumActivity, this.pricingPhase.getPriceAmountMicros(), this.amount * 12));
        return Unit.INSTANCE;
    }
}
