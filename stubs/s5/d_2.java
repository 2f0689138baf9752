package s5;

import kotlin.coroutines.Continuation;

/** Stand-in for a flow that R8 compiled (R8 name s5.d_2): collect with its continuation. */
public interface d_2 {
    Object collect(Object collector, Continuation<?> continuation);
}
