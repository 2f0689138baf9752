package gb;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for Crashlytics' SettingsController (R8 name gb.b_2): context a, id provider b, settings
 * parser c, cache file e, the current settings h and the pending settings task i.
 */
public final class b_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object e;
    public Object h;
    public Object i;

    /** Logs the settings JSON under the message. */
    public static void m(String message, JSONObject json) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message + json);
        }
    }
}
