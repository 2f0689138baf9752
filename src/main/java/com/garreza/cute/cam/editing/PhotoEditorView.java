/*
 * Editor surface that stacks a drawing layer over a source image in a relative layout. The image
 * fills the width, is centred, and sets the height that the drawing layer is pinned to.
 */
package com.garreza.cute.cam.editing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import drawing.ImageLoadLogger;

import drawing.BrushDrawingView;
import drawing.SourceImageView;

public class PhotoEditorView extends RelativeLayout {
    public final BrushDrawingView brushDrawingView;

    public final SourceImageView sourceImage = new SourceImageView(getContext());


    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Id 1 is what the brush layer's ALIGN_TOP and ALIGN_BOTTOM rules point to, so these
        // values must stay equal.
        sourceImage.setId(1);
        sourceImage.setAdjustViewBounds(true);

        final LayoutParams imgSrcParam = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        imgSrcParam.addRule(CENTER_IN_PARENT, TRUE);


        final LayoutParams brushParam = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        brushParam.addRule(CENTER_IN_PARENT, TRUE);
        brushParam.addRule(ALIGN_TOP, 1);
        brushParam.addRule(ALIGN_BOTTOM, 1);

        brushDrawingView = new BrushDrawingView(getContext());
        // Hidden and takes no space until something makes it visible.
        brushDrawingView.setVisibility(View.GONE);
        brushDrawingView.setId(2);
        final LayoutParams stickerParam = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        stickerParam.addRule(CENTER_IN_PARENT, TRUE);
        stickerParam.addRule(ALIGN_TOP, 1);
        stickerParam.addRule(ALIGN_BOTTOM, 1);


        sourceImage.setOnImageChangedListener(new ImageLoadLogger(20));

        // Added after the image, so the drawing layer is drawn on top of it.
        addView(sourceImage, imgSrcParam);
        addView(brushDrawingView, brushParam);
    }


    /**
     * Returns the single instance created in the constructor, so every caller shares it.
     */
    public BrushDrawingView getBrushDrawingView() {
        return brushDrawingView;
    }



    public ImageView getSource() {
        return sourceImage;
    }


    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }
}
