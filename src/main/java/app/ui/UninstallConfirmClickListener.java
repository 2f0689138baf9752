package app.ui;

import android.content.Intent;

import com.garreza.cute.cam.activity.HomeActivity;
import com.garreza.cute.cam.activity.UninstallActivity;
import com.garreza.cute.cam.activity.UninstallConfirmActivity;

/**
 * Modes 0 and 1 both open HomeActivity. Any other mode continues to UninstallActivity.
 */
public final class UninstallConfirmClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final UninstallConfirmActivity activity;

    public UninstallConfirmClickListener(UninstallConfirmActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (mode) {
            case 0:
                UninstallConfirmActivity activity2 = activity;
                // The confirmation screen is not finished, so Back returns to it.
                activity2.startActivity(new Intent(activity2, HomeActivity.class));
                break;
            case 1:
                UninstallConfirmActivity activity3 = activity;
                activity3.startActivity(new Intent(activity3, HomeActivity.class));
                break;
            default:
                UninstallConfirmActivity activity4 = activity;
                activity4.startActivity(new Intent(activity4, UninstallActivity.class));
                break;
        }
    }
}
