/*
 * Lets the user drag and resize an overlay layout through touch listeners on its handle views,
 * saving each change as an undo step on a background thread. The constructor's mode picks one of
 * two field sets. Mode 0 uses sourceBitmap, resultBitmap, undoIndex and lastIndex; other modes use
 * resultBitmap, drawBitmap, historyIndex and undoIndex. ACTION_DOWN captures the start position
 * and size and commits a pending step, ACTION_MOVE acts by the handle's view id, and UP or CANCEL
 * re-enables the seek bar. Closing applies a bitmap to the activity only when saving, and always
 * tears the tool down.
 */
package app.edit.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.editor.ToolCloseListener;
import app.history.HistoryStep;
import app.save.SaveTask;
import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.photoview.PhotoView;

import java.util.ArrayList;

public final class StickerTouchHandler implements ToolCloseListener, View.OnTouchListener {

    /**
     * Fixed at construction: 0 selects the first branch of onToolClosed and onTouch, any other
     * value the second.
     */
    public final int mode;
    public EditActivity editActivity;
    public PhotoView photoView;
    public ArrayList history;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public FrameLayout overlayFrame;
    public ConstraintLayout stickerLayout;
    public ImageView leftHandle;
    public ImageView rightHandle;
    public ImageView topHandle;
    public ImageView bottomHandle;
    public ImageView cornerHandle;
    public SeekBar seekBar;
    public Bitmap drawBitmap;
    public Canvas drawCanvas;
    /**
     * In mode 0, undoIndex is the current step and lastIndex the highest saved step; in other
     * modes historyIndex and undoIndex play those roles.
     */
    public int undoIndex;
    public int historyIndex;
    public int patchY;
    public int lastIndex;
    public float[] mesh;
    public int patchX;
    public int meshCols;
    public int index;
    public int patchSizeMesh;
    /**
     * When set, the next ACTION_DOWN saves the current bitmap as a new step, but only if the seek
     * bar is away from 0.
     */
    public boolean pendingSave;
    public long lastProgress;
    /**
     * Raw screen coordinates of ACTION_DOWN, the origin for every move in the same gesture.
     */
    public float touchDownX, touchDownY;
    public float startTranslationX, startTranslationY;
    /**
     * Layout size captured on ACTION_DOWN; the non-zero mode stores the width in initialHeight and
     * the height in initialWidth.
     */
    public float initialWidth, initialHeight;
    public float[] imageMatrixValues, meshOffsets;
    /**
     * In mode 0, translation plus size is kept within boundWidth and boundHeight, and minSize and
     * minHeight are the smallest width and height a clamped resize accepts.
     */
    public int boundWidth, boundHeight;
    public int minSize;
    public int minHeight;

    public StickerTouchHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onToolClosed(int source, boolean save) {
        // Mode 0 applies sourceBitmap and cleans up through clearState; other modes apply
        // resultBitmap and use reset.
        switch (mode) {
            case 0:
                String tag = "TAG";
                Log.e(tag, "onBackPressed:wwwwwww " + source);
                if (save) {
                    editActivity.applyBitmap(sourceBitmap);
                    clearState();
                } else {
                    clearState();
                }
                break;
            default:
                tag = "TAG";
                Log.e(tag, "onBackPressed: sssssssss " + source);
                if (save) {
                    editActivity.applyBitmap(resultBitmap);
                    reset();
                } else {
                    reset();
                }
                break;
        }

    }

    /**
     * Mode 0 cleanup: deletes tool_0 to tool_lastIndex, sets undoIndex to -1 and recycles both
     * bitmaps. It then detaches the overlay, the seek bar listener and all five handle listeners,
     * and shows the activity's current bitmap again.
     */
    public void clearState() {
        EditActivity activity = editActivity;
        for (int i = 0; i <= lastIndex; i++) {
            activity.deleteFile("tool_" + i + ".png");
        }
        undoIndex = -1;
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
        }
        // Recycled with no null check, so sourceBitmap must be set before a mode 0 close.
        sourceBitmap.recycle();
        stickerLayout.removeAllViews();
        overlayFrame.removeView(stickerLayout);
        history.clear();
        cornerHandle.setOnTouchListener(null);
        leftHandle.setOnTouchListener(null);
        topHandle.setOnTouchListener(null);
        bottomHandle.setOnTouchListener(null);
        rightHandle.setOnTouchListener(null);
        seekBar.setOnSeekBarChangeListener(null);
        photoView.setImageBitmap(activity.currentBitmap);
    }

    /**
     * Cleanup for the non-zero mode: step files run up to undoIndex, historyIndex becomes -1, and
     * drawBitmap and resultBitmap are recycled.
     */
    public void reset() {
        EditActivity activity = editActivity;
        for (int i = 0; i <= undoIndex; i++) {
            activity.deleteFile("tool_" + i + ".png");
        }
        historyIndex = -1;
        if (drawBitmap != null && !drawBitmap.isRecycled()) {
            drawBitmap.recycle();
        }
        resultBitmap.recycle();
        stickerLayout.removeAllViews();
        overlayFrame.removeView(stickerLayout);
        history.clear();
        cornerHandle.setOnTouchListener(null);
        leftHandle.setOnTouchListener(null);
        rightHandle.setOnTouchListener(null);
        bottomHandle.setOnTouchListener(null);
        topHandle.setOnTouchListener(null);
        seekBar.setOnSeekBarChangeListener(null);
        photoView.setImageBitmap(activity.currentBitmap);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0: {
                SeekBar seekBar = this.seekBar;
                int action = event.getAction();
                // The seek bar stays disabled from ACTION_DOWN until UP or CANCEL, so it cannot
                // change mid-drag.
                if (action == MotionEvent.ACTION_DOWN) {
                    this.touchDownX = event.getRawX();
                    this.touchDownY = event.getRawY();
                    this.startTranslationX = this.stickerLayout.getTranslationX();
                    this.startTranslationY = this.stickerLayout.getTranslationY();
                    this.initialWidth = (float) this.stickerLayout.getWidth();
                    this.initialHeight = (float) this.stickerLayout.getHeight();
                    seekBar.setEnabled(false);
                    ArrayList history = this.history;
                    if (this.pendingSave) {
                        this.pendingSave = false;
                        if (seekBar.getProgress() != 0) {
                            // Drop any redo steps, then save the current result as a new step.
                            int index = this.undoIndex + 1;
                            this.undoIndex = index;
                            for (int i = index; i <= this.lastIndex; i++) {
                                this.editActivity.deleteFile("tool_" + i + ".png");
                                history.remove(history.size() - 1);
                            }
                            this.lastIndex = this.undoIndex;
                            // The copy goes to the save thread, so the original can be recycled at
                            // once.
                            Bitmap bitmap = this.resultBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            this.resultBitmap.recycle();
                            history.add(new HistoryStep(17));
                            // Progress returns to 0, so a later press saves nothing unless the
                            // seek bar is moved away from 0 again.
                            seekBar.setProgress(0);
                            seekBar.setProgress(0);
                            String filename = "tool_" + this.undoIndex + ".png";
                            new Thread(new SaveTask(this, filename, bitmap, 5)).start();
                        }
                    }
                } else if (action != MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        seekBar.setEnabled(true);
                    }
                } else {
                    // Ids 11, 12 and 14 resize one edge without limits, 9 moves the layout freely,
                    // 8 tries clamped actions in turn, and any other id consumes the move
                    // unchanged.
                    switch (view.getId()) {
                        case 8: {
                            // Resize from the bottom; otherwise move or resize from the other edges.
                            int height = (int) (event.getRawY() + this.initialHeight - this.touchDownY);
                            if (height >= this.minHeight && height <= this.boundHeight - this.startTranslationY) {
                                this.stickerLayout.getLayoutParams().height = height;
                                this.stickerLayout.requestLayout();
                                return true;
                            }
                            // If the height is out of range, the touch becomes a move. x applies
                            // on its own while inside 0 to boundWidth minus the width, and the
                            // handler returns only once y is also in range.
                            float x = event.getRawX() + this.startTranslationX - this.touchDownX;
                            float y = event.getRawY() + this.startTranslationY - this.touchDownY;
                            if (x >= 0.0F && x <= this.boundWidth - this.initialWidth) {
                                this.stickerLayout.setTranslationX(x);
                            }
                            if (y >= 0.0F && y <= this.boundHeight - this.initialHeight) {
                                this.stickerLayout.setTranslationY(y);
                                return true;
                            }
                            // If y is out of range, a left-edge resize follows, capped so
                            // translationX stays at or above 0: with startTranslationX 50 and
                            // initialWidth 200 the width can reach 250.
                            float dx = event.getRawX() - this.touchDownX;
                            int width = (int) (this.initialWidth - dx);
                            if (width >= this.minSize && width <= this.startTranslationX + this.initialWidth) {
                                this.stickerLayout.getLayoutParams().width = width;
                                this.stickerLayout.setTranslationX(this.startTranslationX + dx);
                                this.stickerLayout.requestLayout();
                                return true;
                            }
                            // Next comes a right-edge resize capped by boundWidth, then a top-edge
                            // resize whose cap keeps translationY at or above 0.
                            int width2 = (int) (event.getRawX() + this.initialWidth - this.touchDownX);
                            if (width2 >= this.minSize && width2 <= this.boundWidth - this.startTranslationX) {
                                this.stickerLayout.getLayoutParams().width = width2;
                                this.stickerLayout.requestLayout();
                                return true;
                            }
                            float dy = event.getRawY() - this.touchDownY;
                            int height2 = (int) (this.initialHeight - dy);
                            if (height2 >= this.minHeight && height2 <= this.startTranslationY + this.initialHeight) {
                                this.stickerLayout.getLayoutParams().height = height2;
                                this.stickerLayout.setTranslationY(this.startTranslationY + dy);
                                this.stickerLayout.requestLayout();
                                return true;
                            }
                            // When no clamped step applies, control leaves the switch for the
                            // unlimited move below.
                            break;
                        }
                        case 9:
                            break;
                        case 11: {
                            // Resize from the left edge.
                            float dx = event.getRawX() - this.touchDownX;
                            // Moving the finger 30 pixels left gives dx -30: the width grows by 30
                            // and the layout shifts 30 left, keeping its right edge fixed.
                            this.stickerLayout.getLayoutParams().width = (int) (this.initialWidth - dx);
                            this.stickerLayout.setTranslationX(this.startTranslationX + dx);
                            this.stickerLayout.requestLayout();
                            return true;
                        }
                        case 12: {
                            // Resize from the right edge.
                            this.stickerLayout.getLayoutParams().width = (int) (event.getRawX() + this.initialWidth - this.touchDownX);
                            this.stickerLayout.requestLayout();
                            return true;
                        }
                        case 14: {
                            // Resize from the top edge.
                            float dy = event.getRawY() - this.touchDownY;
                            this.stickerLayout.getLayoutParams().height = (int) (this.initialHeight - dy);
                            this.stickerLayout.setTranslationY(this.startTranslationY + dy);
                            this.stickerLayout.requestLayout();
                            return true;
                        }
                        default:
                            return true;
                    }
                    // Translation is the start translation plus the finger's total travel since
                    // ACTION_DOWN, so the layout follows the finger with no limits.
                    float x = event.getRawX() + this.startTranslationX - this.touchDownX;
                    float y = event.getRawY() + this.startTranslationY - this.touchDownY;
                    this.stickerLayout.setTranslationX(x);
                    this.stickerLayout.setTranslationY(y);
                    return true;
                }
                break;
            }
            default: {
                SeekBar seekBar = this.seekBar;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    this.touchDownX = event.getRawX();
                    this.touchDownY = event.getRawY();
                    this.startTranslationX = this.stickerLayout.getTranslationX();
                    this.startTranslationY = this.stickerLayout.getTranslationY();
                    // This mode keeps the layout's width in initialHeight and its height in
                    // initialWidth for the whole gesture.
                    this.initialHeight = (float) this.stickerLayout.getWidth();
                    this.initialWidth = (float) this.stickerLayout.getHeight();
                    seekBar.setEnabled(false);
                    ArrayList history = this.history;
                    if (this.pendingSave) {
                        this.pendingSave = false;
                        if (seekBar.getProgress() != 0) {
                            // Drop any redo steps, then save the current drawing as a new step.
                            int index = this.historyIndex + 1;
                            this.historyIndex = index;
                            for (int i = index; i <= this.undoIndex; i++) {
                                this.editActivity.deleteFile("tool_" + i + ".png");
                                history.remove(history.size() - 1);
                            }
                            this.undoIndex = this.historyIndex;
                            Bitmap bitmap = this.drawBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            this.drawBitmap.recycle();
                            history.add(new HistoryStep(0));
                            seekBar.setProgress(0);
                            seekBar.setProgress(0);
                            String filename = "tool_" + this.historyIndex + ".png";
                            new Thread(new SaveTask(this, filename, bitmap, 6)).start();
                        }
                    }
                } else if (action != MotionEvent.ACTION_MOVE) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        seekBar.setEnabled(true);
                    }
                } else {
                    switch (view.getId()) {
                        case 8: {
                            // Resize from the bottom; otherwise move or resize from the other edges.
                            int height = (int) (event.getRawY() + this.initialWidth - this.touchDownY);
                            // Here lastIndex is the smallest accepted height and boundHeight
                            // bounds the bottom; initialWidth holds the captured height.
                            if (height >= this.lastIndex && height <= this.boundHeight - this.startTranslationY) {
                                this.stickerLayout.getLayoutParams().height = height;
                                this.stickerLayout.requestLayout();
                                return true;
                            }
                            float x = event.getRawX() + this.startTranslationX - this.touchDownX;
                            float y = event.getRawY() + this.startTranslationY - this.touchDownY;
                            // x applies only while translation plus width, taken from
                            // initialHeight, stays within minHeight.
                            if (x >= 0.0F && x <= this.minHeight - this.initialHeight) {
                                this.stickerLayout.setTranslationX(x);
                            }
                            if (y >= 0.0F && y <= this.boundHeight - this.initialWidth) {
                                this.stickerLayout.setTranslationY(y);
                                return true;
                            }
                            float dx = event.getRawX() - this.touchDownX;
                            int width = (int) (this.initialHeight - dx);
                            // boundWidth is the smallest accepted width in this mode, and the cap
                            // keeps translationX at or above 0.
                            if (width >= this.boundWidth && width <= this.startTranslationX + this.initialHeight) {
                                this.stickerLayout.getLayoutParams().width = width;
                                this.stickerLayout.setTranslationX(this.startTranslationX + dx);
                                this.stickerLayout.requestLayout();
                                return true;
                            }
                            int width2 = (int) (event.getRawX() + this.initialHeight - this.touchDownX);
                            if (width2 >= this.boundWidth && width2 <= this.minHeight - this.startTranslationX) {
                                this.stickerLayout.getLayoutParams().width = width2;
                                this.stickerLayout.requestLayout();
                                return true;
                            }
                            float dy = event.getRawY() - this.touchDownY;
                            int height2 = (int) (this.initialWidth - dy);
                            if (height2 >= this.lastIndex && height2 <= this.startTranslationY + this.initialWidth) {
                                this.stickerLayout.getLayoutParams().height = height2;
                                this.stickerLayout.setTranslationY(this.startTranslationY + dy);
                                this.stickerLayout.requestLayout();
                                return true;
                            }
                            break;
                        }
                        case 9:
                            break;
                        case 11: {
                            // Resize from the left edge.
                            float dx = event.getRawX() - this.touchDownX;
                            // Same left-edge resize as mode 0, measured from initialHeight, which
                            // holds the width in this mode.
                            this.stickerLayout.getLayoutParams().width = (int) (this.initialHeight - dx);
                            this.stickerLayout.setTranslationX(this.startTranslationX + dx);
                            this.stickerLayout.requestLayout();
                            return true;
                        }
                        case 12: {
                            // Resize from the right edge.
                            this.stickerLayout.getLayoutParams().width = (int) (event.getRawX() + this.initialHeight - this.touchDownX);
                            this.stickerLayout.requestLayout();
                            return true;
                        }
                        case 14: {
                            // Resize from the top edge.
                            float dy = event.getRawY() - this.touchDownY;
                            this.stickerLayout.getLayoutParams().height = (int) (this.initialWidth - dy);
                            this.stickerLayout.setTranslationY(this.startTranslationY + dy);
                            this.stickerLayout.requestLayout();
                            return true;
                        }
                        default:
                            return true;
                    }
                    float x = event.getRawX() + this.startTranslationX - this.touchDownX;
                    float y = event.getRawY() + this.startTranslationY - this.touchDownY;
                    this.stickerLayout.setTranslationX(x);
                    this.stickerLayout.setTranslationY(y);
                    return true;
                }
                break;
            }
        }
        // Returning true consumes every event, so after ACTION_DOWN the rest of the gesture keeps
        // coming to this listener.
        return true;
    }
}
