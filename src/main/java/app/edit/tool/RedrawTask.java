/*
 * Runs one of two steps for a DrawTool, chosen by mode: any mode other than 0 renders the result
 * image on a background thread and posts TaskRunner code 26, while 0 redraws that result into the
 * stroke layer.
 */
package app.edit.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.rating.ColorPalette;
import task.TaskRunner;

public final class RedrawTask implements Runnable {
    public final int mode;
    public final DrawTool owner;
    public RedrawTask(DrawTool owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                DrawTool tool = this.owner;
                // Throws NullPointerException when activity is null.
                tool.activity.getClass();
                // Through the SRC_IN paint, resultBitmap shows only where strokeCanvas already has
                // painted pixels.
                tool.strokeCanvas.drawBitmap(tool.resultBitmap, 0.0F, 0.0F, tool.xferPaint);
                tool.drawables[1].invalidateSelf();
                break;
            }
            default: {
                DrawTool tool = this.owner;
                // The mask is cleared to the first palette color before each render; the result is
                // made mutable for resultCanvas, and a recycled result posts nothing.
                tool.maskCanvas.drawColor(ColorPalette.colors[0]);
                tool.resultBitmap = tool.bitmapSource.render();
                if (!tool.resultBitmap.isRecycled()) {
                    if (!tool.resultBitmap.isMutable()) {
                        Bitmap copy = tool.resultBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        tool.resultBitmap.recycle();
                        tool.resultBitmap = copy;
                    }
                    tool.resultCanvas = new Canvas(tool.resultBitmap);
                    tool.handler.post(new TaskRunner(this, 26));
                }
                break;
            }
        }
    }
}
