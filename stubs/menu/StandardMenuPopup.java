package menu;

import android.view.View;

import androidx.appcompat.widget.MenuPopupWindow;

/**
 * Stand-in for AppCompat's package-private StandardMenuPopup: its popup window and the anchor
 * view it was shown from.
 */
public class StandardMenuPopup {
    public final MenuPopupWindow popup;
    public View shownAnchorView;

    public StandardMenuPopup(MenuPopupWindow window) {
        this.popup = window;
    }

    public boolean isShowing() {
        // Unlike AppCompat, no dismissed flag is checked here.
        return popup.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }
}
