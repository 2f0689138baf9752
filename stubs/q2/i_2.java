package q2;

import org.json.JSONObject;

/** Stand-in for Crashlytics' SettingsJsonParser (R8 name q2.i_2): reads settings from their JSON. */
public final class i_2 {
    /** Parsed settings: when they expire, in milliseconds. */
    public static final class Settings {
        public final long expiresAtMillis;

        public Settings(long expiresAt) {
            this.expiresAtMillis = expiresAt;
        }
    }

    /**
     * Reads only the expiry; Crashlytics also parses feature settings.
     */
    public Settings parseSettingsJson(JSONObject json) {
        return new Settings(System.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L);
    }
}
