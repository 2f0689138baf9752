package b4;

import android.util.Log;

/** Stand-in for Lottie's Logger (R8 name b4.c_2): a() the debug hook, b(message) a warning. */
public final class c_2 {
    private c_2() {
    }

    public static void a() {
    }

    public static void b(String message) {
        Log.w("LOTTIE", message);
    }
}
