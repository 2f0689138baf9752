package je;

import android.hardware.Camera;

import he.CameraSetup;
import ie.StepChain;

/** Stand-in for CameraView's parameter step (renamed class in je): applies the engine's parameters. */
public final class ParamStep implements StepChain.Step {
    public final int kind;

    public ParamStep(int kind) {
        this.kind = kind;
    }

    @Override
    public void run(CameraSetup setup) {
        setup.stepsRun++;
        if (setup.camera != null) {
            Camera.Parameters parameters = setup.camera.getParameters();
            setup.applyParameters(parameters);
            setup.camera.setParameters(parameters);
        }
    }
}
