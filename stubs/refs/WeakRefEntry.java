package refs;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Set;

/** Stand-in for a library's registered weak reference (renamed class in refs): registry holds the live entries. */
public class WeakRefEntry extends WeakReference<Object> {
    public final Set<WeakRefEntry> registry;

    public WeakRefEntry(Object referent, ReferenceQueue<Object> queue, Set<WeakRefEntry> registry) {
        super(referent, queue);
        this.registry = registry;
        registry.add(this);
    }
}
