package camera;

import android.util.Log;

/** Stand-in for CameraView's logger: level 1 and up is written to the log. */
public class CameraLog {
    public final String tag;

    public CameraLog(String tag) {
        this.tag = tag;
    }

    public void log(int level, String message, Object data) {
        if (level >= 1) {
            Log.i(tag, message + " " + data);
        }
    }
}
