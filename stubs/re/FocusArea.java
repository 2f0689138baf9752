package re;

import android.graphics.PointF;

/** Stand-in for CameraView's metering gesture (renamed class in re): the point to focus on. */
public final class FocusArea {
    public final PointF point;

    public FocusArea(PointF point) {
        this.point = point;
    }
}
