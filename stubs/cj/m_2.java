package cj;

import java.util.concurrent.Executor;

/** Stand-in for Retrofit's ExecutorCallbackCall (R8 name cj.m_2): delegate's callbacks are run on executor. */
public final class m_2 implements e_2 {
    public final Executor executor;
    public final e_2 delegate;

    /**
     * Only stores both; Retrofit's version posts the delegate's callbacks to this executor.
     */
    public m_2(Executor executor, e_2 delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
