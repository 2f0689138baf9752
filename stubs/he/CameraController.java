package he;

import android.hardware.Camera;

/**
 * Stand-in for CameraView's Camera1 engine (renamed class in he): the open camera, its metering
 * helper and the parameters the engine applies.
 */
public class CameraController {
    public Camera camera;
    public final FocusManager focusManager = new FocusManager();
    public Camera.Parameters params;

    public void setParams(Camera.Parameters parameters) {
        this.params = parameters;
    }

    /** Applies the engine's settings to parameters; this stand-in keeps them as they are. */
    public void applyParameters(Camera.Parameters parameters) {
        this.params = parameters;
    }
}
