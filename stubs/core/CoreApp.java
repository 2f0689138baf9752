package core;

import android.content.Context;

import remoteconfig.ConfigComponent;

/**
 * Stand-in for the Firebase app (Firebase Remote Config is not served here): it keeps the
 * application context and hands out the Remote Config component.
 */
public final class CoreApp {
    private static CoreApp instance;
    public final Context context;
    private ConfigComponent configComponent;

    private CoreApp(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new CoreApp(context.getApplicationContext());
        }
    }

    public static synchronized CoreApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CoreApp.initialize was not called");
        }
        return instance;
    }

    /** Only the Remote Config component is kept here. */
    public synchronized Object get(Class<?> component) {
        if (component != ConfigComponent.class) {
            return null;
        }
        if (configComponent == null) {
            configComponent = new ConfigComponent(context);
        }
        return configComponent;
    }
}
