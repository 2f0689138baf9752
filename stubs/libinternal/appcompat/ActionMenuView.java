package libinternal.appcompat;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for the private members of AppCompat's ActionMenuView that R8 inlined into merged
 * classes: its menu callback and its item click listener.
 */
public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public MenuBuilder.Callback menuBuilderCallback;
    public androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener onMenuItemClickListener;

    public ActionMenuView(Context context) {
        super(context);
    }
}
