/*
 * A title-less Dialog whose entire content is a ProgressBar built in code, so it needs no layout
 * resource.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Loading dialog that the ad service shows for a moment before a full-screen ad.
 */
public final class AdLoadingDialog extends Dialog {
    public AdLoadingDialog(Context context) {
        super(context);
        // This must come before setContentView, because Android refuses a window feature that is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }
}
