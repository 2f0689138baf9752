package yb;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

import d5.CleanupRef;

/**
 * Stand-in for Glide's ActiveResources (renamed class in yb): resources in use, held weakly, and
 * the queue of those collected; process forgets a collected one.
 */
public class ActiveResources {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Map<Object, CleanupRef> active = new HashMap<>();

    public synchronized void process(CleanupRef ref) {
        // Glide also recaches the resource, but this stub only drops it.
        if (active.get(ref.key) == ref) {
            active.remove(ref.key);
        }
    }
}
