package gi;

import java.lang.ref.SoftReference;

/** Stand-in for kotlinx.serialization's MutableSoftReference (R8 name gi.t0_2): a soft reference, empty at first. */
public final class t0_2 {
    public SoftReference<Object> reference = new SoftReference<>(null);
}
