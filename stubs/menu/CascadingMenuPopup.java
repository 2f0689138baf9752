package menu;

import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for AppCompat's package-private CascadingMenuPopup: only the members that its
 * global-layout listener reads, the shown menus and the anchor view they were shown from.
 */
public class CascadingMenuPopup {
    public final ArrayList<CascadingMenuInfo> showingMenus = new ArrayList<>();
    public View shownAnchorView;

    /** True while the first shown menu window is on screen. */
    public boolean isShowing() {
        return showingMenus.size() > 0 && showingMenus.get(0).window.isShowing();
    }

    public void dismiss() {
        for (int i = showingMenus.size() - 1; i >= 0; i--) {
            CascadingMenuInfo info = showingMenus.get(i);
            if (info.window.isShowing()) {
                info.window.dismiss();
            }
        }
    }
}
