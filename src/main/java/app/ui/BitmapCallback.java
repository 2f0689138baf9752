/*
 * Feeds the result of a bitmap edit back into EditActivity. onBitmapReady passes the new bitmap to
 * updateBitmap and displays it, while cancel shows currentBitmap again; both then call
 * onEditFinished.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.garreza.cute.cam.activity.EditActivity;

public final class BitmapCallback implements app.editor.BitmapLoadCallback {
    public final EditActivity activity;

    public BitmapCallback(EditActivity activity) {
        this.activity = activity;
    }

    @Override // app.editor.BitmapLoadCallback
    public void onBitmapReady(Bitmap bitmap) {
        EditActivity activity = this.activity;
        // updateBitmap runs before the image is displayed, and onEditFinished always runs last.
        activity.updateBitmap(bitmap);
        activity.getBinding().photoView.setImageBitmap(bitmap);
        activity.onEditFinished();
    }

    public void setOverlayVisible(boolean z) {
        EditActivity activity = this.activity;
        if (z) {
            // INVISIBLE, not GONE, is used when hiding, so the overlay keeps its layout space and
            // the surrounding views do not shift.
            activity.getBinding().overlay.setVisibility(View.VISIBLE);
            return;
        }
        activity.getBinding().overlay.setVisibility(View.INVISIBLE);
    }

    @Override // app.editor.BitmapLoadCallback
    public void cancel() {
        EditActivity activity = this.activity;
        activity.getBinding().photoView.setImageBitmap(activity.currentBitmap);
        activity.onEditFinished();
    }
}
