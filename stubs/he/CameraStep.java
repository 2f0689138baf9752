package he;

import ie.StepChain;

/** Stand-in for a CameraView setup step (renamed class in he), counted on the setup. */
public final class CameraStep implements StepChain.Step {
    public final CameraSetup owner;
    public final int kind;

    public CameraStep(CameraSetup owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run(CameraSetup setup) {
        setup.stepsRun++;
    }
}
