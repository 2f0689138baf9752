/*
 * Routes the three SeekBar callbacks to one of several photo-editing tools, picking the tool by
 * the int mode and casting the shared target to it in every branch. For the crop bar (mode 0), a
 * touch start cuts the picture into an upper strip, a band and a lower strip. Each progress change
 * rescales the band, and the release either ends the crop session or swaps the committed and
 * pending layouts. For the sticker, eye, lip and face warps (modes 1 and 5 to 8), a touch start
 * cuts a patch from a working bitmap and builds a vertex mesh; progress changes move that mesh and
 * draw the warped patch back onto the tool's canvas, and a release resets the bar when no patch
 * could be cut. Modes 2 to 4 and 9 onward change a preview circle, an opacity or an overlay alpha,
 * start a retouch coroutine, or redraw a mask path; for the crop and warp modes, the progress
 * branches rely on the flags and bitmaps a touch start leaves in the target, so the start,
 * progress, stop order matters.
 */
package app.edit.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.lifecycle.LifecycleOwnerKt;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.photoview.PhotoView;

import java.util.Arrays;

import app.editor.MakeupBottomSheet;
import app.editor.RetouchFragment;
import app.editor.RetouchTask;
import app.editor.MaskDrawer;
import app.filter.EyeWarpTool;
import app.filter.FaceWarpTool;
import app.filter.LipWarpTool;
import app.rating.ColorPalette;
import app.ui.ItemClickHandler;

import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds no state of its own beyond mode and target. Everything a drag builds is written into the
 * target's fields, so two listeners built on the same target share that state.
 */
public final class EditSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Selects the branch in every callback. onProgressChanged has branches for 0 to 11 and sends
     * any other value to the MaskDrawer default. The two touch callbacks do nothing for 3, 4 or
     * any mode outside 0 to 8.
     */
    public final int mode;
    /**
     * Cast per mode: 0 CropBarController, 1 and 5 StickerTouchHandler, 2 MeshWarpTool, 3 and 4
     * DrawTool, 6 EyeWarpTool, 7 LipWarpTool, 8 FaceWarpTool, 9 MakeupBottomSheet, 10
     * RetouchFragment, 11 and every other value MaskDrawer.
     */
    public final Object target;

    /**
     * Stores the pair unchecked. A target whose class does not match the mode fails with
     * ClassCastException only on the first callback that casts it.
     */
    public EditSeekListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Runs once as a drag begins and builds whatever the mode's onProgressChanged branch reads:
     * strips and a band for crop, a cut patch and mesh for the warps, a fresh snapshot for mode 2.
     * Each warp branch builds only while its ready flag is false, so later drags keep deforming
     * the same patch.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                // Setting the attacher's touchListener to null detaches the crop controller from
                // photo touches while the bar is held; onStopTrackingTouch puts the controller
                // back.
                CropBarController cropBarController = (CropBarController) this.target;
                cropBarController.photoView.getAttacher().touchListener = null;
                // In the code here, dragging goes back to false only when a release leaves the
                // layout unchanged. The strips and band cut below therefore outlive single drags
                // and serve the whole crop session.
                if (!cropBarController.dragging) {
                    cropBarController.dragging = true;
                    // Each step moves the band by stepSize * progress / 50, and stepSize is 10% of
                    // the band height, rounded. A 400 px band gives 40, so progress 50 moves each
                    // edge 40 px.
                    cropBarController.stepSize = Math.round(cropBarController.cropHeight * 0.1f);
                    int offsetY = cropBarController.offsetY;
                    int margin = cropBarController.margin;
                    // The strip above the band runs from margin to offsetY. It exists only when
                    // that span is positive; otherwise the bitmap is null and its view is GONE.
                    if (offsetY > margin) {
                        // Bitmap.createBitmap throws when the requested rectangle leaves the
                        // source. resultBitmap may therefore be no wider than sourceBitmap, and
                        // margin plus the strip height must fit inside the source height.
                        cropBarController.upperStrip = Bitmap.createBitmap(cropBarController.sourceBitmap, 0, margin,
                                cropBarController.resultBitmap.getWidth(), cropBarController.offsetY - cropBarController.margin);
                        cropBarController.upperStripView.setVisibility(View.VISIBLE);
                    } else {
                        cropBarController.upperStrip = null;
                        cropBarController.upperStripView.setVisibility(View.GONE);
                    }
                    // band and scaledBand are separate cuts of the same band. band stays
                    // unscaled as the source for every rescale. scaledBand is recycled and
                    // replaced on each accepted step.
                    cropBarController.band = Bitmap.createBitmap(cropBarController.sourceBitmap, 0, cropBarController.offsetY,
                            cropBarController.resultBitmap.getWidth(), cropBarController.cropHeight);
                    // The lower strip starts right under the band and stops margin pixels short of
                    // the bottom. Example: source height 1000, offsetY 300, cropHeight 400 and
                    // margin 100 give a 200 px strip starting at y 700; with margin 300 the span
                    // is 0 and no strip is cut.
                    int sourceHeight = cropBarController.sourceBitmap.getHeight();
                    int top = cropBarController.offsetY;
                    int height = cropBarController.cropHeight;
                    if (sourceHeight - top - height - cropBarController.margin > 0) {
                        cropBarController.lowerStrip = Bitmap.createBitmap(cropBarController.sourceBitmap, 0, top + height,
                                cropBarController.resultBitmap.getWidth(),
                                cropBarController.sourceBitmap.getHeight() - cropBarController.offsetY - cropBarController.cropHeight
                                        - cropBarController.margin);
                        cropBarController.lowerStripView.setVisibility(View.VISIBLE);
                    } else {
                        cropBarController.lowerStrip = null;
                        cropBarController.lowerStripView.setVisibility(View.GONE);
                    }
                    // scaledBand starts at the band's natural height, so a release before any
                    // accepted step can still draw it at pendingOffsetY and recycle it.
                    cropBarController.scaledBand = Bitmap.createBitmap(cropBarController.sourceBitmap, 0, cropBarController.offsetY,
                            cropBarController.resultBitmap.getWidth(), cropBarController.cropHeight);
                    // Passing a null strip clears that view, so a strip left over from an earlier
                    // session never shows.
                    cropBarController.upperStripView.setImageBitmap(cropBarController.upperStrip);
                    cropBarController.bandView.setImageBitmap(cropBarController.band);
                    cropBarController.lowerStripView.setImageBitmap(cropBarController.lowerStrip);
                    // pendingMargin, pendingHeight and pendingOffsetY hold the pending layout.
                    // They start equal to the current layout, so a release
                    // without an accepted step counts as "no change".
                    cropBarController.pendingMargin = cropBarController.margin;
                    cropBarController.pendingHeight = cropBarController.cropHeight;
                    cropBarController.pendingOffsetY = cropBarController.offsetY;
                } else {
                    // This is a later drag in the same crop session. onStopTrackingTouch left the
                    // committed layout in margin, offsetY and cropHeight, and the layout from the
                    // first touch in the pending fields. Swapping back lines the
                    // current fields up with the strips cut at the first touch, so deltas apply to
                    // those strips again without cutting new ones.
                    int margin = cropBarController.margin;
                    cropBarController.margin = cropBarController.pendingMargin;
                    cropBarController.pendingMargin = margin;
                    int offsetY = cropBarController.offsetY;
                    cropBarController.offsetY = cropBarController.pendingOffsetY;
                    cropBarController.pendingOffsetY = offsetY;
                    int cropHeight = cropBarController.cropHeight;
                    cropBarController.cropHeight = cropBarController.pendingHeight;
                    cropBarController.pendingHeight = cropHeight;
                }
                // While the drag lasts, the overlay canvas is cleared, the live container is
                // hidden and the panel with the strip previews is shown.
                cropBarController.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                cropBarController.containerLayout.setVisibility(View.INVISIBLE);
                cropBarController.panelLayout.setVisibility(View.VISIBLE);
                cropBarController.panelLayout.requestLayout();
                return;
            }
            case 1: {
                // Mode 1 cuts from sourceBitmap into resultBitmap. Mode 5 below repeats the same
                // steps from resultBitmap into drawBitmap, with the row count and float count kept
                // in different fields.
                StickerTouchHandler stickerTouchHandler = (StickerTouchHandler) this.target;
                // imageMatrixValues gets the nine matrix values. Indices 0 and 4 are the x and y
                // scale; 2 and 5 are the x and y translation.
                float[] values = stickerTouchHandler.imageMatrixValues;
                // The sticker frame is hidden during the drag so the warped pixels beneath it
                // show; every release in mode 1 makes it visible again.
                stickerTouchHandler.stickerLayout.setVisibility(View.INVISIBLE);
                // pendingSave is set only after a patch is cut, so the patch, mesh and offsets are
                // built once. Later drags keep moving that same mesh from where the last one left
                // it, and lastProgress is not reset for them.
                if (!stickerTouchHandler.pendingSave) {
                    // lastProgress holds the last progress value seen, so onProgressChanged
                    // applies only the change since then. 0 matches the bar's rest position.
                    stickerTouchHandler.lastProgress = 0L;
                    // The conversion below uses only the scale and translation entries, so it
                    // expects an image matrix without rotation or skew. Example: translationX 300,
                    // matrix translate 100 and scale 2 give patchX 100 in bitmap pixels.
                    stickerTouchHandler.photoView.getImageMatrix().getValues(values);
                    stickerTouchHandler.patchX = Math.round((stickerTouchHandler.stickerLayout.getTranslationX() - values[2]) / values[0]);
                    stickerTouchHandler.patchY = Math.round((stickerTouchHandler.stickerLayout.getTranslationY() - values[5]) / values[4]);
                    int patchWidth = Math.round(stickerTouchHandler.stickerLayout.getWidth() / values[0]);
                    int patchHeight = Math.round(stickerTouchHandler.stickerLayout.getHeight() / values[4]);
                    float halfWidth = patchWidth / 2.0f;
                    float halfHeight = patchHeight / 2.0f;
                    int left = stickerTouchHandler.patchX;
                    float centerX;
                    // A sticker hanging off the left edge is trimmed to the part inside the
                    // bitmap. centerX moves left by the same amount, so the warp stays centred on
                    // the sticker's full width. Example: patchX -20 and width 100 give width 80,
                    // patchX 0 and centerX 30.
                    if (left < 0) {
                        patchWidth += left;
                        centerX = left + halfWidth;
                        stickerTouchHandler.patchX = 0;
                    } else {
                        centerX = halfWidth;
                    }
                    int top = stickerTouchHandler.patchY;
                    float shiftY;
                    // For a top overhang the rows are trimmed and shiftY carries the lost height
                    // into the sine phase, so each kept row gets the offset it would have had in
                    // the untrimmed patch; halfHeight still holds the untrimmed height.
                    if (top < 0) {
                        patchHeight += top;
                        stickerTouchHandler.patchY = 0;
                        shiftY = -top;
                    } else {
                        shiftY = 0.0f;
                    }
                    // Right and bottom overhangs are clamped to the bitmap edge without touching
                    // centerX or the phase.
                    int width = Math.min(patchWidth, stickerTouchHandler.sourceBitmap.getWidth() - stickerTouchHandler.patchX);
                    int height = Math.min(patchHeight, stickerTouchHandler.sourceBitmap.getHeight() - stickerTouchHandler.patchY);
                    // Patches under 50 px in either direction are skipped. pendingSave then stays
                    // false, onProgressChanged does nothing, and the release resets the bar to 0.
                    if (width >= 50 && height >= 50) {
                        stickerTouchHandler.resultBitmap = Bitmap.createBitmap(stickerTouchHandler.sourceBitmap,
                                stickerTouchHandler.patchX, stickerTouchHandler.patchY, width, height);
                        // The grid has ten columns and up to 30 rows, at least 5 since height is
                        // at least 50. Example: a 200 × 120 patch gives cells 20 wide, 12 rows 10
                        // tall, and (12 + 1) × (10 + 1) × 2 = 286 floats.
                        stickerTouchHandler.meshCols = 10;
                        float cellWidth = (float) width / 10;
                        int rows = Math.min(height / 10, 30);
                        // In this mode index holds the row count and historyIndex the float count.
                        // Mode 1 of onProgressChanged reads them in the same roles when it walks
                        // and draws the mesh.
                        stickerTouchHandler.index = rows;
                        float cellHeight = (float) height / rows;
                        int length = (rows + 1) * ((stickerTouchHandler.meshCols + 1) * 2);
                        stickerTouchHandler.historyIndex = length;
                        stickerTouchHandler.mesh = new float[length];
                        stickerTouchHandler.meshOffsets = new float[length];
                        // Point k / 2 lies in column point % (meshCols + 1) and row point /
                        // (meshCols + 1). Its rest x and y are the column and row times the cell
                        // size.
                        for (int k = 0; k < stickerTouchHandler.historyIndex; k += 2) {
                            int point = k / 2;
                            int cols = stickerTouchHandler.meshCols;
                            int perRow = cols + 1;
                            int column = point % perRow;
                            float x = column * cellWidth;
                            float y = point / perRow * cellHeight;
                            // mesh holds the rest grid as x, y pairs, row by row.
                            float[] mesh = stickerTouchHandler.mesh;
                            mesh[k] = x;
                            mesh[k + 1] = y;
                            // Edge columns get no offset, so the patch border stays put and the
                            // warped patch still meets the pixels around it. For the rest, the x
                            // offset grows with distance from centerX and follows a sine that is 0
                            // on the top and bottom rows of an untrimmed patch and largest midway.
                            // Example: width 200, centerX 100, column 8 at x 160, middle row: 60 ×
                            // 20 / 100 = 12 px.
                            if (column != 0 && column != cols) {
                                float[] offsets = stickerTouchHandler.meshOffsets;
                                offsets[k] = (x - centerX)
                                        * ((float) Math.sin((y + shiftY) * Math.PI / (halfHeight * 2.0f)) * cellWidth) / halfWidth;
                            }
                        }
                        stickerTouchHandler.pendingSave = true;
                    }
                }
                return;
            }
            case 2: {
                // Mode 2 only refreshes its snapshot and detaches touches here; the radius it
                // edits is set in onProgressChanged.
                MeshWarpTool meshWarpTool = (MeshWarpTool) this.target;
                Bitmap snapshot = meshWarpTool.snapshot;
                // A release recycles the snapshot unless dragging is set, so a recycled one is
                // recopied from originalBitmap as a mutable ARGB_8888 bitmap. A null snapshot is
                // left null, and the progress branch then skips drawing it.
                if (snapshot != null && snapshot.isRecycled()) {
                    meshWarpTool.snapshot = meshWarpTool.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
                meshWarpTool.photoView.getAttacher().touchListener = null;
                return;
            }
            // The opacity modes need no setup and no teardown; only onProgressChanged acts for
            // them.
            case 3:
            case 4:
                break;
            case 5: {
                // Same as mode 1, but the patch is cut from resultBitmap into drawBitmap. The row
                // count goes to patchSizeMesh and the float count to index, which is how mode 5 of
                // onProgressChanged reads them.
                StickerTouchHandler stickerTouchHandler = (StickerTouchHandler) this.target;
                float[] values = stickerTouchHandler.imageMatrixValues;
                stickerTouchHandler.stickerLayout.setVisibility(View.INVISIBLE);
                if (!stickerTouchHandler.pendingSave) {
                    stickerTouchHandler.lastProgress = 0L;
                    stickerTouchHandler.photoView.getImageMatrix().getValues(values);
                    stickerTouchHandler.patchX = Math.round((stickerTouchHandler.stickerLayout.getTranslationX() - values[2]) / values[0]);
                    stickerTouchHandler.patchY = Math.round((stickerTouchHandler.stickerLayout.getTranslationY() - values[5]) / values[4]);
                    int patchWidth = Math.round(stickerTouchHandler.stickerLayout.getWidth() / values[0]);
                    int patchHeight = Math.round(stickerTouchHandler.stickerLayout.getHeight() / values[4]);
                    float halfWidth = patchWidth / 2.0f;
                    float halfHeight = patchHeight / 2.0f;
                    int left = stickerTouchHandler.patchX;
                    float centerX;
                    if (left < 0) {
                        patchWidth += left;
                        centerX = left + halfWidth;
                        stickerTouchHandler.patchX = 0;
                    } else {
                        centerX = halfWidth;
                    }
                    int top = stickerTouchHandler.patchY;
                    float shiftY;
                    if (top < 0) {
                        patchHeight += top;
                        stickerTouchHandler.patchY = 0;
                        shiftY = -top;
                    } else {
                        shiftY = 0.0f;
                    }
                    // Clamped against resultBitmap, the bitmap this mode cuts from.
                    int width = Math.min(patchWidth, stickerTouchHandler.resultBitmap.getWidth() - stickerTouchHandler.patchX);
                    int height = Math.min(patchHeight, stickerTouchHandler.resultBitmap.getHeight() - stickerTouchHandler.patchY);
                    if (width >= 50 && height >= 50) {
                        stickerTouchHandler.drawBitmap = Bitmap.createBitmap(stickerTouchHandler.resultBitmap,
                                stickerTouchHandler.patchX, stickerTouchHandler.patchY, width, height);
                        stickerTouchHandler.meshCols = 10;
                        float cellWidth = (float) width / 10;
                        int rows = Math.min(height / 10, 30);
                        stickerTouchHandler.patchSizeMesh = rows;
                        float cellHeight = (float) height / rows;
                        int length = (rows + 1) * ((stickerTouchHandler.meshCols + 1) * 2);
                        stickerTouchHandler.index = length;
                        stickerTouchHandler.mesh = new float[length];
                        stickerTouchHandler.meshOffsets = new float[length];
                        for (int k = 0; k < stickerTouchHandler.index; k += 2) {
                            int point = k / 2;
                            int cols = stickerTouchHandler.meshCols;
                            int perRow = cols + 1;
                            int column = point % perRow;
                            float x = column * cellWidth;
                            float y = point / perRow * cellHeight;
                            float[] mesh = stickerTouchHandler.mesh;
                            mesh[k] = x;
                            mesh[k + 1] = y;
                            if (column != 0 && column != cols) {
                                float[] offsets = stickerTouchHandler.meshOffsets;
                                offsets[k] = (x - centerX)
                                        * ((float) Math.sin((y + shiftY) * Math.PI / (halfHeight * 2.0f)) * cellWidth) / halfWidth;
                            }
                        }
                        stickerTouchHandler.pendingSave = true;
                    }
                }
                break;
            }
            case 6: {
                // The eye patches are built only while patchReady is false. Tilt builds both here;
                // Scal and Stretch hand the work to computeLeftPatch and computeRightPatch.
                EyeWarpTool eyeWarpTool = (EyeWarpTool) this.target;
                if (!eyeWarpTool.patchReady) {
                    EditActivity activity = eyeWarpTool.activity;
                    // lastMagnitude is the last |progress - 100|, so onProgressChanged applies only
                    // the change.
                    eyeWarpTool.lastMagnitude = 0L;
                    // The matrix values are read fresh for every build, so the screen-to-bitmap
                    // conversion matches the current zoom and pan.
                    Matrix imageMatrix = eyeWarpTool.photoView.getImageMatrix();
                    float[] values = eyeWarpTool.matrixValues;
                    imageMatrix.getValues(values);
                    String warpMode = eyeWarpTool.mode;
                    if (warpMode.equalsIgnoreCase("Tilt")) {
                        double faceWidth = activity.faceWidth;
                        // The box around the left eye is set in screen pixels from the points.
                        // Left is at point 0 x and top at point 3 y; width is the distance from
                        // point 0 to point 8 and height the distance from point 3 to point 12.
                        // Each is widened by a margin proportional to faceWidth / 398. Example:
                        // faceWidth 398 gives margins of 20, 15, 30 and 50 px; faceWidth 199 gives
                        // 10, 7, 15 and 25.
                        float left = activity.leftEyePoints.get(0).x - (int) (activity.faceWidth * 20.0 / 398.0);
                        float top = activity.leftEyePoints.get(3).y - (int) (faceWidth * 15.0 / 398.0);
                        float eyeWidth = (float) Math.sqrt(Math.pow(activity.leftEyePoints.get(0).x - activity.leftEyePoints.get(8).x, 2.0)
                                + Math.pow(activity.leftEyePoints.get(0).y - activity.leftEyePoints.get(8).y, 2.0));
                        float eyeHeight = (float) Math.sqrt(Math.pow(activity.leftEyePoints.get(3).x - activity.leftEyePoints.get(12).x, 2.0)
                                + Math.pow(activity.leftEyePoints.get(3).y - activity.leftEyePoints.get(12).y, 2.0))
                                + (int) (faceWidth * 30.0 / 398.0);
                        // Screen to bitmap: subtract the matrix translation, divide by its scale,
                        // round.
                        eyeWarpTool.leftOffsetX = Math.round((left - values[2]) / values[0]);
                        eyeWarpTool.leftOffsetY = Math.round((top - values[5]) / values[4]);
                        // The width margin is added in screen pixels before conversion; the height
                        // margin is already part of eyeHeight.
                        int patchWidth = Math.round((eyeWidth + (int) (activity.faceWidth * 50.0 / 398.0)) / values[0]);
                        int patchHeight = Math.round(eyeHeight / values[4]);
                        float halfWidth = patchWidth / 2.0f;
                        float halfHeight = patchHeight / 2.0f;
                        int offsetX = eyeWarpTool.leftOffsetX;
                        float centerX;
                        // Left and top clipping work as for the sticker patch. The patch is
                        // trimmed, the centre or sine phase is shifted by the overhang, and the
                        // offset is set to 0.
                        if (offsetX < 0) {
                            patchWidth += offsetX;
                            centerX = offsetX + halfWidth;
                            eyeWarpTool.leftOffsetX = 0;
                        } else {
                            centerX = halfWidth;
                        }
                        int offsetY = eyeWarpTool.leftOffsetY;
                        float shiftY;
                        if (offsetY < 0) {
                            shiftY = -offsetY;
                            patchHeight += offsetY;
                            eyeWarpTool.leftOffsetY = 0;
                        } else {
                            shiftY = 0.0f;
                        }
                        // Clamped against workBitmap, the bitmap the eye patches are cut from.
                        int width = Math.min(patchWidth, eyeWarpTool.workBitmap.getWidth() - eyeWarpTool.leftOffsetX);
                        int height = Math.min(patchHeight, eyeWarpTool.workBitmap.getHeight() - eyeWarpTool.leftOffsetY);
                        Log.e("EIFSGVDVSDvS", width + "::LEFT::" + height);
                        // Eye patches need 30 px width and 10 px height; a 10 px high patch gets a
                        // single mesh row.
                        if (width >= 30 && height >= 10) {
                            eyeWarpTool.leftPatch = Bitmap.createBitmap(eyeWarpTool.workBitmap, eyeWarpTool.leftOffsetX,
                                    eyeWarpTool.leftOffsetY, width, height);
                            eyeWarpTool.leftCols = 10;
                            float cellWidth = width / 10.0f;
                            int rows = Math.min(height / 10, 30);
                            eyeWarpTool.leftRows = rows;
                            float cellHeight = (float) height / rows;
                            int length = (rows + 1) * ((eyeWarpTool.leftCols + 1) * 2);
                            eyeWarpTool.leftMeshLength = length;
                            eyeWarpTool.leftMesh = new float[length];
                            eyeWarpTool.leftOffsets = new float[length];
                            for (int k = 0; k < eyeWarpTool.leftMeshLength; k += 2) {
                                int point = k / 2;
                                int cols = eyeWarpTool.leftCols;
                                int perRow = cols + 1;
                                int column = point % perRow;
                                float x = column * cellWidth;
                                float y = point / perRow * cellHeight;
                                float[] mesh = eyeWarpTool.leftMesh;
                                mesh[k] = x;
                                int next = k + 1;
                                mesh[next] = y;
                                if (column != 0 && column != cols) {
                                    boolean tilt = warpMode.equalsIgnoreCase("Tilt");
                                    float[] offsets = eyeWarpTool.leftOffsets;
                                    // In Tilt the offset goes into the odd (y) slot, so interior
                                    // columns will move vertically and the x slots stay 0. The
                                    // move grows with distance from centerX and has opposite signs
                                    // on the two sides, which rotates the content about centerX.
                                    if (tilt) {
                                        offsets[next] = (x - centerX)
                                                * ((float) Math.sin((y + shiftY) * Math.PI / (halfHeight * 2.0f)) * cellWidth)
                                                / halfWidth;
                                    } else {
                                        offsets[k] = (x - centerX)
                                                * ((float) Math.sin((y + shiftY) * Math.PI / (halfHeight * 2.0f)) * cellWidth)
                                                / halfWidth;
                                        k += 2;
                                    }
                                }
                            }
                            // patchReady becomes true if either eye's patch is cut in this call.
                            // An eye too near the edge for a patch is skipped while the other can
                            // still warp.
                            eyeWarpTool.patchReady = true;
                        }
                        // The right eye repeats the same box, clamping and mesh steps with
                        // rightEyePoints and the right-hand fields.
                        double rightFaceWidth = activity.faceWidth;
                        float rightLeft = activity.rightEyePoints.get(0).x - (int) (activity.faceWidth * 20.0 / 398.0);
                        float rightTop = activity.rightEyePoints.get(3).y - (int) (15.0 * rightFaceWidth / 398.0);
                        float rightEyeWidth = (float) Math.sqrt(Math.pow(activity.rightEyePoints.get(0).x - activity.rightEyePoints.get(8).x, 2.0)
                                + Math.pow(activity.rightEyePoints.get(0).y - activity.rightEyePoints.get(8).y, 2.0));
                        float rightEyeHeight = (float) Math.sqrt(Math.pow(activity.rightEyePoints.get(3).x - activity.rightEyePoints.get(12).x, 2.0)
                                + Math.pow(activity.rightEyePoints.get(3).y - activity.rightEyePoints.get(12).y, 2.0))
                                + (int) (rightFaceWidth * 30.0 / 398.0);
                        eyeWarpTool.rightOffsetX = Math.round((rightLeft - values[2]) / values[0]);
                        eyeWarpTool.rightOffsetY = Math.round((rightTop - values[5]) / values[4]);
                        int rightPatchWidth = Math.round((rightEyeWidth + (int) (activity.faceWidth * 50.0 / 398.0)) / values[0]);
                        int rightPatchHeight = Math.round(rightEyeHeight / values[4]);
                        float rightHalfWidth = rightPatchWidth / 2.0f;
                        float rightHalfHeight = rightPatchHeight / 2.0f;
                        int rightOffsetX = eyeWarpTool.rightOffsetX;
                        float rightCenterX;
                        if (rightOffsetX < 0) {
                            rightPatchWidth += rightOffsetX;
                            rightCenterX = rightOffsetX + rightHalfWidth;
                            eyeWarpTool.rightOffsetX = 0;
                        } else {
                            rightCenterX = rightHalfWidth;
                        }
                        int rightOffsetY = eyeWarpTool.rightOffsetY;
                        float rightShiftY;
                        if (rightOffsetY < 0) {
                            rightPatchHeight += rightOffsetY;
                            eyeWarpTool.rightOffsetY = 0;
                            rightShiftY = -rightOffsetY;
                        } else {
                            rightShiftY = 0.0f;
                        }
                        int rightWidth = Math.min(rightPatchWidth, eyeWarpTool.workBitmap.getWidth() - eyeWarpTool.rightOffsetX);
                        int rightHeight = Math.min(rightPatchHeight, eyeWarpTool.workBitmap.getHeight() - eyeWarpTool.rightOffsetY);
                        Log.e("EIFSGVDVSDvS", rightWidth + "::RUIGHD::" + rightHeight);
                        if (rightWidth >= 30 && rightHeight >= 10) {
                            eyeWarpTool.rightPatch = Bitmap.createBitmap(eyeWarpTool.workBitmap, eyeWarpTool.rightOffsetX,
                                    eyeWarpTool.rightOffsetY, rightWidth, rightHeight);
                            eyeWarpTool.rightCols = 10;
                            float cellWidth = rightWidth / 10.0f;
                            int rows = Math.min(rightHeight / 10, 30);
                            eyeWarpTool.rightRows = rows;
                            float cellHeight = (float) rightHeight / rows;
                            int length = (rows + 1) * ((eyeWarpTool.rightCols + 1) * 2);
                            eyeWarpTool.rightMeshLength = length;
                            eyeWarpTool.rightMesh = new float[length];
                            eyeWarpTool.rightOffsets = new float[length];
                            for (int k = 0; k < eyeWarpTool.rightMeshLength; k += 2) {
                                int point = k / 2;
                                int cols = eyeWarpTool.rightCols;
                                int perRow = cols + 1;
                                int column = point % perRow;
                                float x = column * cellWidth;
                                float y = point / perRow * cellHeight;
                                float[] mesh = eyeWarpTool.rightMesh;
                                mesh[k] = x;
                                int next = k + 1;
                                mesh[next] = y;
                                if (column != 0 && column != cols) {
                                    boolean tilt = warpMode.equalsIgnoreCase("Tilt");
                                    float[] offsets = eyeWarpTool.rightOffsets;
                                    if (tilt) {
                                        offsets[next] = (x - rightCenterX)
                                                * ((float) Math.sin((y + rightShiftY) * Math.PI / (rightHalfHeight * 2.0f))
                                                        * cellWidth)
                                                / rightHalfWidth;
                                    } else {
                                        offsets[k] = (x - rightCenterX)
                                                * ((float) Math.sin((y + rightShiftY) * Math.PI / (rightHalfHeight * 2.0f))
                                                        * cellWidth)
                                                / rightHalfWidth;
                                        k += 2;
                                    }
                                }
                            }
                            eyeWarpTool.patchReady = true;
                        }
                    } else if (warpMode.equalsIgnoreCase("Scal")) {
                        eyeWarpTool.computeLeftPatch();
                        eyeWarpTool.computeRightPatch();
                    } else if (warpMode.equalsIgnoreCase("Stretch")) {
                        eyeWarpTool.computeLeftPatch();
                        eyeWarpTool.computeRightPatch();
                    }
                }
                return;
            }
            case 7: {
                // The lip patch is built only while patchReady is false. Tilt builds a sine offset
                // mesh like the eye Tilt; height and scal build a square bulge mesh of
                // displacements.
                LipWarpTool lipWarpTool = (LipWarpTool) this.target;
                Log.e("TAG", "onStartTrackingTouch: " + lipWarpTool.patchReady);
                if (!lipWarpTool.patchReady) {
                    String warpMode = lipWarpTool.mode;
                    PhotoView photoView = lipWarpTool.photoView;
                    Matrix imageMatrix = photoView.getImageMatrix();
                    float[] values = lipWarpTool.matrixValues;
                    imageMatrix.getValues(values);
                    EditActivity activity = lipWarpTool.activity;
                    // Every branch below indexes fixed point positions, so it runs only when the
                    // four lip lists have exactly 9, 9, 11 and 9 points; otherwise nothing is
                    // built and patchReady stays false.
                    if (activity.lowerLipBottomPoints.size() == 9 && activity.upperLipBottomPoints.size() == 9 && activity.upperLipTopPoints.size() == 11
                            && activity.lowerLipTopPoints.size() == 9) {
                        if (warpMode.equalsIgnoreCase("Tilt")) {
                            double faceWidth = activity.faceWidth;
                            // Margins scale with faceWidth / 398. Example: faceWidth 398 gives a
                            // top margin of 8, a width margin of 30, a height margin of 10 and a
                            // left margin of 20 px.
                            int topMargin = (int) (8.0 * faceWidth / 398.0);
                            int widthMargin = (int) (faceWidth * 30.0 / 398.0);
                            float left = activity.upperLipBottomPoints.get(0).x - (int) (activity.faceWidth * 20.0 / 398.0);
                            float firstX = activity.upperLipBottomPoints.get(0).x;
                            float heightMargin = (int) (10.0 * faceWidth / 398.0);
                            // The y values are copied and sorted so pointYs[0] is the smallest y,
                            // the highest of these points on screen, without reordering the
                            // activity's list.
                            float[] pointYs = new float[activity.upperLipBottomPoints.size()];
                            for (int k = 0; k < activity.upperLipBottomPoints.size(); k++) {
                                pointYs[k] = activity.upperLipBottomPoints.get(k).y;
                            }
                            Arrays.sort(pointYs);
                            float minY = pointYs[0];
                            float lipWidth = (float) Math.sqrt(Math.pow(activity.upperLipBottomPoints.get(0).x - activity.upperLipBottomPoints.get(8).x, 2.0)
                                    + Math.pow(activity.upperLipBottomPoints.get(0).y - activity.upperLipBottomPoints.get(8).y, 2.0));
                            // Height runs from upperLipBottomPoints point 4 to
                            // lowerLipBottomPoints point 5.
                            float lipHeight = (float) Math.sqrt(Math.pow(activity.upperLipBottomPoints.get(4).x - activity.lowerLipBottomPoints.get(5).x, 2.0)
                                    + Math.pow(activity.upperLipBottomPoints.get(4).y - activity.lowerLipBottomPoints.get(5).y, 2.0));
                            Log.e("SHGDjsGHD", "HIEEEEE" + lipWidth + "::" + lipHeight);
                            // The patch top sits topMargin above the highest point found.
                            lipWarpTool.offsetX = Math.round((left - values[2]) / values[0]);
                            lipWarpTool.offsetY = Math.round((minY - topMargin - values[5]) / values[4]);
                            int patchWidth = Math.round((lipWidth + widthMargin) / values[0]);
                            int patchHeight = Math.round((lipHeight + heightMargin) / values[4]);
                            float halfWidth = patchWidth / 2.0f;
                            float halfHeight = patchHeight / 2.0f;
                            int offsetX = lipWarpTool.offsetX;
                            float centerX;
                            if (offsetX < 0) {
                                patchWidth += offsetX;
                                centerX = offsetX + halfWidth;
                                lipWarpTool.offsetX = 0;
                            } else {
                                centerX = halfWidth;
                            }
                            int offsetY = lipWarpTool.offsetY;
                            float shiftY;
                            if (offsetY < 0) {
                                patchHeight += offsetY;
                                lipWarpTool.offsetY = 0;
                                shiftY = -offsetY;
                            } else {
                                shiftY = 0.0f;
                            }
                            // Clamped against sourceBitmap, the bitmap lip patches are cut from.
                            int width = Math.min(patchWidth, lipWarpTool.sourceBitmap.getWidth() - lipWarpTool.offsetX);
                            int height = Math.min(patchHeight, lipWarpTool.sourceBitmap.getHeight() - lipWarpTool.offsetY);
                            // Lip Tilt patches need 30 × 20 px; smaller ones are skipped with
                            // patchReady left false.
                            if (width >= 30 && height >= 20) {
                                lipWarpTool.patch = Bitmap.createBitmap(lipWarpTool.sourceBitmap, lipWarpTool.offsetX,
                                        lipWarpTool.offsetY, width, height);
                                // Grid layout matches the sticker mesh: 10 columns and min(height
                                // / 10, 30) rows.
                                lipWarpTool.gridCols = 10;
                                float cellWidth = width / 10.0f;
                                int rows = Math.min(height / 10, 30);
                                lipWarpTool.gridRows = rows;
                                float cellHeight = (float) height / rows;
                                int length = (rows + 1) * ((lipWarpTool.gridCols + 1) * 2);
                                lipWarpTool.meshLength = length;
                                lipWarpTool.mesh = new float[length];
                                lipWarpTool.offsetMesh = new float[length];
                                for (int k = 0; k < lipWarpTool.meshLength; k += 2) {
                                    int point = k / 2;
                                    int cols = lipWarpTool.gridCols;
                                    int perRow = cols + 1;
                                    int column = point % perRow;
                                    float x = column * cellWidth;
                                    float y = point / perRow * cellHeight;
                                    float[] mesh = lipWarpTool.mesh;
                                    mesh[k] = x;
                                    int next = k + 1;
                                    mesh[next] = y;
                                    if (column != 0 && column != cols) {
                                        boolean tilt = warpMode.equalsIgnoreCase("Tilt");
                                        float[] offsets = lipWarpTool.offsetMesh;
                                        // As for the eye, Tilt stores the offset in the y slot, so
                                        // onProgressChanged would move points vertically.
                                        if (tilt) {
                                            offsets[next] = (x - centerX)
                                                    * ((float) Math.sin((y + shiftY) * Math.PI / (halfHeight * 2.0f)) * cellWidth)
                                                    / halfWidth;
                                        } else {
                                            offsets[k] = (x - centerX)
                                                    * ((float) Math.sin((y + shiftY) * Math.PI / (halfHeight * 2.0f)) * cellWidth)
                                                    / halfWidth;
                                            k += 2;
                                        }
                                    }
                                }
                                lipWarpTool.patchReady = true;
                                return;
                            }
                            return;
                        }
                        // height and scal share one square bulge patch; only onProgressChanged
                        // tells them apart.
                        if (warpMode.equalsIgnoreCase("height") || warpMode.equalsIgnoreCase("scal")) {
                            Bitmap bounds = lipWarpTool.sourceBitmap;
                            double faceWidth = activity.faceWidth;
                            // Margins here scale with faceWidth / 345. Example: faceWidth 345
                            // gives 20, 60 and 40 px.
                            int leftMargin = (int) (faceWidth * 20.0 / 345.0);
                            int topMargin = (int) (60.0 * faceWidth / 345.0);
                            int sizeMargin = (int) (faceWidth * 40.0 / 345.0);
                            if (activity.lowerLipBottomPoints.size() <= 9 && activity.upperLipBottomPoints.size() <= 9) {
                                // The square's side is the distance from lowerLipBottomPoints
                                // point 0 to point 8 plus sizeMargin.
                                float left = activity.lowerLipBottomPoints.get(8).x - leftMargin;
                                float top = activity.upperLipBottomPoints.get(8).y;
                                float size = (float) Math.sqrt(Math.pow(activity.lowerLipBottomPoints.get(0).x - activity.lowerLipBottomPoints.get(8).x, 2.0)
                                        + Math.pow(activity.lowerLipBottomPoints.get(0).y - activity.lowerLipBottomPoints.get(8).y, 2.0)) + sizeMargin;
                                // Unlike the Tilt branch, padding is subtracted and the result
                                // truncated rather than rounded.
                                lipWarpTool.offsetX = (int) ((left - values[2] - photoView.getPaddingLeft()) / values[0]);
                                lipWarpTool.offsetY = (int) ((top - topMargin - values[5] - photoView.getPaddingTop()) / values[4]);
                                int right = (int) ((lipWarpTool.offsetX + size - values[2] - photoView.getPaddingLeft()) / values[0]);
                                int bottom = (int) ((lipWarpTool.offsetY + size - values[5] - photoView.getPaddingTop()) / values[4]);
                                // The patch is kept only if its right and bottom come out at least
                                // 1 and its top-left lies inside sourceBitmap; patchReady is set
                                // before the patch is drawn.
                                if (right >= 1 && bottom >= 1 && lipWarpTool.offsetX < bounds.getWidth()
                                        && lipWarpTool.offsetY < bounds.getHeight()) {
                                    lipWarpTool.patchReady = true;
                                    // A blank patch is filled by drawing sourceBitmap at minus the
                                    // offset, which copies the region starting at (offsetX,
                                    // offsetY). Any part beyond the source stays transparent
                                    // instead of making createBitmap throw.
                                    lipWarpTool.patch = Bitmap.createBitmap(right - lipWarpTool.offsetX, bottom - lipWarpTool.offsetY,
                                            Bitmap.Config.ARGB_8888);
                                    new Canvas(lipWarpTool.patch).drawBitmap(lipWarpTool.sourceBitmap, -lipWarpTool.offsetX,
                                            -lipWarpTool.offsetY, null);
                                    // The grid is square: gridCols is the patch width / 5 capped
                                    // at 10, and both axes use the same count and spacing.
                                    // Example: an 80 px wide patch gives 10 columns, spacing 8,
                                    // 121 points and 242 floats.
                                    int perRow = (lipWarpTool.gridCols = Math.min((int) ((right - lipWarpTool.offsetX) / 5.0f), 10)) + 1;
                                    lipWarpTool.mesh = new float[lipWarpTool.meshLength = perRow * perRow * 2];
                                    lipWarpTool.spacing = (float) lipWarpTool.patch.getWidth() / lipWarpTool.gridCols;
                                    lipWarpTool.patch.getHeight();
                                    // Radius and centre are both half the width, so the circle is
                                    // inscribed in the square grid, and mesh stores displacements
                                    // rather than positions. Example: radius 40 and a point at dx
                                    // 20, dy 0 give distance 20, strength 0.5 and displacement
                                    // (10, 0); points on or beyond the circle get (0, 0).
                                    float radius = lipWarpTool.patch.getWidth() / 2.0f;
                                    float center = lipWarpTool.patch.getWidth() / 2.0f;
                                    // Bulge mesh: points inside the circle get pulled outward, weaker towards the edge
                                    for (int k = 0; k < lipWarpTool.meshLength; k += 2) {
                                        int point = k / 2;
                                        int cols = lipWarpTool.gridCols;
                                        float spacing = lipWarpTool.spacing;
                                        int pointsPerRow = cols + 1;
                                        float dx = point % pointsPerRow * spacing - center;
                                        float dy = point / pointsPerRow * spacing - center;
                                        float distance = (float) Math.sqrt(Math.pow(dy, 2.0) + Math.pow(dx, 2.0));
                                        float[] mesh = lipWarpTool.mesh;
                                        if (distance < radius) {
                                            float strength = (radius - distance) / radius;
                                            mesh[k] = dx * strength;
                                            mesh[k + 1] = strength * dy;
                                        } else {
                                            mesh[k] = 0.0f;
                                            mesh[k + 1] = 0.0f;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                Log.e("HSGDHSV", "MSHGD");
                FaceWarpTool faceWarpTool = (FaceWarpTool) this.target;
                // The face patch is built only while patchReady is false. Width and Narrow build a
                // sine offset mesh in the else branch; every other mode, Lift included, builds a
                // square bulge patch like the lip height and scal branch.
                if (!faceWarpTool.patchReady) {
                    PhotoView photoView = faceWarpTool.photoView;
                    float[] values = faceWarpTool.matrixValues;
                    EditActivity activity = faceWarpTool.activity;
                    Log.e("HSGDHSV", "MSHGD");
                    String warpMode = faceWarpTool.mode;
                    if (!warpMode.equalsIgnoreCase("Width") && !warpMode.equalsIgnoreCase("Narrow")) {
                        boolean lift = warpMode.equalsIgnoreCase("Lift");
                        Bitmap bounds = faceWarpTool.sourceBitmap;
                        float size;
                        float left;
                        float top;
                        // Lift puts the box's top above eye point 0; the other bulge modes put it
                        // below and reach further left. Example with faceHeight 345: the side is
                        // the brow span from point 0 to point 2 plus 60, the left margin is 20 for
                        // Lift and 30 otherwise, and the top is 10 px above or below.
                        if (lift) {
                            double faceHeight = activity.faceHeight;
                            size = (int) (float) Math.sqrt(Math.pow(activity.browPoints.get(0).x - activity.browPoints.get(2).x, 2.0)
                                    + Math.pow(activity.browPoints.get(0).y - activity.browPoints.get(2).y, 2.0))
                                    + (int) (faceHeight * 60.0 / 345.0);
                            left = activity.browPoints.get(0).x - (int) (20.0 * faceHeight / 345.0);
                            top = activity.eyePoints.get(0).y - (int) (activity.faceHeight * 10.0 / 345.0);
                        } else {
                            double faceHeight = activity.faceHeight;
                            size = (int) (float) Math.sqrt(Math.pow(activity.browPoints.get(0).x - activity.browPoints.get(2).x, 2.0)
                                    + Math.pow(activity.browPoints.get(0).y - activity.browPoints.get(2).y, 2.0))
                                    + (int) (60.0 * faceHeight / 345.0);
                            left = activity.browPoints.get(0).x - (int) (faceHeight * 30.0 / 345.0);
                            top = activity.eyePoints.get(0).y + (int) (activity.faceHeight * 10.0 / 345.0);
                        }
                        // Converts with padding subtracted and truncation, as in the lip bulge
                        // branch.
                        faceWarpTool.offsetX = (int) ((left - values[2] - photoView.getPaddingLeft()) / values[0]);
                        faceWarpTool.offsetY = (int) ((top - values[5] - photoView.getPaddingTop()) / values[4]);
                        int right = (int) ((faceWarpTool.offsetX + size - values[2] - photoView.getPaddingLeft()) / values[0]);
                        int bottom = (int) ((faceWarpTool.offsetY + size - values[5] - photoView.getPaddingTop()) / values[4]);
                        // The bulge patch is kept only if right and bottom are at least 1 and the
                        // top-left lies inside sourceBitmap.
                        if (right >= 1 && bottom >= 1 && faceWarpTool.offsetX < bounds.getWidth()
                                && faceWarpTool.offsetY < bounds.getHeight()) {
                            faceWarpTool.patchReady = true;
                            // The patch is filled from workBitmap at minus the offset, so areas
                            // past the bitmap edge stay transparent.
                            faceWarpTool.patch = Bitmap.createBitmap(right - faceWarpTool.offsetX, bottom - faceWarpTool.offsetY,
                                    Bitmap.Config.ARGB_8888);
                            new Canvas(faceWarpTool.patch).drawBitmap(faceWarpTool.workBitmap, -faceWarpTool.offsetX,
                                    -faceWarpTool.offsetY, null);
                            // Square grid as for the lip bulge: at most 10 columns, one per 5 px
                            // of width.
                            int perRow = (faceWarpTool.gridCols = Math.min((int) ((right - faceWarpTool.offsetX) / 5.0f), 10)) + 1;
                            faceWarpTool.mesh = new float[faceWarpTool.meshLength = perRow * perRow * 2];
                            faceWarpTool.spacing = (float) faceWarpTool.patch.getWidth() / faceWarpTool.gridCols;
                            float radius = faceWarpTool.patch.getWidth() / 2.0f;
                            float center = faceWarpTool.patch.getWidth() / 2.0f;
                            // Bulge mesh: points inside the circle get pulled outward, weaker towards the edge
                            for (int k = 0; k < faceWarpTool.meshLength; k += 2) {
                                int point = k / 2;
                                int cols = faceWarpTool.gridCols;
                                float spacing = faceWarpTool.spacing;
                                int pointsPerRow = cols + 1;
                                float dx = point % pointsPerRow * spacing - center;
                                float dy = point / pointsPerRow * spacing - center;
                                float distance = (float) Math.sqrt(Math.pow(dy, 2.0) + Math.pow(dx, 2.0));
                                float[] mesh = faceWarpTool.mesh;
                                if (distance < radius) {
                                    float strength = (radius - distance) / radius;
                                    mesh[k] = dx * strength;
                                    mesh[k + 1] = strength * dy;
                                } else {
                                    mesh[k] = 0.0f;
                                    mesh[k + 1] = 0.0f;
                                }
                            }
                        }
                    } else {
                        // lastMagnitude restarts at 0 with each new patch, which matches a bar at
                        // 100, so the first progress step applies the full change.
                        faceWarpTool.lastMagnitude = 0L;
                        photoView.getImageMatrix().getValues(values);
                        double faceHeight = activity.faceHeight;
                        double browToEye = Math.sqrt(Math.pow(activity.browPoints.get(2).x - activity.eyePoints.get(0).x, 2.0)
                                + Math.pow(activity.browPoints.get(2).y - activity.eyePoints.get(0).y, 2.0));
                        // viewPatchWidth is the patch width in screen pixels: the brow span from
                        // point 0 to point 2, plus 25 px per 345 of faceHeight.
                        faceWarpTool.viewPatchWidth = (int) (float) Math.sqrt(Math.pow(activity.browPoints.get(0).x - activity.browPoints.get(2).x, 2.0)
                                + Math.pow(activity.browPoints.get(0).y - activity.browPoints.get(2).y, 2.0))
                                + (int) (activity.faceHeight * 25.0 / 345.0);
                        // Stored truncated; the patch height below uses the untruncated distance.
                        faceWarpTool.browToEyeDistance = (int) browToEye;
                        // The box starts 10 px per 345 of faceHeight left of brow point 0, and its
                        // top sits browToEye minus 30 px above that point. Example: browToEye 90
                        // and faceHeight 345 put the top 60 px above the brow point, and the patch
                        // is 90 screen pixels tall.
                        float left = activity.browPoints.get(0).x - (int) (faceHeight * 10.0 / 345.0);
                        float top = activity.browPoints.get(0).y - (faceWarpTool.browToEyeDistance - (int) (faceHeight * 30.0 / 345.0));
                        // Rounded, not truncated, and without padding, like the Tilt branches.
                        faceWarpTool.offsetX = Math.round((left - values[2]) / values[0]);
                        faceWarpTool.offsetY = Math.round((top - values[5]) / values[4]);
                        // Both sizes are converted from screen to bitmap pixels by the matrix
                        // scale.
                        int patchWidth = Math.round(faceWarpTool.viewPatchWidth / values[0]);
                        int patchHeight = Math.round((float) browToEye / values[4]);
                        float halfWidth = patchWidth / 2.0f;
                        float halfHeight = patchHeight / 2.0f;
                        int offsetX = faceWarpTool.offsetX;
                        float centerX;
                        if (offsetX < 0) {
                            patchWidth += offsetX;
                            centerX = offsetX + halfWidth;
                            faceWarpTool.offsetX = 0;
                        } else {
                            centerX = halfWidth;
                        }
                        int offsetY = faceWarpTool.offsetY;
                        float shiftY = 0.0f;
                        if (offsetY < 0) {
                            patchHeight += offsetY;
                            faceWarpTool.offsetY = 0;
                            shiftY = -offsetY;
                        }
                        int width = Math.min(patchWidth, faceWarpTool.workBitmap.getWidth() - faceWarpTool.offsetX);
                        int height = Math.min(patchHeight, faceWarpTool.workBitmap.getHeight() - faceWarpTool.offsetY);
                        // Face patches need 30 × 20 px; a smaller one leaves patchReady false.
                        if (width >= 30 && height >= 20) {
                            faceWarpTool.patch = Bitmap.createBitmap(faceWarpTool.workBitmap, faceWarpTool.offsetX, faceWarpTool.offsetY,
                                    width, height);
                            faceWarpTool.gridCols = 10;
                            float cellWidth = width / 10.0f;
                            int rows = Math.min(height / 10, 30);
                            faceWarpTool.meshRows = rows;
                            float cellHeight = (float) height / rows;
                            int length = (rows + 1) * ((faceWarpTool.gridCols + 1) * 2);
                            faceWarpTool.meshLength = length;
                            faceWarpTool.mesh = new float[length];
                            faceWarpTool.offsetMesh = new float[length];
                            for (int k = 0; k < faceWarpTool.meshLength; k += 2) {
                                int point = k / 2;
                                int cols = faceWarpTool.gridCols;
                                int perRow = cols + 1;
                                int column = point % perRow;
                                float x = column * cellWidth;
                                float y = point / perRow * cellHeight;
                                float[] mesh = faceWarpTool.mesh;
                                mesh[k] = x;
                                mesh[k + 1] = y;
                                // As in the sticker mesh, only interior columns get an x offset,
                                // shaped by the same sine over the row position.
                                if (column != 0 && column != cols) {
                                    float[] offsets = faceWarpTool.offsetMesh;
                                    offsets[k] = (x - centerX)
                                            * ((float) Math.sin((y + shiftY) * Math.PI / (halfHeight * 2.0f)) * cellWidth) / halfWidth;
                                }
                            }
                            faceWarpTool.patchReady = true;
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Runs for every progress value the bar reports. fromUser is not checked, so programmatic
     * changes are applied the same way as drags.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                CropBarController cropBarController = (CropBarController) this.target;
                // Nothing happens until a touch start has cut the strips and set dragging.
                if (cropBarController.dragging) {
                    cropBarController.seekBar.setProgress(progress);
                    // Integer math: stepSize 40 and progress 25 give delta 20. Negative progress
                    // gives a negative delta and shrinks the band.
                    int delta = cropBarController.stepSize * progress / 50;
                    // A shrink is accepted while the band stays at least twice handleSlop tall; a
                    // growth only while the top margin can give up delta. Example: stepSize 40,
                    // cropHeight 400, handleSlop 50, margin 60. Progress 50 gives delta 40 and is
                    // accepted; progress 100 gives 80 and is rejected; progress -50 gives -40 and
                    // leaves a 320 px band, which is accepted.
                    if (delta <= 0 && delta * 2 + cropBarController.cropHeight >= cropBarController.handleSlop * 2
                            || cropBarController.margin >= delta && delta > 0) {
                        // Each accepted step is measured from the first-touch layout still held in
                        // margin, offsetY and cropHeight, not from the previous step, so steps
                        // never accumulate. The band grows by delta above and below, and the top
                        // margin gives up delta.
                        cropBarController.pendingMargin = cropBarController.margin - delta;
                        cropBarController.pendingOffsetY = cropBarController.offsetY - delta;
                        cropBarController.pendingHeight = delta * 2 + cropBarController.cropHeight;
                        // The old scaled band is recycled before it is replaced. A band height of
                        // 0 or less leaves scaledBand null and clears the band view.
                        cropBarController.scaledBand.recycle();
                        // seekProgress remembers the last accepted value. The release puts the bar
                        // back on it, so a rejected tail of the drag is undone.
                        cropBarController.seekProgress = progress;
                        cropBarController.scaledBand = null;
                        if (cropBarController.pendingHeight > 0) {
                            // band is always the source of the rescale, so repeated steps never
                            // compound the resampling.
                            cropBarController.scaledBand = Bitmap.createScaledBitmap(cropBarController.band,
                                    cropBarController.resultBitmap.getWidth(), cropBarController.pendingHeight, true);
                        }
                        cropBarController.bandView.setImageBitmap(cropBarController.scaledBand);
                    }
                }
                return;
            }
            case 1: {
                StickerTouchHandler stickerTouchHandler = (StickerTouchHandler) this.target;
                Log.e("TAG", "onProgressChanged: " + stickerTouchHandler.pendingSave);
                // pendingSave false means no patch was cut, so the bar moves without effect.
                if (stickerTouchHandler.pendingSave) {
                    stickerTouchHandler.seekBar.setProgress(progress);
                    // The mesh moves incrementally. delta is the change since the last call, so
                    // the total x shift is meshOffsets * progress / 50: the full offset at 50, none
                    // back at 0.
                    long current = progress;
                    // lastProgress is reset only when a patch is first built, so it carries over
                    // between drags.
                    long delta = current - stickerTouchHandler.lastProgress;
                    stickerTouchHandler.lastProgress = current;
                    // Only x slots move; y values stay on the rest grid.
                    for (int k = 0; k < stickerTouchHandler.historyIndex; k += 2) {
                        float[] mesh = stickerTouchHandler.mesh;
                        float value = mesh[k];
                        mesh[k] = stickerTouchHandler.meshOffsets[k] * delta / 50.0f + value;
                    }
                    int width = stickerTouchHandler.resultBitmap.getWidth();
                    int height = stickerTouchHandler.resultBitmap.getHeight();
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    // A fresh bitmap the patch's size receives the warped patch each call and is
                    // recycled after being composited.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                    if (!bitmap.isMutable()) {
                        Bitmap copy = bitmap.copy(config, true);
                        bitmap.recycle();
                        bitmap = copy;
                    }
                    // meshCols and index give the mesh size. mesh must hold (meshCols + 1) ×
                    // (index + 1) × 2 floats, which is the length allocated at touch start.
                    new Canvas(bitmap).drawBitmapMesh(stickerTouchHandler.resultBitmap, stickerTouchHandler.meshCols,
                            stickerTouchHandler.index, stickerTouchHandler.mesh, 0, null, 0, null);
                    // The warped result is drawn over the same spot each time, always from the
                    // unwarped resultBitmap, so only the mesh carries the accumulated change.
                    stickerTouchHandler.drawCanvas.drawBitmap(bitmap, stickerTouchHandler.patchX, stickerTouchHandler.patchY, null);
                    bitmap.recycle();
                    stickerTouchHandler.photoView.invalidate();
                }
                return;
            }
            case 2: {
                // Redraws the snapshot to erase the previous circle, then draws a new one, so only
                // one preview ring shows.
                MeshWarpTool meshWarpTool = (MeshWarpTool) this.target;
                Bitmap bitmap = meshWarpTool.sourceBitmap;
                meshWarpTool.seekBar.setProgress(progress);
                Bitmap snapshot = meshWarpTool.snapshot;
                if (snapshot != null && !snapshot.isRecycled()) {
                    meshWarpTool.canvas.drawBitmap(meshWarpTool.snapshot, 0.0f, 0.0f, null);
                }
                // radius runs from three cells at 0 to six at 50. Example: cellWidth 10 and
                // progress 25 give (0.5 + 1) × 30 = 45.
                meshWarpTool.radius = (int) ((progress / 50.0f + 1.0f) * (meshWarpTool.cellWidth * 3.0f));
                // The circle is centred on sourceBitmap and skipped when that bitmap is null.
                if (bitmap != null) {
                    meshWarpTool.canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, meshWarpTool.radius,
                            meshWarpTool.circlePaint);
                }
                return;
            }
            case 3: {
                // Modes 3 and 4 map 0 to 100 onto the 0 to 255 alpha range and store it in
                // opacity. Example: progress 40 gives round(102.0) = 102.
                DrawTool drawTool = (DrawTool) this.target;
                drawTool.sizeBar.setProgress(progress);
                int alpha = drawTool.opacity = Math.round(progress * 2.55f);
                drawTool.drawables[1].setAlpha(alpha);
                return;
            }
            case 4: {
                DrawTool drawTool = (DrawTool) this.target;
                drawTool.sizeBar.setProgress(progress);
                int alpha = drawTool.opacity = Math.round(progress * 2.55f);
                drawTool.drawables[1].setAlpha(alpha);
                return;
            }
            case 5: {
                // Mode 5 mirrors mode 1 with drawBitmap as the patch and patchSizeMesh as the row
                // count.
                StickerTouchHandler stickerTouchHandler = (StickerTouchHandler) this.target;
                if (stickerTouchHandler.pendingSave) {
                    stickerTouchHandler.seekBar.setProgress(progress);
                    long current = progress;
                    // The subtraction is reversed from mode 1, so the same bar movement shifts the
                    // mesh the other way. Example: 0 to 25 gives delta -25 and moves each interior
                    // point by minus half its offset.
                    long delta = stickerTouchHandler.lastProgress - current;
                    stickerTouchHandler.lastProgress = current;
                    for (int k = 0; k < stickerTouchHandler.index; k += 2) {
                        float[] mesh = stickerTouchHandler.mesh;
                        float value = mesh[k];
                        mesh[k] = stickerTouchHandler.meshOffsets[k] * delta / 50.0f + value;
                    }
                    int width = stickerTouchHandler.drawBitmap.getWidth();
                    int height = stickerTouchHandler.drawBitmap.getHeight();
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                    if (!bitmap.isMutable()) {
                        Bitmap copy = bitmap.copy(config, true);
                        bitmap.recycle();
                        bitmap = copy;
                    }
                    new Canvas(bitmap).drawBitmapMesh(stickerTouchHandler.drawBitmap, stickerTouchHandler.meshCols,
                            stickerTouchHandler.patchSizeMesh, stickerTouchHandler.mesh, 0, null, 0, null);
                    stickerTouchHandler.drawCanvas.drawBitmap(bitmap, stickerTouchHandler.patchX, stickerTouchHandler.patchY, null);
                    bitmap.recycle();
                    stickerTouchHandler.photoView.invalidate();
                }
                return;
            }
            case 6: {
                // The bar is centred at 100: offset is the signed distance from it, and forward
                // marks the upper half.
                int offset = progress - 100;
                EyeWarpTool eyeWarpTool = (EyeWarpTool) this.target;
                String warpMode = eyeWarpTool.mode;
                // Without a patch the movement is ignored.
                if (eyeWarpTool.patchReady) {
                    Log.e("PROGRESSSSSSSSSSSSS", offset + ":::");
                    // delta is the previous magnitude minus the new one, so moving away from 100
                    // gives a negative step. lastMagnitude keeps the magnitude.
                    long delta = eyeWarpTool.lastMagnitude - Math.abs(offset);
                    eyeWarpTool.lastMagnitude = Math.abs(offset);
                    boolean forward = offset >= 0;
                    // Scal and Stretch pass the magnitude and direction, not the delta, so those
                    // helpers get the absolute bar position on each call.
                    if (warpMode.equalsIgnoreCase("Scal")) {
                        EyeWarpTool.applyLeftMesh(eyeWarpTool, Math.abs(offset), forward);
                        EyeWarpTool.applyRightMesh(eyeWarpTool, Math.abs(offset), forward);
                    } else if (warpMode.equalsIgnoreCase("Stretch")) {
                        EyeWarpTool.applyLeftMesh(eyeWarpTool, Math.abs(offset), forward);
                        EyeWarpTool.applyRightMesh(eyeWarpTool, Math.abs(offset), forward);
                    } else if (warpMode.equalsIgnoreCase("Tilt")) {
                        Log.e("TAG", "onProgressChanged: Tilt");
                        // Each step adds offset × delta / 120, with the sign set by forward.
                        // Example: moving from 100 to 130 gives delta -30, so a left-eye point
                        // moves by plus a quarter of its offset; returning to 100 gives delta 30
                        // and takes it back.
                        for (int k = 0; k < eyeWarpTool.leftMeshLength; k += 2) {
                            float[] mesh = eyeWarpTool.leftMesh;
                            float[] offsets = eyeWarpTool.leftOffsets;
                            float step = delta;
                            if (forward) {
                                mesh[k] = mesh[k] - offsets[k] * step / 120.0f;
                                mesh[k + 1] -= offsets[k + 1] * step / 120.0f;
                            } else {
                                mesh[k] = offsets[k] * step / 120.0f + mesh[k];
                                mesh[k + 1] = offsets[k + 1] * step / 120.0f + mesh[k + 1];
                            }
                        }
                        // Only an eye whose patch was cut is drawn: the other may lie off the photo.
                        if (eyeWarpTool.leftPatch != null) {
                            // A blank bitmap the patch's size receives the warped patch, is
                            // composited at the patch's offset on workCanvas, then recycled.
                            int width = eyeWarpTool.leftPatch.getWidth();
                            int height = eyeWarpTool.leftPatch.getHeight();
                            Bitmap.Config config = Bitmap.Config.ARGB_8888;
                            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                            if (!bitmap.isMutable()) {
                                Bitmap copy = bitmap.copy(config, true);
                                bitmap.recycle();
                                bitmap = copy;
                            }
                            new Canvas(bitmap).drawBitmapMesh(eyeWarpTool.leftPatch, eyeWarpTool.leftCols, eyeWarpTool.leftRows,
                                    eyeWarpTool.leftMesh, 0, null, 0, null);
                            eyeWarpTool.workCanvas.drawBitmap(bitmap, eyeWarpTool.leftOffsetX, eyeWarpTool.leftOffsetY, null);
                            bitmap.recycle();
                        }
                        // The right eye applies the step with the opposite sign, so the two eyes
                        // turn in mirror directions.
                        for (int k = 0; k < eyeWarpTool.rightMeshLength; k += 2) {
                            float[] mesh = eyeWarpTool.rightMesh;
                            float[] offsets = eyeWarpTool.rightOffsets;
                            float step = delta;
                            if (forward) {
                                mesh[k] = offsets[k] * step / 120.0f + mesh[k];
                                mesh[k + 1] = offsets[k + 1] * step / 120.0f + mesh[k + 1];
                            } else {
                                mesh[k] = mesh[k] - offsets[k] * step / 120.0f;
                                mesh[k + 1] -= offsets[k + 1] * step / 120.0f;
                            }
                        }
                        if (eyeWarpTool.rightPatch != null) {
                            int rightWidth = eyeWarpTool.rightPatch.getWidth();
                            int rightHeight = eyeWarpTool.rightPatch.getHeight();
                            Bitmap.Config rightConfig = Bitmap.Config.ARGB_8888;
                            Bitmap rightBitmap = Bitmap.createBitmap(rightWidth, rightHeight, rightConfig);
                            if (!rightBitmap.isMutable()) {
                                Bitmap copy = rightBitmap.copy(rightConfig, true);
                                rightBitmap.recycle();
                                rightBitmap = copy;
                            }
                            new Canvas(rightBitmap).drawBitmapMesh(eyeWarpTool.rightPatch, eyeWarpTool.rightCols, eyeWarpTool.rightRows,
                                    eyeWarpTool.rightMesh, 0, null, 0, null);
                            eyeWarpTool.workCanvas.drawBitmap(rightBitmap, eyeWarpTool.rightOffsetX, eyeWarpTool.rightOffsetY, null);
                            rightBitmap.recycle();
                        }
                        eyeWarpTool.photoView.invalidate();
                    }
                }
                return;
            }
            case 7: {
                int offset = progress - 100;
                LipWarpTool lipWarpTool = (LipWarpTool) this.target;
                String warpMode = lipWarpTool.mode;
                Log.e("TAG", "onProgressChanged:isEditMode " + warpMode);
                // Only height and scal are redrawn here; other lip modes leave the canvas as it
                // is.
                if (lipWarpTool.patchReady) {
                    Log.e("TAG", "onProgressChanged:isEditMode " + warpMode);
                    int grow = offset >= 0 ? 1 : 0;
                    if (warpMode.equalsIgnoreCase("height") || warpMode.equalsIgnoreCase("scal")) {
                        Log.e("TAG", "onProgressChanged: " + warpMode);
                        // Unlike the incremental modes, positions are rebuilt from the rest grid
                        // on each call: rest point plus displacement × |offset| / 200, added above
                        // 100 and subtracted below. Example: displacement (10, 0) at progress 160
                        // gives factor 0.3 and x + 3; at progress 40 it gives x - 3.
                        int amount = Math.abs(offset);
                        float[] warped = new float[lipWarpTool.meshLength];
                        for (int k = 0; k < lipWarpTool.meshLength; k += 2) {
                            int point = k / 2;
                            int cols = lipWarpTool.gridCols;
                            float spacing = lipWarpTool.spacing;
                            int perRow = cols + 1;
                            float x = point % perRow * spacing;
                            float y = point / perRow * spacing;
                            float factor = amount / 200.0f;
                            if (grow != 0) {
                                // height moves only y; scal moves both coordinates.
                                if (warpMode.equalsIgnoreCase("height")) {
                                    warped[k] = x;
                                    warped[k + 1] = lipWarpTool.mesh[k + 1] * factor + y;
                                } else if (warpMode.equalsIgnoreCase("scal")) {
                                    float[] mesh = lipWarpTool.mesh;
                                    warped[k] = mesh[k] * factor + x;
                                    warped[k + 1] = mesh[k + 1] * factor + y;
                                }
                            } else if (warpMode.equalsIgnoreCase("height")) {
                                warped[k] = x;
                                warped[k + 1] = y - lipWarpTool.mesh[k + 1] * factor;
                            } else if (warpMode.equalsIgnoreCase("scal")) {
                                float[] mesh = lipWarpTool.mesh;
                                warped[k] = x - mesh[k] * factor;
                                warped[k + 1] = y - mesh[k + 1] * factor;
                            }
                        }
                        int width = lipWarpTool.patch.getWidth();
                        int height = lipWarpTool.patch.getHeight();
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                        if (!bitmap.isMutable()) {
                            bitmap.recycle();
                            bitmap = lipWarpTool.patch.copy(config, true);
                        }
                        int cols = lipWarpTool.gridCols;
                        // Both grid dimensions are gridCols, matching the square grid built at
                        // touch start.
                        new Canvas(bitmap).drawBitmapMesh(lipWarpTool.patch, cols, cols, warped, 0, null, 0, null);
                        // The warped patch is drawn over the same place on workCanvas each call,
                        // always from the untouched patch.
                        lipWarpTool.workCanvas.drawBitmap(bitmap, lipWarpTool.offsetX, lipWarpTool.offsetY, null);
                        bitmap.recycle();
                        lipWarpTool.photoView.invalidate();
                    }
                }
                return;
            }
            case 8: {
                // Lift and the other bulge modes go through applyMesh; Width and Narrow move the
                // sine offset mesh step by step.
                FaceWarpTool faceWarpTool = (FaceWarpTool) this.target;
                String warpMode = faceWarpTool.mode;
                if (faceWarpTool.patchReady) {
                    Log.e("HSGDHSV", "MSHGD");
                    int offset = progress - 100;
                    boolean forward = offset >= 0;
                    int amount = Math.abs(offset);
                    long current = amount;
                    // lastMagnitude holds the last magnitude, and delta is the previous magnitude
                    // minus the current one.
                    long delta = faceWarpTool.lastMagnitude - current;
                    faceWarpTool.lastMagnitude = current;
                    if (!warpMode.equalsIgnoreCase("Width") && !warpMode.equalsIgnoreCase("Narrow")) {
                        if (warpMode.equalsIgnoreCase("Lift")) {
                            FaceWarpTool.applyMesh(faceWarpTool, amount, forward);
                        } else {
                            FaceWarpTool.applyMesh(faceWarpTool, amount, forward);
                        }
                    } else {
                        for (int k = 0; k < faceWarpTool.meshLength; k += 2) {
                            float[] mesh = faceWarpTool.mesh;
                            // divisor scales the step with face size. Example: faceHeight 345
                            // gives 80, so moving from 100 to 140 applies 40 / 80, half of each
                            // offset.
                            int divisor = (int) (faceWarpTool.activity.faceHeight * 80.0 / 345.0);
                            // Offsets point away from centerX. In Narrow, moving away from 100 on
                            // the upper side gives a negative delta, so adding pulls points toward
                            // the centre; Width uses the opposite sign and pushes them out.
                            if (warpMode.equalsIgnoreCase("Narrow")) {
                                if (forward) {
                                    float value = mesh[k];
                                    mesh[k] = faceWarpTool.offsetMesh[k] * delta / divisor + value;
                                } else {
                                    mesh[k] -= faceWarpTool.offsetMesh[k] * delta / divisor;
                                }
                            } else if (forward) {
                                mesh[k] -= faceWarpTool.offsetMesh[k] * delta / divisor;
                            } else {
                                float value = mesh[k];
                                mesh[k] = faceWarpTool.offsetMesh[k] * delta / divisor + value;
                            }
                        }
                        // The warped patch is rebuilt from the untouched patch and composited at
                        // its offset.
                        int width = faceWarpTool.patch.getWidth();
                        int height = faceWarpTool.patch.getHeight();
                        Bitmap.Config config = Bitmap.Config.ARGB_8888;
                        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                        if (!bitmap.isMutable()) {
                            Bitmap copy = bitmap.copy(config, true);
                            bitmap.recycle();
                            bitmap = copy;
                        }
                        new Canvas(bitmap).drawBitmapMesh(faceWarpTool.patch, faceWarpTool.gridCols, faceWarpTool.meshRows,
                                faceWarpTool.mesh, 0, null, 0, null);
                        faceWarpTool.workCanvas.drawBitmap(bitmap, faceWarpTool.offsetX, faceWarpTool.offsetY, null);
                        bitmap.recycle();
                        faceWarpTool.photoView.invalidate();
                    }
                }
                return;
            }
            case 9: {
                // Sets overlay alpha for the style held in ColorPalette.selectedStyle, compared
                // ignoring case. Each style adds its own base: progress 50 gives 200 for
                // TYPE_COLOR and TYPE_EYE, 250 for TYPE_BROW_A/B and TYPE_LASH_A/B, and 150 for
                // TYPE_BLUSH_A/B.
                MakeupBottomSheet makeupBottomSheet = (MakeupBottomSheet) this.target;
                ItemClickHandler itemClickHandler = makeupBottomSheet.callback;
                String selectedType = ColorPalette.selectedStyle;
                EditActivity editActivity = itemClickHandler.getActivity();
                Log.e("TAG", "onProgressChange:gfgfg " + selectedType);
                if (StringsKt.equals(ColorPalette.selectedStyle, ColorPalette.TYPE_COLOR, true)) {
                    // Both eyeball images get the same alpha; a null view is skipped.
                    int alpha = progress * 2 + 100;
                    ImageView overlay = editActivity.leftEyeballImage;
                    Log.e("SMDHGVBSCVSBCD", (overlay != null ? Integer.valueOf(overlay.getImageAlpha()) : null) + "::" + alpha);
                    ImageView overlayA = editActivity.leftEyeballImage;
                    if (overlayA != null) {
                        overlayA.setImageAlpha(alpha);
                        Log.e("SMDHGVBSCVSBCD", overlayA.getImageAlpha() + "::");
                    }
                    ImageView overlayB = editActivity.rightEyeballImage;
                    if (overlayB != null) {
                        overlayB.setImageAlpha(alpha);
                    }
                } else if (StringsKt.equals(ColorPalette.selectedStyle, ColorPalette.TYPE_EYE, true)) {
                    // Gets the eyeball_back1 drawable, gives it a 4 px stroke in eyeballColor and
                    // the alpha, and sets that one object as the background of both rings.
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    Drawable drawable = editActivity.getResources().getDrawable(R.drawable.eyeball_back1);
                    GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                    gradientDrawable.setStroke(4, Color.parseColor(editActivity.eyeballColor));
                    gradientDrawable.setAlpha(progress * 2 + 100);
                    View backgroundA = editActivity.leftEyeballRing;
                    if (backgroundA != null) {
                        backgroundA.setBackground(gradientDrawable);
                    }
                    View backgroundB = editActivity.rightEyeballRing;
                    if (backgroundB != null) {
                        backgroundB.setBackground(gradientDrawable);
                    }
                } else if (StringsKt.equals(ColorPalette.selectedStyle, ColorPalette.TYPE_BROW_A, true)
                        || StringsKt.equals(ColorPalette.selectedStyle, ColorPalette.TYPE_BROW_B, true)) {
                    int alpha = progress * 2 + 150;
                    ImageView browA = editActivity.leftEyebrowView;
                    if (browA != null) {
                        browA.setImageAlpha(alpha);
                    }
                    ImageView browB = editActivity.rightEyebrowView;
                    if (browB != null) {
                        browB.setImageAlpha(alpha);
                    }
                } else if (StringsKt.equals(ColorPalette.selectedStyle, ColorPalette.TYPE_LASH_A, true)
                        || StringsKt.equals(ColorPalette.selectedStyle, ColorPalette.TYPE_LASH_B, true)) {
                    Log.e("TAG", "onProgressChange: dsdsdsdsd" + ColorPalette.selectedStyle);
                    int alpha = progress * 2 + 150;
                    ImageView lashA = editActivity.firstAccentView;
                    if (lashA != null) {
                        lashA.setImageAlpha(alpha);
                    }
                    ImageView lashB = editActivity.secondAccentView;
                    if (lashB != null) {
                        lashB.setImageAlpha(alpha);
                    }
                } else if (StringsKt.equals(ColorPalette.selectedStyle, ColorPalette.TYPE_BLUSH_A, true)
                        || StringsKt.equals(ColorPalette.selectedStyle, ColorPalette.TYPE_BLUSH_B, true)) {
                    int alpha = progress * 2 + 50;
                    ImageView blushA = editActivity.firstOutlineView;
                    if (blushA != null) {
                        blushA.setImageAlpha(alpha);
                    }
                    ImageView blushB = editActivity.secondOutlineView;
                    if (blushB != null) {
                        blushB.setImageAlpha(alpha);
                    }
                }
                return;
            }
            case 10: {
                // Each progress value launches a new RetouchTask in the fragment's lifecycle
                // scope, passing the bar; this method neither cancels nor waits for earlier
                // launches. Work in that scope is cancelled when the fragment's lifecycle is
                // destroyed.
                RetouchFragment retouchFragment = (RetouchFragment) this.target;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(retouchFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new RetouchTask(retouchFragment, seekBar));
                return;
            }
            case 11: {
                // Redraws the mask from a fresh mutable copy of sourceBitmap on each call, so
                // earlier alphas never stack. The copy replaces bitmap and canvas and becomes the
                // photo view's image.
                MaskDrawer maskDrawer = (MaskDrawer) this.target;
                maskDrawer.seekBar.setProgress(progress);
                maskDrawer.bitmap = maskDrawer.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                maskDrawer.canvas = new Canvas(maskDrawer.bitmap);
                maskDrawer.alpha = progress;
                Paint paint = new Paint();
                paint.setColor(Color.parseColor(maskDrawer.color));
                paint.setStrokeWidth(1.0f);
                // setAlpha comes after setColor because setColor also sets the paint's alpha. The
                // bar value, used directly as a 0 to 255 alpha, therefore wins over the colour's
                // own alpha.
                paint.setAlpha(progress);
                // The path is drawn once per call onto the copy, so the photo shows the source
                // plus one layer at the current alpha.
                maskDrawer.canvas.drawPath(maskDrawer.path, paint);
                maskDrawer.photoView.setImageBitmap(maskDrawer.bitmap);
                return;
            }
            default: {
                // Covers every mode without its own case and does what mode 11 does, plus drawing
                // viewOrPath with the same paint before the image is set.
                MaskDrawer maskDrawer = (MaskDrawer) this.target;
                maskDrawer.seekBar.setProgress(progress);
                maskDrawer.bitmap = maskDrawer.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                maskDrawer.canvas = new Canvas(maskDrawer.bitmap);
                maskDrawer.alpha = progress;
                Paint paint = new Paint();
                paint.setColor(Color.parseColor(maskDrawer.color));
                paint.setStrokeWidth(1.0f);
                paint.setAlpha(progress);
                maskDrawer.canvas.drawPath(maskDrawer.path, paint);
                // The default branch also draws viewOrPath, the second lip path.
                maskDrawer.canvas.drawPath((Path) maskDrawer.viewOrPath, paint);
                maskDrawer.photoView.setImageBitmap(maskDrawer.bitmap);
                return;
            }
        }
    }

    /**
     * Ends a drag. It restores touch handling and the crop overlay, keeps or recycles the per-drag
     * bitmaps, and resets the bar for warp modes that never got a patch.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                CropBarController cropBarController = (CropBarController) this.target;
                ProgressBar progressBar = cropBarController.seekBar;
                PhotoView photoView = cropBarController.photoView;
                // Gives photo touches back to the crop controller.
                photoView.getAttacher().touchListener = cropBarController;
                // Rebuilds the overlay from the pending layout. The upper strip goes at
                // pendingMargin, the rescaled band at pendingOffsetY, and the lower strip directly
                // under the band at pendingOffsetY + pendingHeight.
                cropBarController.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                Bitmap upperStrip = cropBarController.upperStrip;
                if (upperStrip != null) {
                    cropBarController.canvas.drawBitmap(upperStrip, 0.0f, cropBarController.pendingMargin, null);
                }
                cropBarController.canvas.drawBitmap(cropBarController.scaledBand, 0.0f, cropBarController.pendingOffsetY, null);
                Bitmap lowerStrip = cropBarController.lowerStrip;
                if (lowerStrip != null) {
                    cropBarController.canvas.drawBitmap(lowerStrip, 0.0f, cropBarController.pendingOffsetY + cropBarController.pendingHeight, null);
                }
                int newTop = cropBarController.pendingOffsetY;
                int oldTop = cropBarController.offsetY;
                // An unchanged layout ends the crop session: dragging goes false, the bar target
                // goes to 0 and all four cuts are recycled, so the next touch cuts fresh ones.
                // Example: after a drag to 50 is committed, a second drag back to 0 gives delta 0,
                // leaves pending equal to the first-touch layout, and ends the session here.
                if (newTop == oldTop && cropBarController.pendingHeight == cropBarController.cropHeight) {
                    cropBarController.dragging = false;
                    cropBarController.seekProgress = 0;
                    Bitmap upper = cropBarController.upperStrip;
                    if (upper != null) {
                        upper.recycle();
                    }
                    cropBarController.band.recycle();
                    cropBarController.scaledBand.recycle();
                    Bitmap lower = cropBarController.lowerStrip;
                    if (lower != null) {
                        lower.recycle();
                    }
                } else {
                    // A changed layout is committed by swapping. margin, offsetY and cropHeight
                    // take the new values, and the pending fields keep the first-touch layout,
                    // which the next touch start swaps back.
                    int margin = cropBarController.margin;
                    cropBarController.margin = cropBarController.pendingMargin;
                    cropBarController.pendingMargin = margin;
                    cropBarController.offsetY = newTop;
                    cropBarController.pendingOffsetY = oldTop;
                    int cropHeight = cropBarController.cropHeight;
                    cropBarController.cropHeight = cropBarController.pendingHeight;
                    cropBarController.pendingHeight = cropHeight;
                    View containerLayout = cropBarController.containerLayout;
                    float baseTranslationY = cropBarController.baseTranslationY;
                    // The live container is moved to the band's new top at the view's minimum
                    // scale. Example: minimum scale 0.5, newTop 260, baseTranslationY 100 and
                    // translationOffset 20 give 210.
                    containerLayout.setTranslationY(photoView.getMinimumScale() * newTop + baseTranslationY
                            - cropBarController.translationOffset);
                    ViewGroup.LayoutParams layoutParams = cropBarController.bandMask.getLayoutParams();
                    float frameHeight = cropBarController.cropHeight;
                    // bandMask height follows the committed band height at the same scale, e.g.
                    // 480 × 0.5 = 240.
                    layoutParams.height = (int) (photoView.getMinimumScale() * frameHeight);
                    cropBarController.bandMask.requestLayout();
                }
                // Puts the bar back on the last accepted step, or on 0 when the session ended.
                progressBar.setProgress(cropBarController.seekProgress);
                progressBar.setProgress(cropBarController.seekProgress);
                photoView.invalidate();
                // Undoes the visibility switch made at touch start.
                cropBarController.containerLayout.setVisibility(View.VISIBLE);
                cropBarController.panelLayout.setVisibility(View.INVISIBLE);
                return;
            }
            case 1: {
                // Modes 1 and 5 reset the bar only when no patch was cut, so a value that changed
                // nothing is not left showing; the sticker frame reappears in every case.
                StickerTouchHandler stickerTouchHandler = (StickerTouchHandler) this.target;
                ProgressBar progressBar = stickerTouchHandler.seekBar;
                if (!stickerTouchHandler.pendingSave) {
                    progressBar.setProgress(0);
                    progressBar.setProgress(0);
                }
                stickerTouchHandler.stickerLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                MeshWarpTool meshWarpTool = (MeshWarpTool) this.target;
                PhotoView photoView = meshWarpTool.photoView;
                Bitmap snapshot = meshWarpTool.snapshot;
                // Redrawing the snapshot removes the preview circle from the canvas.
                if (snapshot != null && !snapshot.isRecycled()) {
                    meshWarpTool.canvas.drawBitmap(meshWarpTool.snapshot, 0.0f, 0.0f, null);
                }
                // Unless dragging is set, the snapshot is recycled here, and the next touch start
                // recopies it.
                if (!meshWarpTool.dragging) {
                    Bitmap current = meshWarpTool.snapshot;
                    if (current != null && !current.isRecycled()) {
                        meshWarpTool.snapshot.recycle();
                    }
                }
                photoView.invalidate();
                // Gives photo touches back to the mesh tool.
                photoView.getAttacher().touchListener = meshWarpTool;
                return;
            }
            case 3:
            case 4:
                break;
            case 5: {
                StickerTouchHandler stickerTouchHandler = (StickerTouchHandler) this.target;
                ProgressBar progressBar = stickerTouchHandler.seekBar;
                if (!stickerTouchHandler.pendingSave) {
                    progressBar.setProgress(0);
                    progressBar.setProgress(0);
                }
                stickerTouchHandler.stickerLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 6: {
                // Modes 6 to 8 reset the bar to 0 only when no patch was built. Otherwise the bar
                // keeps its value and the patch stays ready for the next drag.
                EyeWarpTool eyeWarpTool = (EyeWarpTool) this.target;
                ProgressBar progressBar = eyeWarpTool.seekBar;
                if (!eyeWarpTool.patchReady) {
                    progressBar.setProgress(0);
                    progressBar.setProgress(0);
                }
                return;
            }
            case 7: {
                LipWarpTool lipWarpTool = (LipWarpTool) this.target;
                ProgressBar progressBar = lipWarpTool.seekBar;
                if (!lipWarpTool.patchReady) {
                    progressBar.setProgress(0);
                    progressBar.setProgress(0);
                }
                return;
            }
            case 8: {
                FaceWarpTool faceWarpTool = (FaceWarpTool) this.target;
                ProgressBar progressBar = faceWarpTool.seekBar;
                if (!faceWarpTool.patchReady) {
                    progressBar.setProgress(0);
                    progressBar.setProgress(0);
                }
                return;
            }
            default:
                return;
        }
    }
}
