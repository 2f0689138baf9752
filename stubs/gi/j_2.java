package gi;

import kotlinx.serialization.KSerializer;

/** Stand-in for kotlinx.serialization's CacheEntry (R8 name gi.j_2): the cached serializer. */
public final class j_2 {
    public final KSerializer<?> serializer;

    public j_2(KSerializer<?> serializer) {
        this.serializer = serializer;
    }
}
