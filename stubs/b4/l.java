package b4;

import android.graphics.Path;
import android.graphics.PathMeasure;

/** Stand-in for Lottie's Utils (R8 name b4.l): trimming a path. */
public final class l {
    private l() {
    }

    /**
     * Keeps the part of path from start to end (fractions of its length), moved on by offset (a
     * fraction too); a part that runs past the end goes on from the start.
     */
    public static void applyTrimPathIfNeeded(Path path, float start, float end, float offset) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        // Equal start and end keep the whole path here, while Lottie empties it.
        if (length == 0f || (start == 0f && end == 1f) || start == end) {
            return;
        }
        float from = ((Math.min(start, end) + offset) % 1f + 1f) % 1f * length;
        float to = from + Math.abs(end - start) * length;
        Path trimmed = new Path();
        measure.getSegment(from, Math.min(to, length), trimmed, true);
        if (to > length) {
            measure.getSegment(0f, to - length, trimmed, true);
        }
        path.set(trimmed);
    }
}
