/*
 * Lip tool setup: the constructor copies the photo into a mutable workBitmap with its own canvas,
 * captures the view's image matrix, wires the touch and seek listeners, and shows the copy. apply
 * either hands workBitmap to the activity or discards it, and in both cases reset() then frees the
 * bitmaps and restores the editor's current image.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.photoview.PhotoView;

import java.util.ArrayList;

import app.edit.tool.EditSeekListener;
import app.editor.EffectController;
import app.touch.TouchListener;

public final class LipWarpTool implements EffectController {

    public int offsetY;
    public Bitmap patch;
    public float[] offsetMesh;
    public int gridCols;
    public int meshLength;
    public float spacing;
    public int gridRows;
    public boolean patchReady;
    public int offsetX;
    public float[] mesh;

    public final float[] matrixValues = new float[9];
    public final Bitmap sourceBitmap;
    public final EditActivity activity;
    public final PhotoView photoView;
    public final String mode;
    public final SeekBar seekBar;
    public final Bitmap workBitmap;
    public final Canvas workCanvas;
    public final ArrayList points = new ArrayList();

    public LipWarpTool(Bitmap bitmap, EditActivity activity, PhotoView photoView, String mode, SeekBar seekBar, CardView cardView) {
        EditSeekListener seek = new EditSeekListener(this, 7);
        this.sourceBitmap = bitmap;
        this.activity = activity;
        this.photoView = photoView;
        this.mode = mode;
        this.seekBar = seekBar;
        // Edits go to this ARGB_8888 copy, never to sourceBitmap.
        this.workBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        photoView.getImageMatrix().getValues(this.matrixValues);
        this.workCanvas = new Canvas(this.workBitmap);
        cardView.setOnTouchListener(new TouchListener(this, 8));
        // The bar ends at 0 out of 200. seek is attached only after these calls, so it receives
        // none of them.
        seekBar.setProgress(0);
        seekBar.setProgress(0);
        seekBar.setMax(200);
        seekBar.setProgress(100);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(seek);
        photoView.setImageBitmap(workBitmap);
        // Logs the chosen mode under the tag "TAG" at error level.
        Log.e("TAG", "Lips: ".concat(mode));
    }

    /**
     * Both branches end in reset(), which recycles workBitmap, so applyBitmap must run first.
     */
    @Override
    public final void apply(boolean apply) {
        if (apply) {
            this.activity.applyBitmap(this.workBitmap);
            reset();
        } else {
            reset();
        }
    }

    /**
     * Restores currentBitmap in the view and detaches the seek listener. The patch is recycled
     * only if it exists and is still live.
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
