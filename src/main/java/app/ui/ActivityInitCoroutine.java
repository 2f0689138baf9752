/*
 * A coroutine body whose mode picks the activity it works on. Mode 0 expects an AllFrameActivity
 * and only queues an AdapterHolder task on the IO executor. Any other mode expects a
 * PremiumActivity and updates its price visibility before showing its content layout. invoke
 * builds a fresh instance through create and runs it to completion at once with Unit. The body
 * never suspends.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.executor.ArchTaskExecutor;

import app.core.AdapterHolder;
import com.garreza.cute.cam.activity.AllFrameActivity;
import com.garreza.cute.cam.billing.PremiumActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActivityInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the AllFrameActivity branch, and any other value selects the PremiumActivity
     * branch. The activity's class must match, or the casts in create and invokeSuspend throw.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public ActivityInitCoroutine(AppCompatActivity activity, Continuation continuation2, int mode) {
        super(2, continuation2);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Copies the mode and the activity into a new instance bound to the given continuation; the
     * scope argument is not used.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.mode) {
            case 0:
                return new ActivityInitCoroutine((AllFrameActivity) this.activity, continuation2, 0);
            default:
                return new ActivityInitCoroutine((PremiumActivity) this.activity, continuation2, 1);
        }
    }

    /**
     * Both branches behave the same: create an instance, then run its body with Unit. The result
     * is always Unit, since invokeSuspend returns it directly.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((ActivityInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ActivityInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                // Rethrows the failure if the coroutine was resumed with a failed result. This
                // keeps the work below from running after an error.
                ResultKt.throwOnFailure(obj);
                // The work is handed to the IO executor, so it does not run in this coroutine.
                ArchTaskExecutor.getIOThreadExecutor().execute(new AdapterHolder((AllFrameActivity) appCompatActivity, 20));
                break;
            default:
                ResultKt.throwOnFailure(obj);
                PremiumActivity premiumActivity = (PremiumActivity) appCompatActivity;
                premiumActivity.updatePriceVisibility();
                // The content is shown only after the price visibility has been updated.
                premiumActivity.getBinding().contentLayout.setVisibility(View.VISIBLE);
                break;
        }
        return unit;
    }
}
