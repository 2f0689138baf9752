/*
 * Ad callback for the camera screen that opens HomeActivity when the ad is dismissed. Kind 0
 * leaves the camera activity on the back stack, and any other kind finishes it before starting
 * home.
 */
package app.ui;

import android.content.Intent;

import com.garreza.cute.cam.activity.CameraActivity;
import com.garreza.cute.cam.activity.HomeActivity;

import callback.AdCallback;

public final class HomeExitAction extends AdCallback {
    public final int kind;
    public final CameraActivity activity;

    public HomeExitAction(CameraActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, HomeActivity.class));
                return;
            default:
                activity.finish();
                activity.startActivity(new Intent(activity, HomeActivity.class));
                return;
        }
    }
}
