package ca;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for a Play services task owner (R8 name ca.p_2): the pending completion sources e, guarded by f. */
public final class p_2 {
    public final Set<Object> e = new HashSet<>();
    public final Object f = new Object();
}
