/*
 * Runnable that copies the photo view's current matrix into the activity's matrixValues array. On
 * Android 10 and later, it then sets an animation matrix on the view, built from a scale of 1
 * about the stored pivot followed by a zero translation.
 */
package app.ui;

import android.graphics.Matrix;
import android.os.Build;

import com.garreza.cute.cam.activity.EditActivity;

public final class MatrixUpdater implements Runnable {
    public final EditActivity activity;
    public final float pivotX;
    public final float pivotY;

    public MatrixUpdater(EditActivity activity, float pivotX, float pivotY) {
        this.activity = activity;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public final void run() {
        EditActivity editActivity = activity;
        Matrix matrix = new Matrix();
        Matrix viewMatrix = editActivity.getBinding().photoView.getMatrix();
        // The values go into the activity's shared array, so they are available to other code
        // after this runs.
        viewMatrix.getValues(editActivity.matrixValues);
        matrix.postScale(1.0f, 1.0f, pivotX, pivotY);
        matrix.postTranslate(0.0f, 0.0f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editActivity.getBinding().photoView.setAnimationMatrix(matrix);
        }
    }
}
