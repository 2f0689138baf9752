/*
 * Gives every grid cell a 4dp margin on all sides, converted to pixels each time RecyclerView asks
 * for offsets.
 */
package com.garreza.cute.cam.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration of the frame catalogue's grid: every cell gets the same small margin,
 * so the frames stand apart.
 */
public final class FrameSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // At density 2.625, 4dp is 10.5 pixels, which rounds to 11. Neighbouring cells sit two
        // margins apart.
        int margin = Math.round(4 * view.getResources().getDisplayMetrics().density);
        outRect.set(margin, margin, margin, margin);
    }
}
