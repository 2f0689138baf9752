package b1;

import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for a flow collector wrapper (R8 name b1.v_2): hands values on to collector. */
public final class v_2 {
    public final FlowCollector<?> collector;
    public final int kind;

    public v_2(FlowCollector<?> collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }
}
