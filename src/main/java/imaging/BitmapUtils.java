/*
 * Static, stateless helpers that turn views into bitmaps.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Bitmap helpers of the editor.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Draws the view, with its children, into a new bitmap of its size; null before it is laid out. */
    public static Bitmap captureView(View view) {
        // A view that has not been measured has zero size, and createBitmap would throw on it, so
        // null is returned instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
