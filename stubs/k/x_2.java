package k;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for AppCompat's AppCompatDelegateImpl internals (R8 name k.x_2): the panels L, the
 * window callback wrapper l_2, and whether the sub-decor is installed (F) or destroyed (Q).
 */
public class x_2 {
    /** AppCompat's AppCompatWindowCallback: callback is the window's own callback. */
    public static final class WindowCallbackWrapper {
        public final Window.Callback callback;

        /** The window whose callback this is (MultiHelper's action-mode code posts to its decor view). */
        public Window window;

        public WindowCallbackWrapper(Window.Callback callback) {
            this.callback = callback;
        }

        public View getDecorView() {
            return window.getDecorView();
        }
    }

    public w_2[] L;
    public final WindowCallbackWrapper l_2;
    public boolean F;
    public boolean Q;
    /** The action mode: its popup w and the runnable x that shows it, its view v_4, fade y, mode u. */
    public PopupWindow w;
    public Runnable x;
    public View v_4;
    public ViewPropertyAnimatorCompat y;
    public androidx.appcompat.view.ActionMode u;
    /** The sub-decor that window insets are applied to. */
    public ViewGroup A;

    public x_2(Window.Callback callback) {
        this.l_2 = new WindowCallbackWrapper(callback);
    }

    /** Tells the window callback that the panel's menu closed. */
    public void q(int featureId, w_2 panel, Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.h;
        }
        if (!Q && l_2.callback != null) {
            l_2.callback.onPanelClosed(featureId, menu);
        }
    }

    /** Updates the back-press callback after an action mode ended; no back callback is kept here. */
    public void I() {
    }

    /** Closes the panel; done tells whether the menu is finished with. */
    public void s(w_2 panel, boolean done) {
        if (done && panel.a == 0 && panel.h != null) {
            panel.h.close();
        }
    }
}
