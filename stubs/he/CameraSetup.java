package he;

/** Stand-in for CameraView's Camera1 engine as its setup steps see it (renamed class in he). */
public class CameraSetup extends CameraController {
    public int stepsRun;
}
