// Stand-in for the image object of the GPU image library that the brush tools use (it renders
// with OpenGL, which does not run here).
package app.render;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * bitmap is the image and bitmapHolder the filter over it; render() filters on the CPU.
 */
public class GpuImage {
    public final FilterRenderer renderer = new FilterRenderer();
    public Bitmap bitmap;
    public BitmapHolder bitmapHolder;

    /**
     * Context ignored here; GPUImage throws when it lacks OpenGL ES 2.0.
     */
    public GpuImage(Context context) {
    }

    /** A new mutable bitmap: the image with the filter applied, or a copy without a filter. */
    public Bitmap render() {
        if (bitmapHolder == null) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        return bitmapHolder.apply(bitmap);
    }
}
