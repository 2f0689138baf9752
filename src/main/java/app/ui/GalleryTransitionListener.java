/*
 * Runs once before the gallery list draws. It gives the image of the item at the stored adapter
 * position the transition name image_ followed by that position, for example image_4, then resumes
 * the activity's postponed enter transition.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.GalleryActivity;

public final class GalleryTransitionListener implements ViewTreeObserver.OnPreDrawListener {
    public final GalleryActivity activity;
    public final int position;

    public GalleryTransitionListener(GalleryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean onPreDraw() {
        GalleryActivity galleryActivity = activity;
        // Removed first so the callback runs only once; returning true still lets this frame draw.
        galleryActivity.getBinding().recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        View itemView;
        ImageView imageView = null;
        RecyclerView.ViewHolder viewHolderForAdapterPosition = galleryActivity.getBinding().recyclerView.findViewHolderForAdapterPosition(position);
        // The holder is null when that position is not laid out. The name is then not set, but the
        // transition still starts.
        if (viewHolderForAdapterPosition != null && (itemView = viewHolderForAdapterPosition.itemView) != null) {
            imageView = itemView.findViewById(R.id.gellery_img);
        }
        if (imageView != null) {
            imageView.setTransitionName("image_" + position);
        }
        String transitionName;
        if (imageView == null || (transitionName = imageView.getTransitionName()) == null) {
            transitionName = "null";
        }
        Log.e("TAG", "onPreDraw: ".concat(transitionName));
        galleryActivity.startPostponedEnterTransition();
        return true;
    }
}
