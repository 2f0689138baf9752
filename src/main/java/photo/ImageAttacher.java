/*
 * Holds an image view and a zoom matrix; applyMatrix switches the view to MATRIX scaling and hands
 * it the matrix.
 */
package photo;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Zoom state of an image view: the matrix of the user's zoom and pan, applied on top of the
 * image's own placement, and the largest zoom allowed.
 */
public class ImageAttacher {
    public final ImageView imageView;
    public final Matrix matrix = new Matrix();
    public float maxScale = 3.0f;

    public ImageAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    /** The zoom now: 1 is unzoomed. */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Scale is taken from two matrix terms so that rotation does not change it. For example,
        // scale 2 turned 90 degrees has MSCALE_X 0 and MSKEW_Y 2, which gives 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public void applyMatrix() {
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
    }
}
