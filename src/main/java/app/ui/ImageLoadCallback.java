package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.garreza.cute.cam.activity.PhotoFramActivity;

/**
 * Both modes do the same thing: hide the progress bar once an image arrives.
 */
public final class ImageLoadCallback {
    public final int mode;
    public final PhotoFramActivity activity;

    public ImageLoadCallback(PhotoFramActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onImageLoaded(int dataSource, Object model, Object target) {
        switch (mode) {
            case 0:
                // The model must be a Drawable. Any other type throws before the bar is hidden.
                Drawable drawable = (Drawable) model;
                ProgressBar progressBar = (ProgressBar) activity.getBinding().progressBar;
                // 8 is View.GONE, so the bar also gives up its layout space.
                progressBar.setVisibility(8);
                break;
            default:
                Drawable drawable2 = (Drawable) model;
                ProgressBar progressBar2 = (ProgressBar) activity.getBinding().progressBar;
                progressBar2.setVisibility(8);
                break;
        }
    }
}
