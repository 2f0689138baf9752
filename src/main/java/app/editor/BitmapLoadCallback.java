/*
 * Receives a finished bitmap, or learns that the load was cancelled.
 */
package app.editor;

import android.graphics.Bitmap;

public interface BitmapLoadCallback {
    void onBitmapReady(Bitmap bitmap);

    void cancel();
}
