package fetch;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Remote Config fetcher. There is no server here: a fetch brings nothing new, so
 * the fetched value set stays as it was (none at first).
 */
public final class FetchHandler {
    public final Metadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigContainer.Cache configsCache = new ConfigContainer.Cache();
    public final Executor executor;

    public FetchHandler(SharedPreferences prefs, Executor executor) {
        this.metadata = new Metadata(prefs);
        this.executor = executor;
    }

    /** The stored fetch settings and times. */
    public static final class Metadata {
        public final SharedPreferences prefs;

        public Metadata(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }
}
