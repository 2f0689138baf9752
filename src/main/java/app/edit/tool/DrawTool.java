/*
 * Lets the user paint strokes over a photo and merge them into the editor's image. The constructor
 * builds a mask bitmap, queues the base image and the mask on a GpuImage renderer, and starts a
 * background task that renders resultBitmap and posts a follow-up through handler; refreshTask
 * later draws that result into the stroke layer. onTouch draws line segments on strokeCanvas from
 * a start code (0) to an end code (2), and each finished stroke is saved on a new thread as a
 * numbered tool_N.jpg file. When saving, onToolClosed and finishEditing draw savedBitmap onto the
 * activity's bitmap at the chosen opacity; onToolClosed in every case, and finishEditing when
 * discarding, delete the files, detach listeners and recycle bitmaps. strokeCanvas, brushPaint and
 * the two eraser paints are not set by the constructor and must be assigned before the first touch
 * or refresh.
 */
package app.edit.tool;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.photoview.PhotoView;

import app.adapter.IndexSelectionListener;
import app.adapter.SelectableAdapter;
import app.core.ColorPickListener;
import app.editor.ToolCloseListener;
import app.render.BitmapHolder;
import app.render.FilterRenderer;
import app.render.GpuImage;
import app.save.SaveTask;
import app.state.ProfileInstallerBridge;
import app.touch.ToolTouchListener;
import app.work.DispatchRunnable;

public final class DrawTool implements ToolTouchListener, ToolCloseListener {

    /**
     * Target of every stroke segment and of refreshTask's SRC_IN redraw.
     */
    public Canvas strokeCanvas;
    public final RelativeLayout seekPanel;
    public final EditActivity activity;
    public final PhotoView photoView;
    public final CardView card;
    /**
     * Only index 1 is used here: it is invalidated after each segment and each refresh so the
     * stroke layer repaints.
     */
    public final BitmapDrawable[] drawables;
    public final ImageView toggleIcon;
    /**
     * Carries opacity as its alpha when savedBitmap is merged into the activity's bitmap;
     * Paint.setAlpha takes 0 to 255.
     */
    public final Paint alphaPaint;
    /**
     * Highest tool_N.jpg number written; the cleanup paths delete files 0 through this value.
     */
    public int savedCount;
    public Bitmap savedBitmap;
    public Bitmap toolBitmap;
    public Paint brushPaint;
    /**
     * Number of the newest stroke snapshot; it is incremented before each save and reset to -1 on
     * close, so the next stroke after that saves as tool_0.
     */
    public int fileIndex;
    public float lastX;
    /**
     * A mode-0 RedrawTask or SnapshotTask; running it redraws resultBitmap into the stroke layer.
     */
    public final Runnable refreshTask;
    public float lastY;
    public final SeekBar sizeBar;
    public int opacity;
    /**
     * Set by the background render task, which makes it mutable so resultCanvas can wrap it.
     */
    public Bitmap resultBitmap;
    public Canvas resultCanvas;
    public boolean eraserEnabled;
    public final RecyclerView colorList;
    /**
     * True between a start code and an end code; move codes draw only while it is set.
     */
    public boolean drawing;
    public final Bitmap baseBitmap;
    public int brushSize;
    public Paint eraserOnPaint;
    /**
     * Set by the first drawn segment, so a touch that starts and ends without moving saves no
     * snapshot.
     */
    public boolean hasStroke;
    /**
     * SRC_IN keeps the source only where the destination already has alpha, so drawing
     * resultBitmap with it fills painted stroke pixels and leaves the rest untouched.
     */
    public final Paint xferPaint;
    public final GpuImage bitmapSource;

    public final Canvas maskCanvas;
    public Paint maskPaint;
    public Bitmap maskBitmap;
    public Paint eraserOffPaint;
    public Paint glowPaint;
    public final IndexSelectionListener colorListener;
    public final SelectableAdapter colorAdapter;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that created
     * the tool; that thread must have one.
     */
    public final Handler handler;
    /**
     * The constructor treats 1 apart from every other value while onTouch treats 0 apart, so mode
     * 0 pairs ProfileInstallerBridge with SaveTask code 10 and mode 1 pairs ColorPickListener with
     * code 11.
     */
    public final int mode;

    public DrawTool(Bitmap baseBitmap, EditActivity editActivity, PhotoView photoView, RecyclerView colorList, SeekBar sizeBar,
                    RelativeLayout seekPanel, CardView card, LinearLayout toggleButton, ImageView toggleIcon,
                    SelectableAdapter colorAdapter, int mode) {
        this.mode = mode;
        // Both branches build the same bitmaps and renderer inputs; they differ only in the color
        // listener, the refresh task class, the starting eraser icon and the toggle listener's
        // mode.
        switch (mode) {
            default: {
                this.handler = new Handler();
                this.eraserEnabled = false;
                this.colorListener = new ProfileInstallerBridge(this);
                this.drawables = new BitmapDrawable[2];
                this.alphaPaint = new Paint();
                this.baseBitmap = baseBitmap;
                this.activity = editActivity;
                this.photoView = photoView;
                this.sizeBar = sizeBar;
                this.seekPanel = seekPanel;
                this.card = card;
                this.toggleIcon = toggleIcon;
                this.colorList = colorList;
                this.colorAdapter = colorAdapter;
                (this.xferPaint = new Paint()).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                // The mask matches the base image's size in ARGB_8888; an immutable result would
                // be swapped for a mutable copy because Canvas rejects immutable bitmaps.
                this.maskBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                if (!this.maskBitmap.isMutable()) {
                    Bitmap copy = this.maskBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    this.maskBitmap.recycle();
                    this.maskBitmap = copy;
                }
                this.maskCanvas = new Canvas(this.maskBitmap);
                this.bitmapSource = new GpuImage(editActivity);
                this.bitmapSource.bitmap = baseBitmap;
                FilterRenderer renderer = this.bitmapSource.renderer;
                // The base image and the mask holder are both queued on the renderer before the
                // render thread is started.
                renderer.enqueue(new DispatchRunnable(renderer, false, baseBitmap, 4));
                BitmapHolder holder = new BitmapHolder();
                holder.setBitmap(this.maskBitmap);
                this.bitmapSource.bitmapHolder = holder;
                FilterRenderer renderer2 = this.bitmapSource.renderer;
                renderer2.enqueue(new DispatchRunnable(renderer2, false, holder, 3));
                // Only the mode-1 task runs now, on a new thread, and posts its follow-up back
                // through handler; the mode-0 instance is kept as refreshTask.
                this.refreshTask = new RedrawTask(this, 0);
                Thread th = new Thread(new RedrawTask(this, 1));
                th.start();
                toggleIcon.setImageResource(R.drawable.ereser_iv);
                toggleButton.setOnClickListener(new EraserToggleListener(this, toggleIcon, 0));
                break;
            }
            case 1: {
                this.handler = new Handler();
                this.eraserEnabled = false;
                this.colorListener = new ColorPickListener(this, 26);
                this.drawables = new BitmapDrawable[2];
                this.alphaPaint = new Paint();
                this.baseBitmap = baseBitmap;
                this.activity = editActivity;
                this.photoView = photoView;
                this.sizeBar = sizeBar;
                this.seekPanel = seekPanel;
                this.card = card;
                this.toggleIcon = toggleIcon;
                this.colorList = colorList;
                this.colorAdapter = colorAdapter;
                (this.xferPaint = new Paint()).setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                this.maskBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                if (!this.maskBitmap.isMutable()) {
                    Bitmap copy = this.maskBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    this.maskBitmap.recycle();
                    this.maskBitmap = copy;
                }
                this.maskCanvas = new Canvas(this.maskBitmap);
                this.bitmapSource = new GpuImage(editActivity);
                this.bitmapSource.bitmap = baseBitmap;
                FilterRenderer renderer = this.bitmapSource.renderer;
                renderer.enqueue(new DispatchRunnable(renderer, false, baseBitmap, 4));
                BitmapHolder holder = new BitmapHolder();
                holder.setBitmap(this.maskBitmap);
                this.bitmapSource.bitmapHolder = holder;
                FilterRenderer renderer2 = this.bitmapSource.renderer;
                renderer2.enqueue(new DispatchRunnable(renderer2, false, holder, 3));
                this.refreshTask = new SnapshotTask(this, 0);
                Thread th = new Thread(new SnapshotTask(this, 1));
                th.start();
                toggleIcon.setImageResource(R.drawable.ereser_iv_sl);
                toggleButton.setOnClickListener(new EraserToggleListener(this, toggleIcon, 1));
                break;
            }
        }
    }

    @Override
    public final void onTouch(int motionEvent, float x, float y, float scale) {
        // Both branches match except for the SaveTask code. Code 0 starts a stroke, 1 extends it
        // and 2 ends it; any other code is ignored.
        switch (mode) {
            case 0:{
                RecyclerView list = this.colorList;
                RelativeLayout panel = this.seekPanel;
                if (motionEvent == 0) {
                    Log.e("rddddkakkkgg", "touch:AA");
                    // Width is divided by the zoom scale, so zooming in draws a thinner line in
                    // bitmap pixels: brushSize 40 at scale 2 gives 40 / 40 = 1.0, with a 0.5 blur
                    // radius.
                    float width = ((float) this.brushSize) / (scale * 20.0f);
                    // The stroke width and a new BlurMaskFilter are set only when the width
                    // differs from the paint's current one.
                    if (width != this.brushPaint.getStrokeWidth()) {
                        this.brushPaint.setStrokeWidth(width);
                        this.brushPaint.setMaskFilter(new BlurMaskFilter(width / 2.0f, BlurMaskFilter.Blur.SOLID));
                    }
                    // Controls stay hidden for the whole stroke and are shown again on code 2.
                    panel.setVisibility(View.INVISIBLE);
                    list.setVisibility(View.INVISIBLE);
                    this.lastX = x;
                    this.lastY = y;
                    this.drawing = true;
                    this.hasStroke = false;
                    return;
                } else if (motionEvent != 1) {
                    Log.e("rddddkakkkgg", "touch:BB");
                    if (motionEvent == 2) {
                        if (this.hasStroke) {
                            Log.e("rddddkakkkgg", "touch:CC");
                            // Files numbered from the new index up to savedCount are deleted
                            // before the save: with fileIndex 2 and savedCount 5, fileIndex
                            // becomes 3, tool_3 to tool_5 are deleted, savedCount becomes 3 and
                            // the stroke is written as tool_3.
                            this.fileIndex++;
                            for (int currentFileIndex = this.fileIndex; currentFileIndex <= this.savedCount; currentFileIndex++) {
                                activity.deleteFile("tool_" + currentFileIndex + ".jpg");
                            }
                            this.savedCount = this.fileIndex;
                            // toolBitmap starts as a blank bitmap the size of the base; if that
                            // were immutable, a mutable copy of the base image replaces it.
                            this.toolBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            if (!this.toolBitmap.isMutable()) {
                                this.toolBitmap.recycle();
                                this.toolBitmap = this.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            }
                            String fileName = "tool_" + this.fileIndex + ".jpg";
                            Handler saveHandler = new Handler();
                            // The save runs on its own thread; the Handler made just above is
                            // bound to this thread's Looper.
                            new Thread(new SaveTask(this, fileName, saveHandler, 10)).start();
                        }
                        list.setVisibility(View.VISIBLE);
                        panel.setVisibility(View.VISIBLE);
                        this.drawing = false;
                        return;
                    }
                    return;
                } else if (this.drawing) {
                    Log.e("rddddkakkkgg", "touch:DD");
                    // Marks the stroke as drawn so the end code saves a snapshot.
                    this.hasStroke = true;
                    // Each move adds one segment from the previous point, so a stroke is a
                    // polyline through the sampled touch points.
                    this.strokeCanvas.drawLine(this.lastX, this.lastY, x, y, this.brushPaint);
                    this.lastX = x;
                    this.lastY = y;
                    this.drawables[1].invalidateSelf();
                    return;
                } else {
                    return;
                }
            }
            default: {
                RecyclerView list = this.colorList;
                RelativeLayout panel = this.seekPanel;
                if (motionEvent == 0) {
                    Log.e("rddddkakkkgg", "touch:AA");
                    float width = ((float) this.brushSize) / (scale * 20.0f);
                    if (width != this.brushPaint.getStrokeWidth()) {
                        this.brushPaint.setStrokeWidth(width);
                        this.brushPaint.setMaskFilter(new BlurMaskFilter(width / 2.0f, BlurMaskFilter.Blur.SOLID));
                    }
                    panel.setVisibility(View.INVISIBLE);
                    list.setVisibility(View.INVISIBLE);
                    this.lastX = x;
                    this.lastY = y;
                    this.drawing = true;
                    this.hasStroke = false;
                    return;
                } else if (motionEvent != 1) {
                    Log.e("rddddkakkkgg", "touch:BB");
                    if (motionEvent == 2) {
                        if (this.hasStroke) {
                            Log.e("rddddkakkkgg", "touch:CC");
                            this.fileIndex++;
                            for (int currentFileIndex = this.fileIndex; currentFileIndex <= this.savedCount; currentFileIndex++) {
                                activity.deleteFile("tool_" + currentFileIndex + ".jpg");
                            }
                            this.savedCount = this.fileIndex;
                            this.toolBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            if (!this.toolBitmap.isMutable()) {
                                this.toolBitmap.recycle();
                                this.toolBitmap = this.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
                            }
                            String fileName = "tool_" + this.fileIndex + ".jpg";
                            Handler saveHandler = new Handler();
                            new Thread(new SaveTask(this, fileName, saveHandler, 11)).start();
                        }
                        list.setVisibility(View.VISIBLE);
                        panel.setVisibility(View.VISIBLE);
                        this.drawing = false;
                        return;
                    }
                    return;
                } else if (this.drawing) {
                    Log.e("rddddkakkkgg", "touch:DD");
                    this.hasStroke = true;
                    this.strokeCanvas.drawLine(this.lastX, this.lastY, x, y, this.brushPaint);
                    this.lastX = x;
                    this.lastY = y;
                    this.drawables[1].invalidateSelf();
                    return;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void onToolClosed(int source, boolean save) {
        Bitmap editorBitmap;
        EditActivity currentActivity = this.activity;
        // The merge runs only when saving with a live savedBitmap and activity; otherwise the
        // method goes straight to cleanup.
        if (save && this.activity != null && this.savedBitmap != null && !this.savedBitmap.isRecycled()) {
            this.alphaPaint.setAlpha(this.opacity);
            editorBitmap = currentActivity.currentBitmap;

            if (editorBitmap != null) {
                if (!editorBitmap.isRecycled()) {
                    // Canvas needs a mutable target, so an immutable editor bitmap is replaced by
                    // a mutable copy, written back to the activity so it keeps the merged result.
                    if (!editorBitmap.isMutable()) {
                        editorBitmap = editorBitmap.copy(Bitmap.Config.ARGB_8888, true);

                        currentActivity.currentBitmap = editorBitmap;
                    }
                    boolean drawn = false;
                    try {
                        // savedBitmap is drawn at the origin through alphaPaint, blending it at
                        // the opacity alpha; an exception is printed and skips refreshImage.
                        new Canvas(editorBitmap).drawBitmap(this.savedBitmap, 0.0F, 0.0F, this.alphaPaint);
                        drawn = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (drawn) {
                        currentActivity.refreshImage();
                    }
                }
            }

        }
        // Runs whether or not a merge happened: tool_0 through tool_savedCount are deleted and
        // fileIndex reset so a later stroke saves as tool_0.
        for (int currentFileIndex = 0; currentFileIndex <= this.savedCount; currentFileIndex++) {
            currentActivity.deleteFile("tool_" + currentFileIndex + ".jpg");
        }
        this.fileIndex = -1;
        if (this.photoView != null && this.photoView.getAttacher() != null) {
            this.photoView.getAttacher().touchListener = null;

        }

        // The view is pointed back at the activity's bitmap, which holds the merge when one was
        // made.
        editorBitmap = currentActivity.currentBitmap;
        if (editorBitmap != null) {
            if (!editorBitmap.isRecycled()) {
                PhotoView photoView = this.photoView;
                photoView.setImageBitmap(editorBitmap);

            }
        }
        // Each bitmap is recycled only if still live, and the fields are nulled afterwards so a
        // repeated close finds nothing to recycle.
        if (this.savedBitmap != null && !this.savedBitmap.isRecycled()) {
            this.savedBitmap.recycle();
        }
        if (this.resultBitmap != null) {
            if (!this.resultBitmap.isRecycled()) {
                this.resultBitmap.recycle();
            }
        }
        if (this.maskBitmap != null) {
            if (!this.maskBitmap.isRecycled()) {
                this.maskBitmap.recycle();
            }
        }
        this.savedBitmap = null;
        this.resultBitmap = null;
        this.maskBitmap = null;
        if (this.sizeBar != null) {
            this.sizeBar.setOnSeekBarChangeListener(null);
        }

    }

    /**
     * Unlike onToolClosed, this path checks nothing. savedBitmap, resultBitmap, maskBitmap and
     * sizeBar must be non-null, and savedBitmap must not be recycled.
     */
    public void finishEditing(boolean save) {
        EditActivity currentActivity = this.activity;
        if (save) {
            this.alphaPaint.setAlpha(this.opacity);

            // The activity's bitmap is replaced by baseBitmap rather than merged onto what it
            // held; if baseBitmap is mutable the strokes are drawn into baseBitmap itself,
            // otherwise into a mutable copy.
            currentActivity.currentBitmap = this.baseBitmap;
            if (!currentActivity.currentBitmap.isMutable()) {

                currentActivity.currentBitmap = currentActivity.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);

            }
            // The save path returns after refreshImage, leaving tool_ files, listeners and bitmaps
            // as they are.
            new Canvas(currentActivity.currentBitmap).drawBitmap(this.savedBitmap, 0.0F, 0.0F, this.alphaPaint);
            currentActivity.refreshImage();
            return;
        }
        // Discarding deletes tool_0 through tool_savedCount and resets fileIndex to -1, as
        // onToolClosed does.
        for (int currentFileIndex = 0; currentFileIndex <= this.savedCount; currentFileIndex++) {
            currentActivity.deleteFile("tool_" + currentFileIndex + ".jpg");
        }
        this.fileIndex = -1;


        // savedBitmap is recycled before the view is reset to the activity's bitmap, which this
        // path leaves unchanged.
        this.savedBitmap.recycle();
        Bitmap editorBitmap = currentActivity.currentBitmap;
        PhotoView photoView = this.photoView;
        photoView.setImageBitmap(editorBitmap);

        this.resultBitmap.recycle();
        this.maskBitmap.recycle();
        photoView.getAttacher().touchListener = null;
        this.sizeBar.setOnSeekBarChangeListener(null);
    }
}
