package cameracontrol;

/** Stand-in for CameraView's camera engine: the callbacks it reports to. */
public class CameraController {
    public Object callbacks;
}
