package app.callbacks;

import android.view.ContentInfo;

/** Stand-in for AndroidX Core's ContentInfoCompat.Compat31Impl: the platform ContentInfo it wraps. */
public final class ContentInfoWrapper {
    public final ContentInfo a;

    public ContentInfoWrapper(ContentInfo contentInfo) {
        this.a = contentInfo;
    }
}
