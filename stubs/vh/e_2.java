package vh;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Stand-in for a kotlinx.coroutines Flow as R8 compiled it (R8 name vh.e_2): collect with its continuation. */
public interface e_2 {
    Object collect(FlowCollector<?> collector, Continuation<?> continuation);
}
