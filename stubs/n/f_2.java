package n;

import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for AppCompat's package-private CascadingMenuPopup (R8 name n.f_2): only the members
 * that its global-layout listener reads. h holds the shown menus (n.e_2), o_3 the anchor view.
 */
public class f_2 {
    public final ArrayList<e_2> h = new ArrayList<>();
    public View o_3;

    /** True while the first shown menu window is on screen. */
    public boolean b() {
        return h.size() > 0 && h.get(0).a.isShowing();
    }

    public void dismiss() {
        for (int i = h.size() - 1; i >= 0; i--) {
            e_2 info = h.get(i);
            if (info.a.isShowing()) {
                info.a.dismiss();
            }
        }
    }
}
