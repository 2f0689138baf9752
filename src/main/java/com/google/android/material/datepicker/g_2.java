package com.google.android.material.datepicker;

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
 * R8-merged runnable of the drawing tools: a is the chosen index, b the kind, c the tool's
 * selection bridge. Kind 5 is posted on a new thread when a colour is chosen for the brush
 * (ProfileInstallerBridge.onIndexSelected), kind 6 by ColorPickListener: the mask is filled with
 * the chosen colour, the result rendered again and the brush strokes recoloured on the tool's thread.
 */
public final class g_2 implements Runnable {
    public final int a;
    public final int b;
    public final Object c;

    public g_2(int a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        DrawTool tool = b == 5 ? (DrawTool) ((ProfileInstallerBridge) c).delegate : ((ColorPickListener) c).drawTool;
        tool.maskCanvas.drawColor(ColorPalette.colors[a]);
        Bitmap result = tool.bitmapSource.render();
        if (!result.isMutable()) {
            Bitmap copy = result.copy(Bitmap.Config.ARGB_8888, true);
            result.recycle();
            result = copy;
        }
        tool.resultBitmap = result;
        tool.resultCanvas = new Canvas(result);
        if (tool.eraserOnPaint != null) {
            tool.eraserOnPaint.setShader(new BitmapShader(result, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
        tool.handler.post(tool.refreshTask);
        tool.handler.post(new TaskRunner(this, b == 5 ? 25 : 28));
    }
}
