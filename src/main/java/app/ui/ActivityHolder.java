package app.ui;

import androidx.annotation.NonNull;

import com.garreza.cute.cam.activity.CameraActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;

import app.rating.EditTags;

/**
 * The camera screen's picture callback: each photo taken is saved as a JPEG in the camera folder
 * (EditTags.dir), named by the time it was taken, where the screen lists its photos.
 */
public final class ActivityHolder extends CameraListener {
    public final CameraActivity activity;

    public ActivityHolder(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        activity.setCapturing(false);
        File dir = EditTags.dir;
        dir.mkdirs();
        result.toFile(new File(dir, System.currentTimeMillis() + ".jpg"), file -> {
        });
    }
}
