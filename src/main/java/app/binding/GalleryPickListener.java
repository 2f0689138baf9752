/*
 * Immutable carrier of a single Activity reference, fixed in the constructor and read through the
 * public field.
 */
package app.binding;

import android.app.Activity;

/**
 * Listener of the gallery grid's FrameAdapter: it carries the gallery screen to the image-pick
 * handler (ItemClickListener mode 0).
 */
public final class GalleryPickListener {
    public final Activity activity;

    public GalleryPickListener(Activity activity) {
        this.activity = activity;
    }
}
