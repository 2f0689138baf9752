/*
 * Click handler for UninstallConfirmActivity. Modes 0 and 1 both open HomeActivity, and any other
 * mode opens UninstallActivity. The confirm screen is never finished here, so it stays on the back
 * stack under the new screen.
 */
package app.ui;

import android.content.Intent;

import com.garreza.cute.cam.activity.HomeActivity;
import com.garreza.cute.cam.activity.UninstallActivity;
import com.garreza.cute.cam.activity.UninstallConfirmActivity;

public final class UninstallConfirmClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final UninstallConfirmActivity activity;

    public UninstallConfirmClickListener(UninstallConfirmActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Modes 0 and 1 lead to the same screen; only the default branch continues to uninstall.
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, HomeActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, HomeActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, UninstallActivity.class));
                break;
        }
    }
}
