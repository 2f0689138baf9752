package app.ui;

import com.garreza.cute.cam.activity.EditActivity;

public final class PhotoEditFragment {
    public final EditActivity activity;

    public PhotoEditFragment(EditActivity activity) {
        this.activity = activity;
    }

    /**
     * setOverlayVisible and updateOverlay are identical. true shows the overlay (0, VISIBLE), and
     * false makes it INVISIBLE (4), keeping its layout space.
     */
    public void setOverlayVisible(boolean z) {
        EditActivity activity = this.activity;
        if (z) {
            activity.getBinding().overlay.setVisibility(0);
            return;
        }
        activity.getBinding().overlay.setVisibility(4);
    }

    public void updateOverlay(boolean z) {
        EditActivity activity = this.activity;
        if (z) {
            activity.getBinding().overlay.setVisibility(0);
            return;
        }
        activity.getBinding().overlay.setVisibility(4);
    }
}
