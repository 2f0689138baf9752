package gi;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for kotlinx.serialization's ClassValueReferences (R8 name gi.p_2): one t0_2 holder per class. */
public final class p_2 {
    private final ConcurrentHashMap<Class<?>, t0_2> holders = new ConcurrentHashMap<>();

    public Object get(Class<?> type) {
        return holders.computeIfAbsent(type, key -> new t0_2());
    }
}
