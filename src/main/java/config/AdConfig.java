/*
 * Keeps one process-wide AdConfig that holds the premium flag, and reads ad settings from the
 * Remote Config instance that RemoteConfigHolder creates lazily. canLoadAds combines the in-memory
 * flag with the remote switch.
 */
package config;

import remoteconfig.RemoteConfig;

/**
 * Ad settings shared by every screen: whether ads are removed (premium), and the Remote Config
 * values that shape the ads.
 */
public final class AdConfig {
    private static AdConfig instance;
    /** Set once the user owns premium: no ad is requested or shown. */
    public boolean adsRemoved;

    /**
     * Synchronized so threads that call it first at the same moment cannot create two instances
     * and split the adsRemoved flag between them.
     */
    public static synchronized AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    /** The app's one Remote Config instance, which every ad setting is read from. */
    public static RemoteConfig getRemoteConfig() {
        return RemoteConfigHolder.lazyConfig.getValue();
    }

    /** Ads may be requested: the user has no premium and Remote Config "ads_enabled" is on. */
    public static boolean canLoadAds() {
        // With adsRemoved set, the && stops before Remote Config is read.
        return !getInstance().adsRemoved && getRemoteConfig().getBoolean("ads_enabled");
    }

    /** Height in dp of a native ad's call-to-action button (Remote Config "height_button_cta"). */
    public static long getCtaButtonHeight() {
        return RemoteConfigHolder.lazyConfig.getValue().getLong("height_button_cta");
    }
}
