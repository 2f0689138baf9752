package task;

import com.otaliastudios.cameraview.CameraListener;
import camera.CameraFeatures;
import camera.CameraListenerBridge;

/** Stand-in for CameraView's dispatch step: kind 11 tells each listener that the camera opened. */
public final class CameraOpenedDispatch implements Runnable {
    public final Object target;
    public final boolean flag;
    public final Object payload;
    public final int kind;

    public CameraOpenedDispatch(Object target, boolean flag, Object payload, int kind) {
        this.target = target;
        this.flag = flag;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (CameraListener listener : ((CameraListenerBridge) target).listeners) {
            listener.onCameraOpened(((CameraFeatures) payload).options);
        }
    }
}
