/*
 * Warps one face region of a photo as a seek bar moves. The constructor copies the photo into a
 * mutable workBitmap, shows that copy, and attaches touch and seek listeners. applyMesh bends the
 * unchanged patch by the stored mesh displacements and paints the result onto workBitmap. Before
 * applyMesh runs, patch, mesh, meshLength, gridCols, spacing and the offsets must already be set.
 * apply then hands workBitmap to the activity or drops it, and reset frees the bitmaps and gives
 * the view back to currentBitmap.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.photoview.PhotoView;

import java.util.ArrayList;

import app.edit.tool.EditSeekListener;
import app.editor.EffectController;
import app.touch.TouchListener;

public final class FaceWarpTool implements EffectController {

    public int gridCols;
    public float[] mesh;
    public int offsetY;
    public int browToEyeDistance;
    public boolean patchReady;
    public int meshLength;
    public Bitmap patch;
    public int viewPatchWidth;
    public int offsetX;
    public float[] offsetMesh;
    public int meshRows;
    public float spacing;
    public long lastMagnitude;

    /**
     * The nine image matrix values are captured once, at construction, so a later zoom or pan of
     * the view does not change them.
     */
    public final float[] matrixValues = new float[9];
    public final Bitmap sourceBitmap;
    public final EditActivity activity;
    public final PhotoView photoView;
    public final String mode;
    public final SeekBar seekBar;
    public final Bitmap workBitmap;
    public final Canvas workCanvas;
    public final ArrayList points = new ArrayList();

    public FaceWarpTool(Bitmap bitmap, EditActivity activity, PhotoView photoView,
                        String mode, SeekBar seekBar, CardView cardView) {
        EditSeekListener seek = new EditSeekListener(this, 8);
        this.sourceBitmap = bitmap;
        this.activity = activity;
        this.photoView = photoView;
        this.mode = mode;
        this.seekBar = seekBar;
        // All drawing goes into this copy through workCanvas, so sourceBitmap itself is never
        // painted on.
        this.workBitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.photoView.getImageMatrix().getValues(this.matrixValues);
        this.workCanvas = new Canvas(this.workBitmap);
        cardView.setOnTouchListener(new TouchListener(this, 9));
        // The bar ends at 0 with a range of 0 to 200, and seek is attached only after these steps,
        // so it sees none of them.
        seekBar.setProgress(0);
        seekBar.setProgress(0);
        seekBar.setMax(200);
        seekBar.setProgress(100);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(seek);
        photoView.setImageBitmap(workBitmap);
    }

    public static void applyMesh(FaceWarpTool faceWarpTool, int progress, boolean push) {
        String mode = faceWarpTool.mode;
        float[] warpedMesh = new float[faceWarpTool.meshLength];
        // Example for node order: with gridCols 8 and spacing 10, point 20 is column 2 and row 2,
        // so its rest position is (20, 20).
        for (int i = 0; i < faceWarpTool.meshLength; i += 2) {
            int point = i / 2;
            float x = (point % (faceWarpTool.gridCols + 1)) * faceWarpTool.spacing;
            float y = (point / (faceWarpTool.gridCols + 1)) * faceWarpTool.spacing;
            // Example: in Scal mode with mesh[i] 6 and a factor of 0.5, x 20 becomes 23 when
            // pushing and 17 when pulling.
            float amount = progress;
            double scale = faceWarpTool.activity.faceHeight;
            // Divisors are truncated to int and scale with faceHeight. Example: faceHeight 690 gives
            // 400 and 300, so progress 200 yields 0.5 for Scal and about 0.67 for Lift.
            float scaleFactor = amount / (int) (200.0 * scale / 345.0);
            float liftFactor = amount / (int) (scale * 150.0 / 345.0);
            if (push) {
                if (mode.equalsIgnoreCase("Scal")) {
                    warpedMesh[i] = faceWarpTool.mesh[i] * scaleFactor + x;
                    warpedMesh[i + 1] = faceWarpTool.mesh[i + 1] * scaleFactor + y;
                } else if (mode.equalsIgnoreCase("Lift")) {
                    warpedMesh[i] = x;
                    warpedMesh[i + 1] = faceWarpTool.mesh[i + 1] * liftFactor + y;
                }
            } else {
                if (mode.equalsIgnoreCase("Scal")) {
                    warpedMesh[i] = x - faceWarpTool.mesh[i] * scaleFactor;
                    warpedMesh[i + 1] = y - faceWarpTool.mesh[i + 1] * scaleFactor;
                } else if (mode.equalsIgnoreCase("Lift")) {
                    warpedMesh[i] = x;
                    warpedMesh[i + 1] = y - faceWarpTool.mesh[i + 1] * liftFactor;
                }
            }
        }
        // If the fresh blank bitmap is not mutable, a mutable copy of the patch takes its place as
        // the canvas target.
        Bitmap warpedBitmap = Bitmap.createBitmap(faceWarpTool.patch.getWidth(), faceWarpTool.patch.getHeight(), Bitmap.Config.ARGB_8888);
        if (!warpedBitmap.isMutable()) {
            warpedBitmap.recycle();
            warpedBitmap = faceWarpTool.patch.copy(Bitmap.Config.ARGB_8888, true);
        }
        // Rows and columns are both gridCols, so the mesh needs (gridCols+1)^2 points, which is
        // meshLength / 2.
        new Canvas(warpedBitmap).drawBitmapMesh(faceWarpTool.patch, faceWarpTool.gridCols, faceWarpTool.gridCols, warpedMesh, 0, null, 0, null);
        // offsetX and offsetY are bitmap pixels. The warped patch overwrites that square of
        // workBitmap, and the invalidate call redraws the view.
        faceWarpTool.workCanvas.drawBitmap(warpedBitmap, faceWarpTool.offsetX, faceWarpTool.offsetY, null);
        // Only the temporary bitmap is recycled. patch stays intact, so each progress change warps
        // from the original pixels and never stacks on the last result.
        warpedBitmap.recycle();
        faceWarpTool.photoView.invalidate();
    }

    @Override
    public final void apply(boolean apply) {
        // applyBitmap must run before reset(), because reset() recycles workBitmap.
        if (apply) {
            this.activity.applyBitmap(this.workBitmap);
            reset();
        } else {
            reset();
        }
    }

    /**
     * Shows currentBitmap again and detaches the seek listener. After this, workBitmap is
     * recycled and the tool cannot be reused.
     */
    public final void reset() {
        this.activity.deleteFile("tool_0.png");
        if (this.patch != null && !this.patch.isRecycled()) {
            this.patch.recycle();
        }
        this.workBitmap.recycle();
        this.points.clear();
        SeekBar seekBar = this.seekBar;
        seekBar.setOnSeekBarChangeListener(null);
        this.photoView.setImageBitmap(activity.currentBitmap);
        // A finished tool is no longer the editor's: a later Done or close finds no tool to end.
        this.activity.currentTool = null;
    }
}
