/*
 * Fills the draw tool's mask with a palette colour and renders a fresh result, which becomes the
 * tool's drawing target and eraser shader. The remaining work then goes to the tool's handler.
 */
package com.garreza.cute.cam.editing;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import app.core.ColorPickListener;
import app.edit.tool.DrawTool;
import app.rating.ColorPalette;
import app.state.ProfileInstallerBridge;
import task.TaskRunner;

/**
 * Recolouring step of the drawing tools: colorIndex is the chosen colour, kind the caller, owner
 * the tool's selection bridge. Kind 5 is posted on a new thread when a colour is chosen for the
 * brush (ProfileInstallerBridge.onIndexSelected), kind 6 by ColorPickListener: the mask is
 * filled with the chosen colour, the result rendered again and the brush strokes recoloured on the
 * tool's thread.
 */
public final class MaskColorTask implements Runnable {
    public final int colorIndex;
    public final int kind;
    public final Object owner;

    public MaskColorTask(int colorIndex, int kind, Object owner) {
        this.colorIndex = colorIndex;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Any kind other than 5 takes the ColorPickListener path. colorIndex must lie within
        // ColorPalette.colors.
        DrawTool tool = kind == 5 ? (DrawTool) ((ProfileInstallerBridge) owner).delegate : ((ColorPickListener) owner).drawTool;
        tool.maskCanvas.drawColor(ColorPalette.colors[colorIndex]);
        Bitmap result = tool.bitmapSource.render();
        // A Canvas only wraps a mutable bitmap, so an immutable render is replaced by a mutable
        // ARGB_8888 copy and then recycled.
        if (!result.isMutable()) {
            Bitmap copy = result.copy(Bitmap.Config.ARGB_8888, true);
            result.recycle();
            result = copy;
        }
        tool.resultBitmap = result;
        tool.resultCanvas = new Canvas(result);
        if (tool.eraserOnPaint != null) {
            // With a repeating shader, this paint draws pixels of the new result.
            tool.eraserOnPaint.setShader(new BitmapShader(result, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        // Posts run in order: refreshTask runs first, then a TaskRunner whose code depends on
        // kind.
        tool.handler.post(tool.refreshTask);
        tool.handler.post(new TaskRunner(this, kind == 5 ? 25 : 28));
    }
}
