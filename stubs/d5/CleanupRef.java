package d5;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Stand-in for Glide's ActiveResources.ResourceWeakReference (R8 class in d5): key of a resource in use. */
public final class CleanupRef extends WeakReference<Object> {
    /**
     * Glide's also keeps isCacheable and a strong resource; this keeps only the key.
     */
    public final Object key;

    public CleanupRef(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}
