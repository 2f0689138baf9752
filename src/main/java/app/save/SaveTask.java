/*
 * Picks the casts for tool and payload from kind, then writes a bitmap into app-private storage
 * through write. Brush kinds post a TaskRunner with code 27 on the payload Handler after writing;
 * the other kinds recycle the payload themselves.
 */
package app.save;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Log;

import app.edit.tool.CropBarController;
import app.edit.tool.DrawTool;
import app.edit.tool.StickerTouchHandler;
import task.TaskRunner;

import java.io.OutputStream;

/**
 * Writes one undo step of an editing tool to the private file fileName, off the main thread.
 * Kinds 10 and 11 (brush) save the brush's stroke layer and then have the handler free the step's
 * bitmap; 5 and 6 (waist, hips) and 9 (height) save the given copy and free it.
 */
public final class SaveTask implements Runnable {
    public final Object tool;
    public final String fileName;
    public final Object payload;
    public final int kind;

    public SaveTask(Object tool, String fileName, Object payload, int kind) {
        this.tool = tool;
        this.fileName = fileName;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
            case 11: {
                DrawTool drawTool = (DrawTool) tool;
                // Drawing savedBitmap onto toolBitmap changes toolBitmap itself, so the file holds
                // both layers merged.
                new Canvas(drawTool.toolBitmap).drawBitmap(drawTool.savedBitmap, 0.0f, 0.0f, null);
                write(drawTool.activity, drawTool.toolBitmap);
                ((Handler) payload).post(new TaskRunner(this, 27));
                return;
            }
            case 9: {
                Bitmap step = (Bitmap) payload;
                write(((CropBarController) tool).editActivity, step);
                step.recycle();
                return;
            }
            // Every kind other than 9, 10 and 11 lands here, so tool must be a StickerTouchHandler
            // and payload a Bitmap, or the casts throw.
            default: {
                Bitmap step = (Bitmap) payload;
                write(((StickerTouchHandler) tool).editActivity, step);
                step.recycle();
            }
        }
    }

    private void write(Context context, Bitmap bitmap) {
        Bitmap.CompressFormat format = fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // The stream is closed even when compress fails, and any exception, including one from
        // openFileOutput, is only logged, so run still recycles or posts after a failed write.
        try (OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            bitmap.compress(format, 100, out);
        } catch (Exception e) {
            Log.e("SaveTask", "step not saved: " + fileName, e);
        }
    }
}
