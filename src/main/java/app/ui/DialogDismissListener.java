/*
 * Restores a toolbar icon on CameraActivity once a dialog closes. Mode 0 resets the effect image
 * and mode 1 resets the filter image. Any other mode hands the target and the dialog to f_2.b.
 */
package app.ui;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.CameraActivity;

public final class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    public final int mode;
    /**
     * Its type must match the mode, a CameraActivity for modes 0 and 1, or the cast in onDismiss
     * throws.
     */
    public final Object target;

    public DialogDismissListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface dialog) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                CameraActivity cameraActivity = (CameraActivity) target;
                cameraActivity.getBinding().effectimg.setImageResource(R.drawable.effect);
                break;
            case 1:
                CameraActivity cameraActivity2 = (CameraActivity) target;
                cameraActivity2.getBinding().filterimg.setImageResource(R.drawable.filter_camera_icon);
                break;
            default:
                com.vungle.ads.internal.presenter.f_2.b((com.vungle.ads.internal.presenter.f_2) target, dialog);
                break;
        }
    }
}
