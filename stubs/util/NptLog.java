package util;

import android.util.Log;

/** Stand-in for the crash SDK's log helper: info messages under the SDK's tag. */
public final class NptLog {
    public static void info(String message) {
        Log.i("npth", message);
    }
}
