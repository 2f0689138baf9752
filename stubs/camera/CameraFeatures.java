package camera;

import com.otaliastudios.cameraview.CameraOptions;

/** Stand-in for the options of an opened camera, as CameraView hands them to its listeners. */
public final class CameraFeatures {
    public final CameraOptions options;

    public CameraFeatures(CameraOptions options) {
        this.options = options;
    }
}
