/*
 * Coroutine body run on a CoroutineScope. create rebuilds it with the same activity and a new
 * continuation, and invoke calls create and then invokeSuspend immediately, passing Unit as the
 * resumed value.
 */
package app.billing;

import adconfig.AdSlots;

import com.garreza.cute.cam.billing.PremiumActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that copies AdSlots.monthlyPrice into the premium screen's label text. Its only state is
 * the captured activity.
 */
public final class LabelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumActivity activity;

    public LabelCoroutine(PremiumActivity premiumActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = premiumActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LabelCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LabelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows when resumed with a failed result. Otherwise the label is set and Unit is
        // returned with no suspension point.
        ResultKt.throwOnFailure(obj);
        this.activity.getBinding().labelText.setText(AdSlots.monthlyPrice);
        return Unit.INSTANCE;
    }
}
