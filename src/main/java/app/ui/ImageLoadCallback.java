/*
 * Glide request listener for PhotoFramActivity that hides the activity's progress bar once an
 * image is ready. Failures are ignored. Neither callback consumes the event, so Glide still sets
 * the image or failure drawable on the target itself.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garreza.cute.cam.activity.PhotoFramActivity;

public final class ImageLoadCallback implements RequestListener<Drawable> {
    /**
     * Both values currently lead to the same work, so the mode does not change behaviour.
     */
    public final int mode;
    public final PhotoFramActivity activity;

    public ImageLoadCallback(PhotoFramActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Runs when the drawable has loaded. It takes the progress bar from the activity's binding on
     * each call instead of holding it.
     */
    @Override
    public final boolean onResourceReady(Drawable model, Object source, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (mode) {
            case 0:
                ProgressBar progressBar = activity.getBinding().progressBar;
                // GONE also gives up the bar's layout space.
                progressBar.setVisibility(View.GONE);
                break;
            default:
                ProgressBar progressBar2 = activity.getBinding().progressBar;
                progressBar2.setVisibility(View.GONE);
                break;
        }
        // false lets Glide put the image into the target as usual.
        return false;
    }

    /** A failed load leaves the bar as it is. */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
