package ca;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for a Play services task owner (R8 name ca.p_2): the pending completion sources, guarded by lock. */
public final class p_2 {
    public final Set<Object> pendingSources = new HashSet<>();
    public final Object lock = new Object();
}
