package gc;

import android.content.Context;

/** Stand-in for a Firebase context-bound provider (R8 name gc.p_2). */
public final class p_2 {
    public final Context context;
    public final int kind;

    public p_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
