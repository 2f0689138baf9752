package libinternal.appcompat;

import android.content.Context;

import androidx.core.view.MenuHostHelper;

/**
 * Stand-in for the private members of AppCompat's Toolbar that R8 inlined into merged classes:
 * its menu host helper and its item click listener.
 */
public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public final MenuHostHelper menuHostHelper = new MenuHostHelper(this::invalidateMenu);
    public androidx.appcompat.widget.Toolbar.OnMenuItemClickListener onMenuItemClickListener;

    public Toolbar(Context context) {
        super(context);
    }
}
