package ba;

import android.content.Context;

/** Stand-in for a Play services module that holds the app context (R8 name ba.e_2). */
public final class e_2 {
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }
}
