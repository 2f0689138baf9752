/*
 * Handles taps on a DrawTool's eraser button by swapping the tool's brushPaint between its two
 * eraser paints, updating the icon and flipping eraserEnabled.
 */
package app.edit.tool;

import android.view.View;
import android.widget.ImageView;

import com.garreza.cute.cam.R;

import app.touch.ToolTouchListener;

public final class EraserToggleListener implements View.OnClickListener {
    /**
     * Must be a DrawTool; onClick casts it and would throw ClassCastException otherwise.
     */
    public final ToolTouchListener owner;
    public final ImageView icon;
    public final int mode;
    public EraserToggleListener(ToolTouchListener owner, ImageView icon, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.icon = icon;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                DrawTool tool = (DrawTool) this.owner;
                ImageView icon = this.icon;
                // The paint is chosen from the flag's value before the click: true selects
                // eraserOnPaint and the flag then turns false.
                if (tool.eraserEnabled) {
                    icon.setImageResource(R.drawable.ereser_iv);
                    icon.setVisibility(View.VISIBLE);
                    tool.brushPaint = tool.eraserOnPaint;
                } else {
                    icon.setImageResource(R.drawable.ereser_iv_sl);
                    icon.setVisibility(View.VISIBLE);
                    tool.brushPaint = tool.eraserOffPaint;
                }

                tool.eraserEnabled = !tool.eraserEnabled;

                break;
            }
            // Every mode other than 0 lands here, showing ereser_iv_sl in both cases and leaving
            // visibility unchanged.
            default: {
                DrawTool tool = (DrawTool) this.owner;
                ImageView icon = this.icon;
                if (tool.eraserEnabled) {
                    icon.setImageResource(R.drawable.ereser_iv_sl);
                    tool.brushPaint = tool.eraserOnPaint;
                } else {
                    icon.setImageResource(R.drawable.ereser_iv_sl);
                    tool.brushPaint = tool.eraserOffPaint;
                }

                tool.eraserEnabled = !tool.eraserEnabled;
            }
        }
    }
}
