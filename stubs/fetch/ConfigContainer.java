package fetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

/** Stand-in for a Firebase Remote Config value set (key to string value), and its in-memory cache. */
public final class ConfigContainer {
    public final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigContainerBuilder newBuilder() {
        return new ConfigContainerBuilder();
    }

    /** Holds one value set. */
    public static final class Cache {
        public volatile ConfigContainer value;

        /**
         * Memory only; Remote Config's cache client also writes the set to disk.
         */
        public Task<ConfigContainer> put(ConfigContainer container) {
            value = container;
            return Tasks.forResult(container);
        }

        public Task<ConfigContainer> get() {
            return Tasks.forResult(value);
        }
    }
}
