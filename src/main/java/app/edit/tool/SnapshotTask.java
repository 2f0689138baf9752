/*
 * Performs the same two steps for a DrawTool built in mode 1: mode 0 redraws resultBitmap into the
 * stroke layer through the SRC_IN paint, and any other mode renders the mask and base image, then
 * posts TaskRunner code 29.
 */
package app.edit.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.rating.ColorPalette;
import task.TaskRunner;

public final class SnapshotTask implements Runnable {
    public final DrawTool owner;
    public final int mode;
    public SnapshotTask(DrawTool owner, int mode) {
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
                tool.strokeCanvas.drawBitmap(tool.resultBitmap, 0.0F, 0.0F, tool.xferPaint);
                tool.drawables[1].invalidateSelf();
                break;
            }
            default: {
                DrawTool tool = this.owner;
                // The mask is cleared to the first palette color on each render; the result is
                // made mutable before resultCanvas wraps it, and nothing is posted if it comes
                // back recycled.
                tool.maskCanvas.drawColor(ColorPalette.colors[0]);
                tool.resultBitmap = tool.bitmapSource.render();
                if (!tool.resultBitmap.isRecycled()) {
                    if (!tool.resultBitmap.isMutable()) {
                        Bitmap copy = tool.resultBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        tool.resultBitmap.recycle();
                        tool.resultBitmap = copy;
                    }
                    tool.resultCanvas = new Canvas(tool.resultBitmap);
                    tool.handler.post(new TaskRunner(this, 29));
                }
            }
        }
    }
}
