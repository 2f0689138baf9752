package ba;

import android.content.Context;

/** Stand-in for the Play services object built from a context and its dependency (R8 name ba.h_2). */
public final class h_2 {
    public final Context a;
    public final i_2 b;

    public h_2(Context context, i_2 dependency) {
        this.a = context;
        this.b = dependency;
    }
}
