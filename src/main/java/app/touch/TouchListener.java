/*
 * Casts target to the tool that kind names and passes its photo view with before and after bitmaps
 * to compare, which swaps them for the length of a press. The return value decides whether the
 * photo view still sees the event: true consumes it, false lets it through.
 */
package app.touch;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import app.editor.RetouchFragment;
import app.editor.MaskDrawer;
import app.filter.EyeWarpTool;
import app.filter.FaceWarpTool;
import app.filter.LipWarpTool;
import com.garreza.cute.cam.photoview.PhotoView;

/**
 * Touch handling of the editor's tools over the photo; kind picks the tool. Kinds 10 and 11 (the
 * makeup colour drawers) show the photo without the colour while it is held, to compare; so do 7,
 * 8 and 9 (eye, lip and nose warp) without the warp and 12 (retouch) without the smoothing. The
 * other kinds (body and brush tools) let the touch through to the photo view, whose attacher
 * hands it to the tool.
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 10:
            case 11: {
                MaskDrawer drawer = (MaskDrawer) target;
                return compare(event, drawer.photoView, drawer.sourceBitmap, drawer.bitmap);
            }
            case 7: {
                EyeWarpTool tool = (EyeWarpTool) target;
                return compare(event, tool.photoView, tool.sourceBitmap, tool.workBitmap);
            }
            case 8: {
                LipWarpTool tool = (LipWarpTool) target;
                return compare(event, tool.photoView, tool.sourceBitmap, tool.workBitmap);
            }
            case 9: {
                FaceWarpTool tool = (FaceWarpTool) target;
                return compare(event, tool.photoView, tool.sourceBitmap, tool.workBitmap);
            }
            case 12: {
                RetouchFragment fragment = (RetouchFragment) target;
                // Both fallbacks chain: with no original the fragment's current bitmap stands in,
                // and with no result that same before side is reused, so a hold with nothing
                // retouched shows no change.
                Bitmap original = fragment.getOriginalBitmap() != null ? fragment.getOriginalBitmap() : fragment.getBitmap();
                Bitmap result = fragment.getResultBitmap() != null ? fragment.getResultBitmap() : original;
                return compare(event, fragment.getPhotoView(), original, result);
            }
            default:
                return false;
        }
    }

    /** Shows before while the photo is held and after on release; a finished tool's touch passes through. */
    private static boolean compare(MotionEvent event, PhotoView photoView, Bitmap before, Bitmap after) {
        // A missing side or a recycled after bitmap returns false before any swap, so the view
        // keeps its picture and the touch goes on to the photo view.
        if (before == null || after == null || after.isRecycled()) {
            return false;
        }
        // Masked actions drop the pointer index, so a second finger's ACTION_POINTER_DOWN or
        // ACTION_POINTER_UP matches neither branch and changes nothing.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            photoView.setImageBitmap(before);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            photoView.setImageBitmap(after);
        }
        // True is returned for moves too, so while both bitmaps exist the photo view gets none of
        // these touches and cannot pan or zoom.
        return true;
    }
}
