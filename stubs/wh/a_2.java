package wh;

import java.util.concurrent.CancellationException;

/** Stand-in for kotlinx.coroutines' AbortFlowException (R8 name wh.a_2): owner tells whose abort it is. */
public final class a_2 extends CancellationException {
    public final Object owner;

    public a_2(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
