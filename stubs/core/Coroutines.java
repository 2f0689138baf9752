package core;

import android.util.Log;

/** Stand-in for kotlinx.coroutines' exception reporting (renamed class in core). */
public final class Coroutines {
    private Coroutines() {
    }

    public static void report(String tag, Throwable error) {
        Log.e(tag, "Task failed", error);
    }
}
