package n;

import androidx.appcompat.widget.MenuPopupWindow;

/** Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (R8 name n.e_2): its window. */
public class e_2 {
    public final MenuPopupWindow a;

    public e_2(MenuPopupWindow window) {
        this.a = window;
    }
}
