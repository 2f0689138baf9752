package core;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import remoteconfig.ConfigComponent;

/**
 * The Firebase app as the code names it. Initializing it starts the served FirebaseApp (from the
 * google_app_id string), which the analytics callers read; Firebase Remote Config is not served
 * here, so the Remote Config component is kept by this stand-in.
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
            FirebaseApp.initializeApp(context);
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
            // Any other component gives null here, where FirebaseApp serves every registered
            // component.
            return null;
        }
        if (configComponent == null) {
            configComponent = new ConfigComponent(context);
        }
        return configComponent;
    }
}
