package gb;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for Crashlytics' SettingsController (R8 name gb.b_2): the context, the id provider, the
 * settings parser, the cache file, the current settings and the pending settings task.
 */
public final class b_2 {
    public Object context;
    public Object idProvider;
    public Object settingsJsonParser;
    public Object cachedSettingsIo;
    public Object settings;
    public Object settingsTask;

    /** Logs the settings JSON under the message. */
    public static void logSettings(String message, JSONObject json) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message + json);
        }
    }
}
