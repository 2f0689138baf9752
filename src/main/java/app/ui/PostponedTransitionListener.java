/*
 * Pre-draw listener that removes itself and then resumes the activity's postponed enter
 * transition, so it fires on the first draw after registration only.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.activity.MyWorkActivity;

public final class PostponedTransitionListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final MyWorkActivity activity;
    public final int position;

    public PostponedTransitionListener(View view, MyWorkActivity myWorkActivity, int position) {
        this.view = view;
        this.activity = myWorkActivity;
        this.position = position;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        MyWorkActivity activity = this.activity;
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        // Calling a ViewTreeObserver that is no longer alive throws, so removal is skipped in that
        // case.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        }
        RecyclerView recyclerView = (RecyclerView) activity.getBinding().e;
        int position = this.position;
        // The transition resumes whether or not a row is bound at the stored position.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if ((viewHolder != null ? viewHolder.itemView : null) == null) {
            activity.startPostponedEnterTransition();
            // Returning true lets the current frame draw.
            return true;
        }
        activity.startPostponedEnterTransition();
        return true;
    }
}
