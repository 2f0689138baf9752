package config;

import core.CoreApp;
import kotlin.Lazy;
import kotlin.LazyKt;
import remoteconfig.ConfigComponent;
import remoteconfig.RemoteConfig;

/** Stand-in for the lazily fetched default Remote Config instance: the one every reader uses. */
public final class RemoteConfigHolder {
    public static final Lazy<RemoteConfig> lazyConfig = LazyKt.lazy(
            () -> ((ConfigComponent) CoreApp.getInstance().get(ConfigComponent.class)).getDefault());

    private RemoteConfigHolder() {
    }
}
