package remoteconfig;

import java.util.concurrent.Callable;

/** Stand-in for the Remote Config task that stores the given settings (kind 0). */
public final class SettingsTask implements Callable<Void> {
    public final int kind;
    public final RemoteConfig remoteConfig;
    public final ConfigSettings settings;

    public SettingsTask(int kind, RemoteConfig remoteConfig, ConfigSettings settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only the interval is written; Firebase also stores the fetch timeout.
        remoteConfig.fetchHandler.metadata.prefs.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
