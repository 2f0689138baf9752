/*
 * Takes each finished capture from CameraView and clears the activity's capturing flag at once. It
 * then writes the picture into EditTags.dir. The file lists and thumbnail change only later,
 * inside the file callback, after the write has finished.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.garreza.cute.cam.activity.CameraActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;

import app.rating.EditTags;

/**
 * The camera screen's picture callback: each photo taken is saved as a JPEG in the camera folder
 * (EditTags.dir), named by the time it was taken, where the screen lists its photos, and becomes
 * the screen's thumbnail.
 */
public final class PictureSaveListener extends CameraListener {
    public final CameraActivity activity;

    public PictureSaveListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        // Cleared before the write starts, not after it ends.
        activity.setCapturing(false);
        File dir = EditTags.dir;
        // mkdirs also creates missing parents and returns false when the folder already exists;
        // its result is not checked.
        dir.mkdirs();
        // Named by milliseconds since the epoch, so two pictures finished in the same millisecond
        // would get the same name.
        result.toFile(new File(dir, System.currentTimeMillis() + ".jpg"), file -> {
            // A null file means the write failed; Glide.with throws for a destroyed activity, so
            // nothing after this runs once the screen is gone.
            if (file == null || activity.isDestroyed()) return;
            // The new photo joins the screen's lists as their last entry, which the thumbnail shows.
            activity.getDownloadedFiles().add(file);
            activity.getDownloadedPaths().add(file.getAbsolutePath());
            Glide.with(activity).load(file.getAbsolutePath()).transform(new CircleCrop()).into(activity.getBinding().foreground);
        });
    }
}
