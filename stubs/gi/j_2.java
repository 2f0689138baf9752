package gi;

import kotlinx.serialization.KSerializer;

/** Stand-in for kotlinx.serialization's CacheEntry (R8 name gi.j_2): the cached serializer a. */
public final class j_2 {
    public final KSerializer<?> a;

    public j_2(KSerializer<?> serializer) {
        this.a = serializer;
    }
}
