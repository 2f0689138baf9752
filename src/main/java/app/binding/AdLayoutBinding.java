package app.binding;

import android.app.Activity;

/**
 * Listener of the gallery grid's FrameAdapter: it carries the gallery screen to the image-pick
 * handler (ItemClickListener mode 0).
 */
public final class AdLayoutBinding {
    public final Activity activity;

    public AdLayoutBinding(Activity activity) {
        this.activity = activity;
    }
}
