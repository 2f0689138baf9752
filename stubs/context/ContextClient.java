package context;

import android.content.Context;

/** Stand-in for a DataTransport object built from the application context. */
public class ContextClient {
    public final Context context;

    public ContextClient(Context context) {
        this.context = context;
    }
}
