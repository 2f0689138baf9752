package libinternal.appcompat;

import android.content.Context;

import androidx.core.view.MenuHostHelper;

/**
 * Stand-in for the private members of AppCompat's Toolbar that R8 inlined into merged classes:
 * G its menu host helper, I its item click listener.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public final MenuHostHelper G = new MenuHostHelper(this::invalidateMenu);
    public androidx.appcompat.widget.Toolbar.OnMenuItemClickListener I;

    public Toolbar(Context context) {
        super(context);
    }
}
