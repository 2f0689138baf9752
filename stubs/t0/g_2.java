package t0;

import app.callbacks.ContentInfoWrapper;

/** Stand-in for AndroidX Core's ContentInfoCompat (R8 name t0.g_2), whose constructor is private there. */
public final class g_2 {
    public final ContentInfoWrapper compat;

    public g_2(ContentInfoWrapper compat) {
        this.compat = compat;
    }
}
