/*
 * Keeps two shared, reassignable statics: a log tag and a fixed-name photo folder inside the
 * public DCIM directory, built at class load.
 */
package app.rating;

import android.os.Environment;

import java.io.File;

/**
 * The log tag and the folder that the camera saves its photos in.
 */
public final class EditTags {
    private EditTags() {
    }

    public static String tag = "TAG";
    public static File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "BeautyCamera");
}
