package remoteconfig;

import android.content.Context;

/** Stand-in for the Firebase Remote Config component: it holds the one default instance. */
public final class ConfigComponent {
    private final Context context;
    private RemoteConfig defaultConfig;

    public ConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new RemoteConfig(context);
        }
        return defaultConfig;
    }
}
