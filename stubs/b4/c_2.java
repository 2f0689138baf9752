package b4;

import android.util.Log;

/** Stand-in for Lottie's Logger (R8 name b4.c_2): the debug hook, and a warning. */
public final class c_2 {
    private c_2() {
    }

    public static void debug() {
    }

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
