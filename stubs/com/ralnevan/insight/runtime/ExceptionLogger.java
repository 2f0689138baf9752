package com.ralnevan.insight.runtime;

import android.util.Log;

/** Stand-in for the crash SDK's logger of its own caught errors: writes them to the log. */
public final class ExceptionLogger {
    public static void log(Throwable throwable, String tag) {
        Log.e(tag, "caught by the crash reporter", throwable);
    }
}
