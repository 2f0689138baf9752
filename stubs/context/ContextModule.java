package context;

import android.content.Context;

/** Stand-in for DataTransport's module that supplies the application context. */
public class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
