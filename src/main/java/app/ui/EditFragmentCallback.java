/*
 * Edit-session callback for EditActivity that carries a kind code. apply and close, for every
 * kind, put the tools fragment back into frame_add_frag and redisplay currentBitmap, so the kind
 * does not change the result. setOverlayVisible shows or hides the overlay, using INVISIBLE so its
 * layout space stays reserved.
 */
package app.ui;

import android.view.View;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.EditActivity;

import androidx.fragment.app.FragmentTransaction;

public final class EditFragmentCallback implements app.editor.EditSession {
    public final EditActivity activity;
    /**
     * kind is read only by close, where 0 and every other value run the same steps.
     */
    public final int kind;

    public EditFragmentCallback(EditActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    public void setOverlayVisible(boolean z) {
        EditActivity activity = this.activity;
        if (z) {
            activity.getBinding().overlay.setVisibility(View.VISIBLE);
            return;
        }
        activity.getBinding().overlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void apply() {
        EditActivity activity = this.activity;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment currently sits in frame_add_frag.
        // commitAllowingStateLoss avoids an IllegalStateException when this is called after
        // onSaveInstanceState.
        transaction.replace(R.id.frame_add_frag, activity.getToolsFragment());
        transaction.commitAllowingStateLoss();
        // The commit itself runs later, asynchronously, so the image can change before the
        // fragment is swapped.
        activity.getBinding().photoView.setImageBitmap(activity.currentBitmap);
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0: {
                EditActivity activity = this.activity;
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_add_frag, activity.getToolsFragment());
                transaction.commitAllowingStateLoss();
                activity.getBinding().photoView.setImageBitmap(activity.currentBitmap);
                return;
            }
            default: {
                EditActivity activity = this.activity;
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_add_frag, activity.getToolsFragment());
                transaction.commitAllowingStateLoss();
                activity.getBinding().photoView.setImageBitmap(activity.currentBitmap);
                return;
            }
        }
    }
}
