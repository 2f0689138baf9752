package k;

import android.content.Context;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for AppCompat's ToolbarActionBar internals (also named k.e0_2 by R8): its window
 * callback and its options menu.
 */
public class ToolbarActionBar {
    public final Window.Callback callback;
    private final Menu menu;

    public ToolbarActionBar(Context context, Window.Callback callback) {
        this.callback = callback;
        // Unlike AppCompat, which returns the toolbar's own menu, this is a fresh menu with no
        // callback.
        this.menu = new MenuBuilder(context);
    }

    public Menu createMenu() {
        return menu;
    }
}
