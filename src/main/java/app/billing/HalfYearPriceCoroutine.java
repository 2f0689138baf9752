/*
 * Coroutine body that fills the premium screen's half-year plan card from a billing pricing phase
 * and a per-month reference amount in micros. create copies the activity, phase and amount into a
 * fresh instance bound to the new continuation. invoke runs that instance at once, and
 * invokeSuspend writes the title, per-month price, original price and discount without suspending.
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

public final class HalfYearPriceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long amount;
    public final PremiumActivity activity;
    public final ProductDetails.PricingPhase pricingPhase;

    public HalfYearPriceCoroutine(PremiumActivity premiumActivity, ProductDetails.PricingPhase pricingPhase, long j, Continuation continuation) {
        super(2, continuation);
        this.activity = premiumActivity;
        this.pricingPhase = pricingPhase;
        this.amount = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new HalfYearPriceCoroutine(this.activity, this.pricingPhase, this.amount, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HalfYearPriceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PremiumActivity premiumActivity = this.activity;
        premiumActivity.getBinding().halfYearTitle.setText(AdSlots.halfYearPrice);
        // Long division by 6 and then by 1,000,000 drops all fractions. For example, 59,990,000
        // micros becomes 9,998,333 and then 9, shown as the currency symbol, " 9/M".
        premiumActivity.getBinding().halfYearMonthlyPrice.setText(PremiumActivity.getCurrencySymbol(this.pricingPhase.getPriceCurrencyCode()) + " " + ((this.pricingPhase.getPriceAmountMicros() / 6) / 1000000) + "/M");
        TextView halfYearOriginalPrice = premiumActivity.getBinding().halfYearOriginalPrice;
        // The original price is the monthly amount times 6 in whole units: 2,990,000 × 6 =
        // 17,940,000, shown as 17.
        halfYearOriginalPrice.setText(PremiumActivity.getCurrencySymbol(this.pricingPhase.getPriceCurrencyCode()) + " " + ((this.amount * 6) / 1000000));
        // The line1 drawable is laid over the text as its foreground.
        halfYearOriginalPrice.setForeground(androidx.core.content.ContextCompat.getDrawable(premiumActivity, R.drawable.line1));
        // The discount compares the real half-year price against six months at the monthly amount,
        // both in micros.
        premiumActivity.getBinding().halfYearDiscount.setText(PremiumActivity.formatDiscount(premiumActivity, this.pricingPhase.getPriceAmountMicros(), this.amount * 6));
        return Unit.INSTANCE;
    }
}
