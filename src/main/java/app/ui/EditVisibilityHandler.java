package app.ui;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.EditActivity;

/**
 * Closes a tool that changes only the view: apply and callB both bring back the face-tool menu
 * and the edited image.
 */
public final class EditVisibilityHandler {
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

    public void apply() {
        callB();
    }

    public void callB() {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_add_frag, activity.getToolsFragment()).commitAllowingStateLoss();
        activity.refreshImage();
    }
}
