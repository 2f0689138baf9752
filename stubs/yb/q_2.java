package yb;

import android.content.Context;
import android.view.ActionMode;

import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.collection.SimpleArrayMap;

/**
 * Stand-in for AppCompat's SupportActionModeWrapper.CallbackWrapper (R8 name yb.q_2): the
 * framework callback b, the context c and the menu wrappers e; d wraps a support action mode.
 */
public final class q_2 {
    public final Object b;
    public final Object c;
    public final Object e = new SimpleArrayMap<>();

    public q_2(Context context, ActionMode.Callback callback) {
        this.c = context;
        this.b = callback;
    }

    public ActionMode d(androidx.appcompat.view.ActionMode mode) {
        return new SupportActionModeWrapper((Context) c, mode);
    }
}
