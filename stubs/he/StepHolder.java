package he;

/** Stand-in for CameraView's setup step holder (renamed class in he): the task it runs for. */
public class StepHolder {
    public final Object task;

    public StepHolder(Object task) {
        this.task = task;
    }
}
