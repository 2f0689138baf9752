package n8;

import android.content.Context;

/** Stand-in for the object that DataTransport's provider builds from a context and its inputs (R8 name n8.d_2). */
public final class d_2 {
    public final Context context;
    public final Object inputs;

    public d_2(Context context, Object inputs) {
        this.context = context;
        this.inputs = inputs;
    }
}
