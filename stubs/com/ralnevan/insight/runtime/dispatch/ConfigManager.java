package com.ralnevan.insight.runtime.dispatch;

/** Stand-in for the crash SDK's settings holder: one instance per process. */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }
}
