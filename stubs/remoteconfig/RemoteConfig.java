package remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import concurrent.InlineExecutor;
import fetch.ConfigContainer;
import fetch.FetchHandler;

/**
 * Stand-in for Firebase Remote Config (not served here). It keeps the defaults the app sets; a
 * fetch brings nothing new and activate completes, so every value read is the app's default.
 */
public final class RemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final ConfigContainer.Cache defaultsCache = new ConfigContainer.Cache();
    public final ConfigContainer.Cache activeCache = new ConfigContainer.Cache();
    public final Executor executor = InlineExecutor.INSTANCE;
    public final FetchHandler fetchHandler;

    public RemoteConfig(Context context) {
        fetchHandler = new FetchHandler(context.getSharedPreferences("remote_config", Context.MODE_PRIVATE), executor);
    }

    /** Copies the last fetched values into the active ones; true when anything changed. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.configsCache.value;
        ConfigContainer active = activeCache.value;
        if (fetched == null || (active != null && fetched.configs.toString().equals(active.configs.toString()))) {
            return Tasks.forResult(false);
        }
        activeCache.put(fetched);
        return Tasks.forResult(true);
    }

    /** The active value of key, else its default; false when neither is set. */
    public boolean getBoolean(String key) {
        // An active value that is no boolean word gives false here without trying the default,
        // whereas Firebase then falls back to the default.
        String value = getString(key);
        return value != null && TRUE.matcher(value).matches();
    }

    /** The value of key as a whole number; 0 when it is not set or not a number. */
    public long getLong(String key) {
        String value = getString(key);
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * A key set nowhere gives null here, unlike Firebase, whose getString never returns null.
     */
    public String getString(String key) {
        String value = valueOf(activeCache.value, key);
        return value != null ? value : valueOf(defaultsCache.value, key);
    }

    private static String valueOf(ConfigContainer container, String key) {
        if (container == null) {
            return null;
        }
        JSONObject configs = container.configs;
        return configs.has(key) ? configs.optString(key) : null;
    }
}
