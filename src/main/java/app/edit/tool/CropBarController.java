/*
 * Crops the source image to the rows between two equal margins, and drives a draggable horizontal
 * band over it. Gestures arrive through onTouch as action codes. Code 0 starts a gesture and picks
 * whether the band's top edge, body or bottom edge is dragged. Code 1 moves that part while
 * keeping the band inside the margins, and code 2 ends the gesture. offsetY and cropHeight hold
 * the band in source-bitmap pixels and are scaled by the view's minimum scale on screen. A saving
 * close swaps the cropped bitmap into the activity, and every close ends in release, which deletes
 * step files and removes the tool's views.
 */
package app.edit.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.editor.ToolCloseListener;
import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.photoview.PhotoView;
import app.history.HistoryStep;
import app.save.SaveTask;
import app.touch.ToolTouchListener;

import java.util.ArrayList;

public final class CropBarController implements ToolCloseListener, ToolTouchListener {

    public EditActivity editActivity;
    public PhotoView photoView;
    public Bitmap sourceBitmap;
    public ArrayList history;
    public Bitmap resultBitmap;
    public SeekBar seekBar;
    public ConstraintLayout containerLayout;
    public FrameLayout frameLayout;
    public LinearLayout panelLayout;
    public ImageView lowerStripView;
    public ImageView bandMask;
    public ImageView upperStripView;
    public ImageView bandView;
    public Canvas canvas;
    public Bitmap cropBitmap;
    /**
     * Touch tolerance in bitmap pixels around each band edge; resizing also never shrinks the band
     * below twice this value.
     */
    public int handleSlop;
    public int pendingMargin;
    /**
     * Rows trimmed from both top and bottom on save; moves and resizes keep the band between
     * margin and the bitmap height minus margin.
     */
    public int margin;
    public int stepSize;
    public int pendingOffsetY;
    public int arrowHalfWidth;
    public int translationOffset;
    public float baseTranslationY;
    public int pendingHeight;
    /**
     * Band height in source-bitmap pixels; offsetY is the band's top row.
     */
    public int cropHeight;
    public int offsetY;
    public Bitmap upperStrip;
    public Bitmap band;
    public Bitmap scaledBand;
    public Bitmap lowerStrip;
    public int seekProgress;
    /**
     * Index of the current history step, -1 after release; maxHistory is the highest step that has
     * a tool_N.png file.
     */
    public int historyIndex;
    public int maxHistory;
    public float lastY;
    /**
     * When true, the strip bitmaps hold an unsaved step that the next touch on the band commits.
     */
    public boolean dragging;
    public boolean touching;
    public int dragMode; // 0 = top, 1 = move, 2 = bottom, -1 = none

    @Override
    public final void onToolClosed(int position, boolean save) {
        String tag = "TAG";
        Log.e(tag, "onBackPressedmmmmmmmmmmm: " + position);
        if (save) {
            EditActivity activity = editActivity;
            Bitmap source = sourceBitmap;
            if (source != null && !source.isRecycled()) {
                // Cut the margin off the top and bottom of the source image.
                int height = sourceBitmap.getHeight();
                int margin = this.margin;
                // For a 1000-pixel-high source and margin 100, croppedHeight is 800 and rows 100
                // to 899 are kept; if the margins leave no rows, nothing is applied but release
                // still runs.
                int croppedHeight = height - margin * 2;
                if (croppedHeight > 0) {
                    Bitmap full = sourceBitmap;
                    Bitmap bitmap = Bitmap.createBitmap(full, 0, margin, full.getWidth(), croppedHeight);
                    // createBitmap may return an immutable bitmap, so a mutable ARGB_8888 copy
                    // keeps the activity's current bitmap mutable.
                    if (!bitmap.isMutable()) {
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    Bitmap previous = activity.currentBitmap;
                    activity.currentBitmap = bitmap;
                    // The old bitmap is recycled only after the activity points at the new one, so
                    // the activity never holds a recycled bitmap.
                    if (previous != null && !previous.isRecycled()) {
                        previous.recycle();
                    }
                    resultBitmap = bitmap;
                    activity.refreshImage();
                }
            }
            release();
        } else {
            release();
        }
    }

    @Override
    public final void onTouch(int action, float x, float y, float progress) {
        SeekBar seekBar = this.seekBar;
        PhotoView photoView = this.photoView;
        if (action != 0) {
            if (action == 1) {
                if (touching) {
                    if (dragMode == 0) {
                        // dy is negative when the finger moves down, which shrinks the band from
                        // the top while offsetY moves by the same amount so the bottom stays put.
                        // Example: offsetY 200, cropHeight 300, lastY 200, y 230 gives cropHeight
                        // 270, offsetY 230, bottom still 500.
                        float dy = lastY - y;
                        int height = cropHeight;
                        if (dy < 0) {
                            // Once the shrink would leave less than twice handleSlop, the drag is
                            // handed over to the bottom edge.
                            if (lastY + height - y >= handleSlop * 2) {
                                cropHeight = (int) (height + dy);
                                offsetY = (offsetY + height) - cropHeight;
                                bandMask.getLayoutParams().height = (int) (cropHeight * photoView.getMinimumScale());
                                // On-screen placement is the bitmap offset times the minimum
                                // scale, added to baseTranslationY and reduced by
                                // translationOffset.
                                containerLayout.setTranslationY((baseTranslationY + offsetY * photoView.getMinimumScale()) - translationOffset);
                            } else {
                                dragMode = 2;
                            }
                        } else {
                            // Moving up grows the band, capped so its top never rises above
                            // margin: with offsetY 150, cropHeight 300 and margin 100 the height
                            // can reach at most 350.
                            cropHeight = Math.min(offsetY + height - margin, (int) (height + lastY - y));
                            offsetY -= cropHeight - height;
                            bandMask.getLayoutParams().height = (int) (cropHeight * photoView.getMinimumScale());
                            containerLayout.setTranslationY((baseTranslationY + offsetY * photoView.getMinimumScale()) - translationOffset);
                        }
                        bandMask.requestLayout();
                    } else if (dragMode == 1) {
                        // Upward moves stop the top at margin; downward moves stop the bottom at
                        // the bitmap height minus margin.
                        if (lastY - y > 0) {
                            offsetY = (int) Math.max(margin, (offsetY + y) - lastY);
                        } else {
                            offsetY = (int) Math.min((sourceBitmap.getHeight() - margin) - cropHeight, (offsetY + y) - lastY);
                        }
                        containerLayout.setTranslationY((baseTranslationY + offsetY * photoView.getMinimumScale()) - translationOffset);
                    } else if (dragMode == 2) {
                        float dy = lastY - y;
                        if (dy <= 0) {
                            // Dragging the bottom edge down grows the band until its bottom
                            // reaches the bitmap height minus margin.
                            cropHeight = Math.min(sourceBitmap.getHeight() - margin - offsetY, (int) (cropHeight + y - lastY));
                            bandMask.getLayoutParams().height = (int) (cropHeight * photoView.getMinimumScale());
                        } else if (cropHeight - lastY + y >= handleSlop * 2) {
                            cropHeight = (int) (cropHeight - dy);
                            bandMask.getLayoutParams().height = (int) (cropHeight * photoView.getMinimumScale());
                        } else {
                            dragMode = 0;
                        }
                        bandMask.requestLayout();
                    }
                    // Each move is measured from the previous one, not from where the gesture
                    // began.
                    lastY = y;
                }
            } else if (action == 2) {
                // Ending a gesture re-enables the seek bar and hides the band mask.
                touching = false;
                seekBar.setEnabled(true);
                bandMask.setVisibility(View.INVISIBLE);
            }
        } else {
            touching = true;
            seekBar.setEnabled(false);
            // A touch inside the band or within handleSlop of it shows the mask and, if a step is
            // pending, commits it first.
            if (y >= offsetY - handleSlop && y <= offsetY + cropHeight + handleSlop) {
                bandMask.setVisibility(View.VISIBLE);
                ArrayList historyList = history;
                if (dragging) {
                    dragging = false;
                    seekBar.setProgress(0);
                    seekBar.setProgress(0);
                    seekProgress = 0;
                    // Committing drops redo steps: with historyIndex 2 and maxHistory 4 the new
                    // index is 3, tool_3 and tool_4 go with the last two history entries, then a
                    // new step is added and saved as tool_3.png.
                    int index = historyIndex + 1;
                    historyIndex = index;
                    for (int i = index; i <= maxHistory; i++) {
                        editActivity.deleteFile("tool_" + i + ".png");
                        historyList.remove(historyList.size() - 1);
                    }
                    maxHistory = historyIndex;
                    historyList.add(new HistoryStep(0));
                    String filename = "tool_" + historyIndex + ".png";
                    // The band is copied before it is recycled because the save thread works on
                    // the copy.
                    Bitmap copy = band.copy(Bitmap.Config.ARGB_8888, true);
                    new Thread(new SaveTask(this, filename, copy, 9)).start();
                    Bitmap bmp = upperStrip;
                    // With dragging now false, release skips recycling these strips again.
                    if (bmp != null) bmp.recycle();
                    band.recycle();
                    bmp = lowerStrip;
                    if (bmp != null) bmp.recycle();
                    bmp = scaledBand;
                    bmp.recycle();
                }
            }
            // determine drag mode based on touch position relative to handles
            if (y >= offsetY - handleSlop && y <= offsetY + handleSlop) {
                dragMode = 0; // top handle area
            } else if (y <= offsetY + handleSlop || y >= offsetY + cropHeight - handleSlop) {
                if (y < offsetY + cropHeight - handleSlop || y > offsetY + cropHeight + handleSlop) {
                    dragMode = -1;
                } else {
                    dragMode = 2;
                }
            } else {
                dragMode = 1;
            }
            lastY = y;
        }
    }

    public final void release() {
        PhotoView photoView = this.photoView;
        // Deletes every step file from tool_0 to maxHistory, and historyIndex -1 leaves no current
        // step.
        for (int i = 0; i <= maxHistory; i++) {
            editActivity.deleteFile("tool_" + i + ".png");
        }
        historyIndex = -1;
        // Strips are recycled here only while a step is uncommitted; committed strips were
        // recycled when the step was saved.
        if (dragging) {
            Bitmap bmp = upperStrip;
            if (bmp != null && !bmp.isRecycled()) upperStrip.recycle();
            bmp = band;
            if (bmp != null && !bmp.isRecycled()) band.recycle();
            bmp = scaledBand;
            if (bmp != null && !bmp.isRecycled()) scaledBand.recycle();
            bmp = lowerStrip;
            if (bmp != null && !bmp.isRecycled()) lowerStrip.recycle();
        }
        history.clear();
        containerLayout.removeAllViews();
        frameLayout.removeView(containerLayout);
        panelLayout.removeAllViews();
        frameLayout.removeView(panelLayout);
        photoView.setPadding(0, 0, 0, 0);
        // Clearing the attacher's touch listener stops gestures from reaching this controller.
        photoView.getAttacher().touchListener = null;
        photoView.setImageBitmap(resultBitmap);
        seekBar.setOnSeekBarChangeListener(null);
    }
}
