/*
 * Handles a category tap on the photo-frame screen. It records the tapped position on the
 * activity, then gives the frames strip a new FrameAdapter built over the tapped category's
 * frames.
 */
package callback;

import java.util.ArrayList;

import app.adapter.FilterTypeListener;
import app.adapter.FrameAdapter;
import app.core.AdapterHolder;

import com.garreza.cute.cam.activity.PhotoFramActivity;

/**
 * Category tap of the photo-frame screen (kind 17): the frames strip shows the frames of the
 * tapped category.
 */
public final class FrameCategoryListener implements FilterTypeListener {
    public final PhotoFramActivity activity;
    public final int kind;

    public FrameCategoryListener(PhotoFramActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFilterSelected(int position, String category, ArrayList frames) {
        activity.setPosition(position);
        // A fresh adapter replaces the old list on every tap, so nothing from the previous
        // category carries over. The category name is never read.
        activity.getBinding().frameRcy.setAdapter(new FrameAdapter(frames, activity, new AdapterHolder(activity, 21)));
    }
}
