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

/**
 * Warps two eye patches on a mutable copy of the source bitmap. The view shows that copy until
 * reset() puts the original bitmap back.
 */
public final class EyeWarpTool implements EffectController {

    public int leftMeshLength;
    public float[] leftMesh;
    public int leftRows;
    public int leftOffsetY;
    public int rightOffsetX;
    public int rightOffsetY;
    public int leftOffsetX;
    public int rightCols;
    public int leftCols;
    public int rightMeshLength;
    public float[] rightMesh;
    public long lastMagnitude;
    public boolean patchReady;

    public final float[] matrixValues = new float[9];
    public final Bitmap sourceBitmap;
    public final EditActivity activity;
    public final PhotoView photoView;
    public final String mode;
    public final SeekBar seekBar;
    public final Bitmap workBitmap;
    public final Canvas workCanvas;
    public final ArrayList points = new ArrayList();

    public Bitmap leftPatch;
    public float[] rightOffsets;
    public float[] leftOffsets;

    public Bitmap rightPatch;
    public float rightSpacing;
    public float leftSpacing;
    public int rightRows;

    public EyeWarpTool(Bitmap bitmap, EditActivity activity, PhotoView photoView, String mode, SeekBar seekBar, CardView cardView) {
        EditSeekListener seek = new EditSeekListener(this, 6);
        this.sourceBitmap = bitmap;
        this.activity = activity;
        this.photoView = photoView;
        this.mode = mode;
        this.seekBar = seekBar;
        // All edits go to this ARGB_8888 mutable copy, so sourceBitmap keeps its pixels. A Canvas
        // needs a mutable target.
        this.workBitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The view-to-bitmap matrix is read once here. Patch offsets use this snapshot even if the
        // view zooms later.
        this.photoView.getImageMatrix().getValues(this.matrixValues);
        this.workCanvas = new Canvas(this.workBitmap);
        cardView.setOnTouchListener(new TouchListener(this, 7));
        // The listener is detached first so the setProgress calls below trigger no warp. It is
        // attached again only after progress settles at 0.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setProgress(0);
        seekBar.setProgress(0);
        // Progress runs from 0 to 200. The apply methods divide it by 200 to get a factor from 0
        // to 1.
        seekBar.setMax(200);
        seekBar.setProgress(100);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(seek);
        photoView.setImageBitmap(workBitmap);
    }

    /**
     * Rebuilds the right-eye mesh from rest grid positions plus rightMesh displacements scaled by
     * progress/200. Push adds the displacements and pull subtracts them. Each call starts from the
     * unwarped rightPatch, so repeated calls do not accumulate.
     */
    public static void applyRightMesh(EyeWarpTool eyeWarpTool, int progress, boolean push) {
        // An eye whose patch was not cut (it lies off the photo) is left as it is.
        if (eyeWarpTool.rightPatch == null) {
            return;
        }
        String mode = eyeWarpTool.mode;
        float[] warpedMesh = new float[eyeWarpTool.rightMeshLength];
        for (int i = 0; i < eyeWarpTool.rightMeshLength; i += 2) {
            int point = i / 2;
            // Nodes run row by row, with rightCols+1 per row. Example: rightCols 10, spacing 6,
            // point 13 gives column 2 and row 1, so x=12 and y=6.
            float x = (point % (eyeWarpTool.rightCols + 1)) * eyeWarpTool.rightSpacing;
            float y = (point / (eyeWarpTool.rightCols + 1)) * eyeWarpTool.rightSpacing;
            float factor = (float) progress / 200f;

            if (push) {
                if (mode.equalsIgnoreCase("Scal")) {
                    float dx = eyeWarpTool.rightMesh[i];
                    warpedMesh[i] = x + (dx * factor);
                } else if (mode.equalsIgnoreCase("Stretch")) {
                    // Stretch keeps x at rest, so only the vertical displacement applies.
                    warpedMesh[i] = x;
                }
                float dy = eyeWarpTool.rightMesh[i + 1];
                warpedMesh[i + 1] = y + (dy * factor);
            } else {
                if (mode.equalsIgnoreCase("Scal")) {
                    float dx = eyeWarpTool.rightMesh[i];
                    warpedMesh[i] = x - (dx * factor);
                } else if (mode.equalsIgnoreCase("Stretch")) {
                    warpedMesh[i] = x;
                }
                float dy = eyeWarpTool.rightMesh[i + 1];
                warpedMesh[i + 1] = y - (dy * factor);
            }
        }

        // The warp is drawn into a fresh bitmap of the patch size. If that bitmap is not mutable,
        // a mutable copy of the patch is used.
        Bitmap tempBitmap = Bitmap.createBitmap(eyeWarpTool.rightPatch.getWidth(), eyeWarpTool.rightPatch.getHeight(), Bitmap.Config.ARGB_8888);
        if (!tempBitmap.isMutable()) {
            tempBitmap.recycle();
            tempBitmap = eyeWarpTool.rightPatch.copy(Bitmap.Config.ARGB_8888, true);
        }
        // Same count on both axes. The mesh must hold (rightCols+1)^2 points, which rightMeshLength
        // does.
        new Canvas(tempBitmap).drawBitmapMesh(eyeWarpTool.rightPatch, eyeWarpTool.rightCols, eyeWarpTool.rightCols, warpedMesh, 0, null, 0, null);
        // rightOffsetY holds the horizontal offset and rightOffsetX the vertical one, as
        // computeRightPatch sets them.
        eyeWarpTool.workCanvas.drawBitmap(tempBitmap, eyeWarpTool.rightOffsetY, eyeWarpTool.rightOffsetX, null);
        tempBitmap.recycle();
        eyeWarpTool.photoView.invalidate();
    }

    /**
     * Left-eye counterpart of applyRightMesh, using the leftMesh, leftCols and left offsets.
     */
    public static void applyLeftMesh(EyeWarpTool eyeWarpTool, int progress, boolean push) {
        if (eyeWarpTool.leftPatch == null) {
            return;
        }
        String mode = eyeWarpTool.mode;
        float[] transformedMesh = new float[eyeWarpTool.leftMeshLength];
        for (int i = 0; i < eyeWarpTool.leftMeshLength; i += 2) {
            int point = i / 2;
            float x = (point % (eyeWarpTool.leftCols + 1)) * eyeWarpTool.leftSpacing;
            float y = (point / (eyeWarpTool.leftCols + 1)) * eyeWarpTool.leftSpacing;
            float factor = (float) progress / 200f;

            if (push) {
                if (mode.equalsIgnoreCase("Scal")) {
                    float dx = eyeWarpTool.leftMesh[i];
                    transformedMesh[i] = x + (dx * factor);
                } else if (mode.equalsIgnoreCase("Stretch")) {
                    transformedMesh[i] = x;
                }
                float dy = eyeWarpTool.leftMesh[i + 1];
                transformedMesh[i + 1] = y + (dy * factor);
            } else {
                if (mode.equalsIgnoreCase("Scal")) {
                    float dx = eyeWarpTool.leftMesh[i];
                    transformedMesh[i] = x - (dx * factor);
                } else if (mode.equalsIgnoreCase("Stretch")) {
                    transformedMesh[i] = x;
                }
                float dy = eyeWarpTool.leftMesh[i + 1];
                transformedMesh[i + 1] = y - (dy * factor);
            }
        }

        // The Canvas target must be mutable. The fallback copies the patch.
        Bitmap warpedBitmap = Bitmap.createBitmap(eyeWarpTool.leftPatch.getWidth(), eyeWarpTool.leftPatch.getHeight(), Bitmap.Config.ARGB_8888);
        if (!warpedBitmap.isMutable()) {
            warpedBitmap.recycle();
            warpedBitmap = eyeWarpTool.leftPatch.copy(Bitmap.Config.ARGB_8888, true);
        }
        new Canvas(warpedBitmap).drawBitmapMesh(eyeWarpTool.leftPatch, eyeWarpTool.leftCols, eyeWarpTool.leftCols, transformedMesh, 0, null, 0, null);
        eyeWarpTool.workCanvas.drawBitmap(warpedBitmap, eyeWarpTool.leftOffsetX, eyeWarpTool.leftOffsetY, null);
        warpedBitmap.recycle();
    }

    /**
     * Cuts a patch around the right eye from rightEyePoints: 0 and 8 give the width and 3 marks the
     * top. It also fills rightMesh with radial displacements. If the patch would be empty or
     * outside the bitmap, it returns and leaves all patch fields untouched.
     */
    public final void computeRightPatch() {
        double scale = this.activity.faceWidth;
        // Padding and eyebrow lift scale with activity.faceWidth and are truncated to int. Example:
        // scale 796 gives padding 40 and a lift of 60.
        float padding = (int) (scale * 20.0 / 398.0);
        float eyebrowY = activity.rightEyePoints.get(3).y - ((int) (30.0 * scale / 398.0));
        float leftmostX = this.activity.rightEyePoints.get(0).x;
        float rightMostX = this.activity.rightEyePoints.get(8).x;
        float rightMostY = this.activity.rightEyePoints.get(8).y;
        double dxSquared = Math.pow(leftmostX - rightMostX, 2.0);
        float unpaddedWidth = (float) Math.sqrt(Math.pow(activity.rightEyePoints.get(0).y - rightMostY, 2.0) + dxSquared);
        float paddedWidth = unpaddedWidth + padding;
        // Converts view coordinates to bitmap pixels: (view − translate − padding) / scale. This
        // uses matrix entries 0 and 4 for scale and 2 and 5 for translation.
        this.rightOffsetY = (int) ((this.activity.rightEyePoints.get(0).x - padding - this.matrixValues[2] - this.photoView.getPaddingLeft()) / this.matrixValues[0]);
        this.rightOffsetX = (int) ((eyebrowY - this.matrixValues[5] - this.photoView.getPaddingTop()) / this.matrixValues[4]);
        // The padded width is a length in view pixels: it is only scaled, and added to the offset,
        // which is in bitmap pixels already.
        int right = (int) (this.rightOffsetY + paddedWidth / this.matrixValues[0]);
        int bottom = (int) (this.rightOffsetX + paddedWidth / this.matrixValues[4]);
        if (right < 1 || bottom < 1 || this.rightOffsetY >= this.sourceBitmap.getWidth() || this.rightOffsetX >= this.sourceBitmap.getHeight()) {
            return;
        }
        this.patchReady = true;
        this.rightPatch = Bitmap.createBitmap(right - this.rightOffsetY, bottom - this.rightOffsetX, Bitmap.Config.ARGB_8888);
        // Negative offsets place bitmap pixel (rightOffsetY, rightOffsetX) at the patch origin.
        new Canvas(this.rightPatch).drawBitmap(this.workBitmap, -this.rightOffsetY, -this.rightOffsetX, null);
        // A cell every 5 pixels, at most 10 cells, as in computeLeftPatch().
        this.rightCols = Math.min((int) ((right - this.rightOffsetY) / 5f), 10);
        this.rightMeshLength = (this.rightCols + 1) * (this.rightCols + 1) * 2;
        this.rightMesh = new float[this.rightMeshLength];
        // Spacing comes from the width only, so the grid is square.
        this.rightSpacing = (float) this.rightPatch.getWidth() / this.rightCols;
        float radius = this.rightPatch.getWidth() / 2.0f;
        float center = this.rightPatch.getWidth() / 2.0f;
        for (int i = 0; i < this.rightMeshLength; i += 2) {
            int point = i / 2;
            float x = (point % (this.rightCols + 1)) * this.rightSpacing - center;
            float y = (point / (this.rightCols + 1)) * this.rightSpacing - center;
            float distance = (float) Math.sqrt(Math.pow(y, 2.0) + Math.pow(x, 2.0));
            // Each node moves from the centre, less toward the edge of the circle.
            if (distance < radius) {
                // Falloff is 1 at the centre and 0 at the radius. Example: radius 20 and node (−4,
                // 3) give distance 5, falloff 0.75 and displacement (−3, 2.25).
                float falloff = (radius - distance) / radius;
                this.rightMesh[i] = x * falloff;
                this.rightMesh[i + 1] = falloff * y;
            } else {
                this.rightMesh[i] = 0.0f;
                this.rightMesh[i + 1] = 0.0f;
            }
        }
    }

    /**
     * Same as computeRightPatch but uses leftEyePoints. It fills leftPatch, leftMesh, leftCols and
     * leftOffsetX/leftOffsetY, where X is horizontal here.
     */
    public final void computeLeftPatch() {
        double scale = this.activity.faceWidth;
        float padding = (int) (scale * 20.0 / 398.0);
        float eyebrowY = activity.leftEyePoints.get(3).y - ((int) (30.0 * scale / 398.0));
        float leftMostX = this.activity.leftEyePoints.get(0).x;
        float rightMostX = this.activity.leftEyePoints.get(8).x;
        float rightMostY = this.activity.leftEyePoints.get(8).y;
        double dxSquared = Math.pow(leftMostX - rightMostX, 2.0);
        float unpaddedWidth = (float) Math.sqrt(Math.pow(activity.leftEyePoints.get(0).y - rightMostY, 2.0) + dxSquared);
        float paddedWidth = unpaddedWidth + padding;
        this.leftOffsetX = (int) ((this.activity.leftEyePoints.get(0).x - padding - this.matrixValues[2] - this.photoView.getPaddingLeft()) / this.matrixValues[0]);
        this.leftOffsetY = (int) ((eyebrowY - this.matrixValues[5] - this.photoView.getPaddingTop()) / this.matrixValues[4]);
        int right = (int) (this.leftOffsetX + paddedWidth / this.matrixValues[0]);
        int bottom = (int) (this.leftOffsetY + paddedWidth / this.matrixValues[4]);
        if (right < 1 || bottom < 1 || this.leftOffsetX >= this.sourceBitmap.getWidth() || this.leftOffsetY >= this.sourceBitmap.getHeight()) {
            return;
        }
        this.patchReady = true;
        this.leftPatch = Bitmap.createBitmap(right - this.leftOffsetX, bottom - this.leftOffsetY, Bitmap.Config.ARGB_8888);
        new Canvas(this.leftPatch).drawBitmap(this.workBitmap, -leftOffsetX, -leftOffsetY, null);
        // A cell every 5 pixels, at most 10 cells.
        this.leftCols = Math.min((int) ((right - this.leftOffsetX) / 5f), 10);
        this.leftMeshLength = (this.leftCols + 1) * (this.leftCols + 1) * 2;
        this.leftMesh = new float[this.leftMeshLength];
        this.leftSpacing = (float) this.leftPatch.getWidth() / this.leftCols;
        float radius = this.leftPatch.getWidth() / 2.0f;
        float center = this.leftPatch.getWidth() / 2.0f;
        for (int i = 0; i < this.leftMeshLength; i += 2) {
            int point = i / 2;
            float x = (point % (this.leftCols + 1)) * this.leftSpacing - center;
            float y = (point / (this.leftCols + 1)) * this.leftSpacing - center;
            float distance = (float) Math.sqrt(Math.pow(y, 2.0) + Math.pow(x, 2.0));
            // Each node moves from the centre, less toward the edge of the circle.
            if (distance < radius) {
                float falloff = (radius - distance) / radius;
                this.leftMesh[i] = x * falloff;
                this.leftMesh[i + 1] = falloff * y;
            } else {
                this.leftMesh[i] = 0.0f;
                this.leftMesh[i + 1] = 0.0f;
            }
        }

    }

    /**
     * reset() runs in both branches after the hand-off. It recycles workBitmap, so applyBitmap
     * must be called before it.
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
     * Detaches the seek listener and shows currentBitmap again. workBitmap is final and recycled
     * here, so this instance cannot be reused afterwards.
     */
    public final void reset() {
        this.activity.deleteFile("tool_0.png");
        // The isRecycled check keeps a second recycle off an already freed patch.
        if (this.leftPatch != null && !this.leftPatch.isRecycled()) {
            this.leftPatch.recycle();
        }
        if (this.rightPatch != null && !this.rightPatch.isRecycled()) {
            this.rightPatch.recycle();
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
