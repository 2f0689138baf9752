package libinternal.appcompat;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for the private members of AppCompat's ActionMenuView that R8 inlined into merged
 * classes: v its menu callback, A its item click listener.
 */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public MenuBuilder.Callback v;
    public androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener A;

    public ActionMenuView(Context context) {
        super(context);
    }
}
