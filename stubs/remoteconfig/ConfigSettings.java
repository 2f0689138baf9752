package remoteconfig;

/** Stand-in for the Firebase Remote Config settings: the minimum fetch interval in seconds. */
public final class ConfigSettings {
    public long minimumFetchInterval;
}
