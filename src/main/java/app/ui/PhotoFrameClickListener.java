/*
 * Click handler for PhotoFramActivity. Mode 0 closes the activity. Any other mode marks the done
 * icon fully opaque and asks Dexter for the storage permissions that suit the running Android
 * version. The result goes to PermissionsCheckListener.
 */
package app.ui;

import android.Manifest;
import android.os.Build;

import com.garreza.cute.cam.activity.PhotoFramActivity;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

public final class PhotoFrameClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final PhotoFramActivity activity;

    public PhotoFrameClickListener(PhotoFramActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        int mode = this.mode;
        PhotoFramActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                // Alpha 1.0 shows the icon at full opacity as soon as it is tapped, before the
                // permission result arrives.
                activity.getBinding().doneIv.setAlpha(1.0f);
                ArrayList<String> arrayList = new ArrayList<>();
                // TIRAMISU is API 33. From there on, reading images needs only the media-images
                // permission. Older versions need read and write access to external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayList.add(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // The permission result is handled by PermissionsCheckListener in mode 1.
                Dexter.withContext(activity).withPermissions(arrayList).withListener(new PermissionsCheckListener(activity, 1)).check();
                break;
        }
    }
}
