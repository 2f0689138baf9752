package session;

import com.otaliastudios.cameraview.filter.Filter;

/** Stand-in for CameraView's renderer session (renamed class in session): its owner and filter. */
public class FilterSession {
    /** The session's owner: snapshot is its current frame state. */
    public static final class Owner {
        public Object snapshot;
    }

    public final Owner owner = new Owner();
    public Filter filter;
}
