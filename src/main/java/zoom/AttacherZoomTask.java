/*
 * Scales the zoom linearly with time. Each run works out t, the share of 200 ms that has passed
 * since construction. It then zooms to fromScale + (toScale - fromScale) * t around the fixed
 * focus point and posts itself again on the image view's animation timeline until t reaches 1.
 * Posting the task once starts it. The start time is taken when the task is built, so any delay
 * before the first post shortens the visible animation.
 */
package zoom;

import com.garreza.cute.cam.photoview.PhotoViewAttacher;

/**
 * Animates the attacher's zoom from one scale to another around a focus point over 200 ms, one
 * step per frame.
 */
public final class AttacherZoomTask implements Runnable {
    private final PhotoViewAttacher attacher;
    private final float fromScale;
    private final float toScale;
    private final float focusX;
    private final float focusY;
    private final long startTime = System.currentTimeMillis();

    public AttacherZoomTask(PhotoViewAttacher attacher, float fromScale, float toScale, float focusX, float focusY) {
        this.attacher = attacher;
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public void run() {
        // For example, 100 ms after construction, a zoom from 1 to 3 gives t = 0.5 and scale 2.
        // Math.min clamps late frames, so the last step lands exactly on toScale.
        float t = Math.min(1f, (System.currentTimeMillis() - startTime) / 200f);
        attacher.zoomTo(fromScale + (toScale - fromScale) * t, focusX, focusY, false);
        if (t < 1f) {
            attacher.imageView.postOnAnimation(this);
        }
    }
}
