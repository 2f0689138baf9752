/*
 * Acts as both the edit-session callback and the bitmap-load callback for EditActivity. apply and
 * close run the same steps: the tools fragment goes back into frame_add_frag and currentBitmap is
 * redisplayed. onBitmapReady passes the new bitmap to updateBitmap and shows it, cancel shows
 * currentBitmap again, and both then call onEditFinished.
 */
package app.ui;

import android.graphics.Bitmap;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.EditActivity;

import androidx.fragment.app.FragmentTransaction;

public final class EditBitmapCallback implements app.editor.EditSession, app.editor.BitmapLoadCallback {
    public final EditActivity activity;

    public EditBitmapCallback(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override // app.editor.EditSession
    public final void apply() {
        EditActivity activity = this.activity;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_add_frag, activity.getToolsFragment());
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, at the cost that the change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
        activity.getBinding().photoView.setImageBitmap(activity.currentBitmap);
    }

    @Override // app.editor.EditSession
    public final void close() {
        EditActivity activity = this.activity;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_add_frag, activity.getToolsFragment());
        transaction.commitAllowingStateLoss();
        activity.getBinding().photoView.setImageBitmap(activity.currentBitmap);
    }

    @Override // app.editor.BitmapLoadCallback
    public final void cancel() {
        EditActivity activity = this.activity;
        activity.getBinding().photoView.setImageBitmap(activity.currentBitmap);
        activity.onEditFinished();
    }

    @Override // app.editor.BitmapLoadCallback
    public final void onBitmapReady(Bitmap bitmap) {
        EditActivity activity = this.activity;
        activity.updateBitmap(bitmap);
        // The bitmap handed in is displayed directly rather than read back from currentBitmap.
        activity.getBinding().photoView.setImageBitmap(bitmap);
        activity.onEditFinished();
    }
}
