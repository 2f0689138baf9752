package app.billing;

import ads.AdSlots;

import com.garreza.cute.cam.billing.PremiumActivity;

import continuations.BaseContinuation;

import core.ResultHolder;
import core.Unit;

import coroutines.Continuation;

import functions.SuspendFunction2;

import scopes.CoroutineScope;

/**
 * Coroutine body that copies AdSlots.label into the premium screen's label text. Its only state is
 * the captured activity.
 */
public final class LabelCoroutine extends BaseContinuation implements SuspendFunction2 {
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
        // Each invoke builds a fresh instance through create before running the body.
        return ((LabelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If resumed with a failure, this rethrows it before any view is touched.
        ResultHolder.throwOnFailure(obj);
        this.activity.getBinding().labelText.setText(AdSlots.label);
        return Unit.INSTANCE;
    }
}
