/*
 * Zoom and pan for an ImageView are kept as two matrices: a base that fits and centres the
 * drawable, rebuilt by update, and a zoom matrix changed by pinches, one-finger drags and zoomTo.
 * Each change passes through keepInView and then apply, which hands base followed by zoom to the
 * view. While a tool listener is set, single-finger touches reach it in bitmap pixels, and pinches
 * still zoom.
 */
package com.garreza.cute.cam.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import app.touch.ToolTouchListener;
import zoom.AttacherZoomTask;

/**
 * Zoom and pan for a PhotoView. The image matrix is the fitting base matrix followed by the zoom
 * matrix. While touchListener is set, one-finger touches go to that tool in bitmap pixels instead
 * of panning.
 */
public class PhotoViewAttacher implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    public final ImageView imageView;
    /** Zoom level with the whole image fitted. */
    public float baseScale = 1f;
    /**
     * This is the ceiling for the zoom matrix's scale in onScale. For example, at scale 3.5 a
     * pinch factor of 1.5 is cut to 4 / 3.5, about 1.14.
     */
    public float maxScale = 4f;
    public ToolTouchListener touchListener;
    /**
     * Screen pixels per bitmap pixel of the base matrix. It keeps its old value when update cannot
     * fit.
     */
    float fitScale = 1f;
    final Matrix suppMatrix = new Matrix();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
    }

    /** Fits the drawable into the view again, keeping the zoom. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            // For example, 1080 by 1920 of content and a 2000 by 1000 image give min(0.54, 1.92) =
            // 0.54. The image is shown at 1080 by 540 and moved down (1920 - 540) / 2 = 690.
            fitScale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
            baseMatrix.postScale(fitScale, fitScale);
            baseMatrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * fitScale) / 2f,
                    (viewHeight - drawable.getIntrinsicHeight() * fitScale) / 2f);
        }
        apply();
    }

    public float currentScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only uniform scales and translations are posted to suppMatrix here, so its x scale is
        // the zoom.
        return values[Matrix.MSCALE_X];
    }

    /** The image's rectangle in view coordinates, or null without an image. */
    public RectF displayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Relies on drawMatrix being current, which keepInView ensures. Padding is not included,
        // unlike in mapX.
        drawMatrix.mapRect(rect);
        return rect;
    }

    public void zoomTo(float scale, float focusX, float focusY, boolean animate) {
        if (animate) {
            imageView.post(new AttacherZoomTask(this, currentScale(), scale, focusX, focusY));
            return;
        }
        // Scales about the focus by target over current, for example 3 / 2 = 1.5. This path does
        // not clamp to baseScale and maxScale.
        float factor = scale / currentScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        keepInView();
        apply();
    }

    /** The view x of a bitmap x. */
    public float mapX(float x) {
        float[] point = {x, 0f};
        drawMatrix.mapPoints(point);
        return point[0] + imageView.getPaddingLeft();
    }

    void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        // The detector is fed every event first, so a second finger still starts a pinch while a
        // tool listener is set.
        scaleDetector.onTouchEvent(event);
        if (touchListener != null && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            int action;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    action = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    action = 1;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    action = 2;
                    break;
                default:
                    return true;
            }
            Matrix inverse = new Matrix();
            // Inverting the drawn matrix maps a view point, less padding, to bitmap pixels. At fit
            // 0.54, zoom 1 and no x offset, view x 540 becomes bitmap x 1000, and the scale passed
            // is 0.54.
            drawMatrix.invert(inverse);
            float[] point = {event.getX() - imageView.getPaddingLeft(), event.getY() - imageView.getPaddingTop()};
            inverse.mapPoints(point);
            touchListener.onTouch(action, point[0], point[1], fitScale * currentScale());
            return true;
        }
        // A DOWN only records lastX and lastY, so the first move of a drag pans from the touch
        // point rather than jumping.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
            suppMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepInView();
            apply();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** Centres an image smaller than the view and keeps a larger one covering it. */
    private void keepInView() {
        // suppMatrix may have changed since the last apply, so drawMatrix is rebuilt before
        // displayRect reads it.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = displayRect();
        if (rect == null) {
            return;
        }
        float width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        suppMatrix.postTranslate(offset(rect.left, rect.right, width), offset(rect.top, rect.bottom, height));
    }

    private static float offset(float start, float end, float size) {
        // An image no wider than the view is centred: width 800 in 1080 starting at 100 moves by
        // 140 - 100 = 40. A wider image has any gap at either edge pulled shut.
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0f;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = currentScale();
        float factor = Math.max(baseScale / scale, Math.min(maxScale / scale, detector.getScaleFactor()));
        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        keepInView();
        apply();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
