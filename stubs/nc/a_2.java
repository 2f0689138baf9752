package nc;

import android.util.Log;

/** Stand-in for an R8-outlined message helper (R8 name nc.a_2): logs message followed by value. */
public final class a_2 {
    private a_2() {
    }

    public static String logMessage(Object value, String message) {
        String text = message + value;
        Log.e("Glide", text);
        return text;
    }
}
