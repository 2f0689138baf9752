/*
 * Each selected index starts its own new thread running MaskColorTask with that index, the value 6
 * and this listener, so the call returns at once. There is no queue or cancelling between
 * selections.
 */
package app.core;

import app.adapter.IndexSelectionListener;
import app.edit.tool.DrawTool;

/**
 * Colour-pick bridge of the brush tool in its second mode: a chosen palette index is worked on off
 * the main thread, like ProfileInstallerBridge does for the first mode.
 */
public final class ColorPickListener implements IndexSelectionListener {
    public final DrawTool drawTool;
    public final int kind;

    public ColorPickListener(DrawTool drawTool, int kind) {
        this.drawTool = drawTool;
        this.kind = kind;
    }

    @Override
    public void onIndexSelected(int index) {
        new Thread(new com.garreza.cute.cam.editing.MaskColorTask(index, 6, this)).start();
    }
}
