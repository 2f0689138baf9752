/*
 * Single-permission listener for HomeActivity built on Dexter. A grant invokes the supplied
 * callback. A denial shows a toast naming the permission and offers the settings dialog when the
 * denial is permanent. A rationale request just continues the request. Kind 0 uses the camera
 * message and any other value the storage message; otherwise the two paths are the same.
 */
package app.ui;

import android.widget.Toast;

import com.garreza.cute.cam.activity.HomeActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import kotlin.jvm.functions.Function0;

public final class PermissionCallback implements PermissionListener {
    /**
     * callback is invoked only when the permission is granted, and its return value is discarded.
     */
    public final Function0<?> callback;
    public final HomeActivity activity;
    public final int kind;

    public PermissionCallback(Function0<?> resultProvider, HomeActivity homeActivity, int i) {
        this.kind = i;
        this.callback = resultProvider;
        this.activity = homeActivity;
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        switch (this.kind) {
            case 0:
                // The toast is shown on every denial, permanent or not, before the check for the
                // settings dialog.
                Toast.makeText(this.activity, "Camera permission required", Toast.LENGTH_SHORT).show();
                // The settings dialog appears only on permanent denial, since the system will not
                // prompt again after that.
                if (response.isPermanentlyDenied()) {
                    HomeActivity.showPermissionDialog(this.activity);
                    return;
                }
                return;
            default:
                Toast.makeText(this.activity, "Storage permission required", Toast.LENGTH_SHORT).show();
                if (response.isPermanentlyDenied()) {
                    HomeActivity.showPermissionDialog(this.activity);
                    return;
                }
                return;
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        switch (this.kind) {
            case 0:
                // Both kinds run the same callback. kind only changes the text of the denial
                // toast.
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }

    @Override // com.karumi.dexter.listener.single.PermissionListener
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        switch (this.kind) {
            case 0:
                // Continuing the request lets Dexter proceed to the system prompt without showing
                // any rationale. A null token leaves nothing to continue, so the method just
                // returns.
                if (token != null) {
                    token.continuePermissionRequest();
                    return;
                }
                return;
            default:
                if (token != null) {
                    token.continuePermissionRequest();
                    return;
                }
                return;
        }
    }
}
