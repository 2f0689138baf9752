package a3;

/** Stand-in for CameraView's merged engine task (renamed class in a3): its engine, payload and point. */
public class FocusTask {
    public final Object controller;
    public final Object payload;
    public final Object point;

    public FocusTask(Object controller, Object payload, Object point) {
        this.controller = controller;
        this.payload = payload;
        this.point = point;
    }
}
