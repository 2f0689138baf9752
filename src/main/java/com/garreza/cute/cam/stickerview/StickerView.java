/*
 * Draws stickers in order of addition, each through its own matrix, and routes touches to the
 * newest one. Pinches scale that sticker about the fingers' focus, and single-finger moves drag
 * it. Adding waits for layout when needed, because the fit uses the view's size.
 */
package com.garreza.cute.cam.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import sticker.Sticker;

/**
 * Shows pictures (stickers) that the user moves with one finger and scales with two. A new
 * sticker is fitted into the view and centred; the last one added is the one that moves.
 */
public class StickerView extends View {
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!stickers.isEmpty()) {
                    // The scale is applied about the focus in view coordinates and is not clamped.
                    stickers.get(stickers.size() - 1).matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                            detector.getFocusX(), detector.getFocusY());
                    invalidate();
                }
                return true;
            }
        });
    }

    /** Adds the sticker now if the view has its size, else once it is laid out. */
    public void addSticker(Sticker sticker) {
        // Before the first layout, getWidth and getHeight are zero, which would give handleEvent a
        // fit scale of zero. Posting defers the fit until later.
        if (ViewCompat.isLaidOut(this)) {
            handleEvent(sticker);
        } else {
            post(() -> handleEvent(sticker));
        }
    }

    /** Fits the sticker into the view, centred, and shows it. A sticker without a picture is left out. */
    public void handleEvent(Sticker sticker) {
        if (sticker.drawable == null) {
            return;
        }
        int width = sticker.drawable.getIntrinsicWidth();
        int height = sticker.drawable.getIntrinsicHeight();
        // Setting the bounds to the intrinsic size lets the matrix alone decide the on-screen
        // size.
        sticker.drawable.setBounds(0, 0, width, height);
        // For example, a 1000 by 800 view and a 500 by 500 picture give min(2, 1.6) = 1.6. The
        // sticker is drawn at 800 by 800 and moved right (1000 - 800) / 2 = 100.
        float scale = Math.min(getWidth() / (float) width, getHeight() / (float) height);
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - width * scale) / 2f, (getHeight() - height * scale) / 2f);
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector is fed every event so a second finger starts a pinch. While two fingers are
        // down, the drag code is skipped.
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() == 1 && !stickers.isEmpty()) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                stickers.get(stickers.size() - 1).matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                invalidate();
            }
            // Every single-finger event, including DOWN, records the position, so a drag starts
            // from the touch point.
            lastX = event.getX();
            lastY = event.getY();
        }
        return true;
    }
}
