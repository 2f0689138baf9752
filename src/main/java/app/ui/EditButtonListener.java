/*
 * Handles two edit-screen buttons by kind. Kind 0 needs a loaded bitmap, then closes the current
 * tool, hides the controls and asks Dexter for the media permissions that suit the Android
 * version, with PermissionsCheckListener kind 0 taking the result. Any other kind shows the
 * activity's stored interstitial and passes ActivityFinisher kind 6 as the callback.
 */
package app.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garreza.cute.cam.activity.EditActivity;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

import app.editor.ToolCloseListener;
import app.helper.MultiHelper;

public final class EditButtonListener implements View.OnClickListener {
    public final int kind;
    public final EditActivity activity;

    public EditButtonListener(EditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EditActivity editActivity = activity;
        switch (kind) {
            case 0:
                // A null bitmap means the image has not finished loading; the user gets a toast
                // and nothing else happens.
                if (editActivity.currentBitmap == null) {
                    Toast.makeText(editActivity, "Image is still loading", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bitmap bitmap = editActivity.currentBitmap;
                Log.e("TAG", "Bitmap height = " + bitmap.getHeight());
                ToolCloseListener toolCloseListener = editActivity.toolCloseListener;
                if (toolCloseListener != null) {
                    // Tool code 3 and false are passed to the listener; if no tool listener is
                    // set, this step is skipped.
                    toolCloseListener.onToolClosed(3, false);
                }
                // INVISIBLE hides the controls but keeps their layout space.
                editActivity.getBinding().controlsView.setVisibility(View.INVISIBLE);
                ArrayList<String> permissions = new ArrayList<String>();
                // API 33 and later request READ_MEDIA_IMAGES alone; older releases request both
                // read and write external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // What happens after the permission result is handled by PermissionsCheckListener kind
                // 0.
                Dexter.withContext(editActivity).withPermissions(permissions).withListener(new PermissionsCheckListener(editActivity, 0)).check();
                return;
            default:
                MultiHelper.showInterstitial(new ActivityFinisher(editActivity, 6), editActivity, editActivity.interstitialAd);
                return;
        }
    }
}
