package he;

import android.graphics.PointF;

import re.FocusArea;

/** Stand-in for CameraView's metering helper (renamed class in he): the last focus asked for. */
public class FocusManager {
    public FocusArea lastArea;
    public PointF lastPoint;

    public void triggerFocus(FocusArea area, boolean notify, PointF point) {
        lastArea = area;
        lastPoint = point;
    }
}
