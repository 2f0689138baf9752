package ie;

import java.util.List;

/** Stand-in for CameraView's chain of setup actions (renamed class in ie): runs each step in order. */
public final class StepChain {
    /** One setup step. */
    public interface Step {
        void run(he.CameraSetup setup);
    }

    private final List<? extends Step> steps;

    public StepChain(List<? extends Step> steps) {
        this.steps = steps;
    }

    public void run(he.CameraSetup setup) {
        for (Step step : steps) {
            step.run(setup);
        }
    }
}
