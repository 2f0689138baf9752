package face;

import com.google.android.gms.internal.mlkit_vision_face.zzoc;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for ML Kit's face detector task (renamed class in face): counted users of a detector
 * resource that is closed when the last one lets go.
 */
public class FaceDetectorSession {
    /** The detector resource: zzb closes it. */
    public static final class Resource {
        public boolean closed;

        public void zzb() {
            closed = true;
        }
    }

    public static final AtomicBoolean released = new AtomicBoolean(false);

    public final AtomicInteger refCount = new AtomicInteger();
    public final Resource resource = new Resource();
    public final zzoc logger = new zzoc();
    public final AtomicBoolean pending = new AtomicBoolean();
    public final boolean isThick;

    public FaceDetectorSession(boolean isThick) {
        this.isThick = isThick;
    }
}
