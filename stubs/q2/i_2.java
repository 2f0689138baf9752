package q2;

import org.json.JSONObject;

/** Stand-in for Crashlytics' SettingsJsonParser (R8 name q2.i_2): r reads settings from their JSON. */
public final class i_2 {
    /** Parsed settings: c is when they expire, in milliseconds. */
    public static final class Settings {
        public final long c;

        public Settings(long expiresAt) {
            this.c = expiresAt;
        }
    }

    public Settings r(JSONObject json) {
        return new Settings(System.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L);
    }
}
