package camera;

import com.otaliastudios.cameraview.CameraListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for CameraView's internal callbacks object: the view, its logger and its listeners. */
public class CameraListenerBridge {
    public Object cameraView;
    public Object logger;
    public final List<CameraListener> listeners = new ArrayList<>();
}
