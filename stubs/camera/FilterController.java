package camera;

import com.otaliastudios.cameraview.filter.Filter;

import java.util.concurrent.CopyOnWriteArrayList;

import preview.RendererListener;
import session.FilterSession;

/** Stand-in for CameraView's renderer controller (renamed class in camera): listeners, session and filter. */
public class FilterController {
    public final CopyOnWriteArrayList<RendererListener> listeners = new CopyOnWriteArrayList<>();
    public FilterSession session;
    public Filter filter;
}
