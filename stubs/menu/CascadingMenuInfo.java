package menu;

import androidx.appcompat.widget.MenuPopupWindow;

/** Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo: its window. */
public class CascadingMenuInfo {
    public final MenuPopupWindow window;

    public CascadingMenuInfo(MenuPopupWindow window) {
        this.window = window;
    }
}
