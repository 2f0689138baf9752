package he;

import a3.FocusTask;

/** Stand-in for CameraView's focus-reset step (renamed class in he): the focus task it belongs to. */
public class FocusRequest {
    public final FocusTask task;

    public FocusRequest(FocusTask task) {
        this.task = task;
    }
}
