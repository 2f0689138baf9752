package n;

import android.view.View;

import androidx.appcompat.widget.MenuPopupWindow;

/**
 * Stand-in for AppCompat's package-private StandardMenuPopup (R8 name n.c0_2): its popup window
 * h and shown anchor m.
 */
public class c0_2 {
    public final MenuPopupWindow h;
    public View m;

    public c0_2(MenuPopupWindow window) {
        this.h = window;
    }

    public boolean b() {
        return h.isShowing();
    }

    public void dismiss() {
        if (b()) {
            h.dismiss();
        }
    }
}
