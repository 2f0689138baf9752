/*
 * When run, it makes a new filter from the entry at index in the activity's filter array and sets
 * it on the camera view. An index outside the array throws only then, not at construction.
 */
package app.camera;

import com.garreza.cute.cam.activity.CameraActivity;
import com.otaliastudios.cameraview.CameraView;

/**
 * Work posted on the camera view. Kind 4 puts the colour filter at index (of the camera screen's
 * filter list) on the preview.
 */
public final class CameraTask implements Runnable {
    public final CameraView cameraView;
    public final int index;
    public final CameraActivity activity;
    public final int kind;

    public CameraTask(CameraView cameraView, int index, CameraActivity activity, int kind) {
        this.cameraView = cameraView;
        this.index = index;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        cameraView.setFilter(activity.getFilters()[index].newInstance());
    }
}
