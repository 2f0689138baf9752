package preview;

import com.otaliastudios.cameraview.filter.Filter;

/** Stand-in for a CameraView renderer listener (renamed class in preview): its renderer's filter. */
public class RendererListener {
    /** Holds the renderer. */
    public static final class Binding {
        public final Renderer renderer = new Renderer();
    }

    /** The renderer: filter is the filter it draws with. */
    public static final class Renderer {
        public Filter filter;
    }

    public final Binding binding = new Binding();
    public Object snapshot;

    public void restoreSnapshot(Object snapshot) {
        this.snapshot = snapshot;
    }
}
