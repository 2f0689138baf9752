package app.ui;

import com.garreza.cute.cam.activity.CameraActivity;

/**
 * Only holds the camera activity reference and adds no behaviour.
 */
public final class ActivityHolder {
    public final CameraActivity activity;

    public ActivityHolder(CameraActivity activity) {
        this.activity = activity;
    }
}
