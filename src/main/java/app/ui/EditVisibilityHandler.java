/*
 * Shows or hides the editor's overlay view through the activity's binding. Both methods act on the
 * same shared view, so whichever call comes last decides its state.
 */
package app.ui;

import android.view.View;

import com.garreza.cute.cam.activity.EditActivity;

/**
 * Shows or hides the editor's progress overlay while a tool of the lips or body panel works.
 */
public final class EditVisibilityHandler {
    /**
     * Held for the handler's lifetime; each call reads the overlay from the binding afresh instead
     * of keeping a reference to the view.
     */
    public final EditActivity activity;

    public EditVisibilityHandler(EditActivity activity) {
        this.activity = activity;
    }

    /**
     * setOverlayVisible and updateOverlay are identical. true shows the overlay (0, VISIBLE), and
     * false makes it INVISIBLE (4), keeping its layout space.
     */
    public void setOverlayVisible(boolean z) {
        EditActivity activity = this.activity;
        if (z) {
            activity.getBinding().overlay.setVisibility(View.VISIBLE);
            return;
        }
        // Reached only when z is false, because the true branch returns early.
        activity.getBinding().overlay.setVisibility(View.INVISIBLE);
    }

    public void updateOverlay(boolean z) {
        EditActivity activity = this.activity;
        if (z) {
            activity.getBinding().overlay.setVisibility(View.VISIBLE);
            return;
        }
        activity.getBinding().overlay.setVisibility(View.INVISIBLE);
    }
}
