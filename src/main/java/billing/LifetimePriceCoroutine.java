/*
 * Implements a suspend lambda by subclassing SuspendLambda. create copies the captured activity,
 * price and kind into a fresh instance for each start. invoke builds one and runs it.
 * invokeSuspend does all the work in a single step with no suspension point.
 */
package billing;

import com.garreza.cute.cam.billing.PremiumActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched on the main thread, chosen by kind. Kind 7 shows the lifetime price on
 * the premium screen.
 */
public final class LifetimePriceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object activity;
    public final Object price;
    public final int kind;

    /**
     * Arity 2 matches the scope and continuation pair that invoke receives.
     */
    public LifetimePriceCoroutine(Object activity, Object price, Continuation continuation, int kind) {
        super(2, continuation);
        this.activity = activity;
        this.price = price;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LifetimePriceCoroutine(activity, price, completion, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw
        // ClassCastException.
        return ((LifetimePriceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows first if the coroutine was resumed with a failure. After that, activity must be
        // a PremiumActivity and price a String, or the casts in the next statement throw.
        ResultKt.throwOnFailure(obj);
        ((PremiumActivity) activity).getBinding().lifetimePrice.setText((String) price);
        return Unit.INSTANCE;
    }
}
