package yb;

import android.content.Context;
import android.view.ActionMode;

import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.collection.SimpleArrayMap;

/**
 * Stand-in for AppCompat's SupportActionModeWrapper.CallbackWrapper (R8 name yb.q_2): the
 * framework callback, the context and the menu wrappers; getActionModeWrapper wraps a support
 * action mode.
 */
public final class q_2 {
    public final Object wrappedCallback;
    public final Object context;
    public final Object menus = new SimpleArrayMap<>();

    public q_2(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.wrappedCallback = callback;
    }

    public ActionMode getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
        // This always makes a new wrapper, whereas AppCompat reuses the wrapper it made before for
        // that mode.
        return new SupportActionModeWrapper((Context) context, mode);
    }
}
