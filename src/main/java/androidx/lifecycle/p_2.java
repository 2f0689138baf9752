package androidx.lifecycle;

import com.garreza.cute.cam.billing.PremiumActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched on the main thread, chosen by kind. Kind 7 shows the lifetime price b
 * on the premium screen a.
 */
public final class p_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object a;
    public final Object b;
    public final int kind;

    public p_2(Object a, Object b, Continuation continuation, int kind) {
        super(2, continuation);
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new p_2(a, b, completion, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((p_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((PremiumActivity) a).getBinding().lifetimePrice.setText((String) b);
        return Unit.INSTANCE;
    }
}
