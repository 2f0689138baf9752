package config;

import core.CoreApp;
import lang.LazyValue;
import remoteconfig.ConfigComponent;
import remoteconfig.RemoteConfig;

/** Stand-in for the lazily fetched default Remote Config instance: the one every reader uses. */
public final class RemoteConfigHolder {
    public static final LazyValue<RemoteConfig> lazyConfig = new LazyValue<>(
            () -> ((ConfigComponent) CoreApp.getInstance().get(ConfigComponent.class)).getDefault());

    private RemoteConfigHolder() {
    }
}
