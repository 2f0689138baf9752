package app.core2;

import app.adapter.IndexSelectionListener;
import app.edit.tool.DrawTool;

/**
 * Colour-pick bridge of the brush tool in its second mode: a chosen palette index is worked on off
 * the main thread, like ProfileInstallerBridge does for the first mode.
 */
public final class BillingStartListener implements IndexSelectionListener {
    public final DrawTool drawTool;
    public final int kind;

    public BillingStartListener(DrawTool drawTool, int kind) {
        this.drawTool = drawTool;
        this.kind = kind;
    }

    @Override
    public void onIndexSelected(int index) {
        new Thread(new com.garreza.cute.cam.editing.MaskColorTask(index, 6, this)).start();
    }
}
