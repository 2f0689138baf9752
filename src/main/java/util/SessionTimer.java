/*
 * Static state: startTime is 0 until set, and the handler posts to the main looper from any
 * thread.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/**
 * When the home screen was last opened, and the main-thread handler that its delayed task runs on.
 */
public final class SessionTimer {
    private SessionTimer() {
    }

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static long startTime;
}
