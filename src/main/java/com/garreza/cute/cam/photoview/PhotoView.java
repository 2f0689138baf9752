/*
 * An ImageView whose matrix is owned by a PhotoViewAttacher. The view creates the attacher, which
 * becomes its touch listener, and tells it to refit whenever the drawable or the view's frame
 * changes.
 */
package com.garreza.cute.cam.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The editor's zoomable image view: the image is fitted to the view, pinched to zoom and dragged
 * to pan by its attacher, which editing tools can also take the touches from.
 */
public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        // The attacher's image matrix is only honoured in the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    /** Screen pixels per bitmap pixel while the image is fitted and not zoomed. */
    public float getMinimumScale() {
        // Reads the attacher's package-private fitScale, which update recomputes on each drawable
        // or frame change.
        return attacher.fitScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The attacher is still null while the super constructor sets a drawable from XML.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        // setFrame reports a change when the view's position or size changes during layout, and
        // only then is the fit recomputed.
        boolean changed = super.setFrame(left, top, right, bottom);
        if (changed) {
            attacher.update();
        }
        return changed;
    }
}
