package k;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for AppCompat's AppCompatDelegateImpl internals (R8 name k.x_2): the panels, the
 * window callback wrapper, and whether the sub-decor is installed or destroyed.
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

    public w_2[] panels;
    public final WindowCallbackWrapper windowCallback;
    public boolean subDecorInstalled;
    public boolean destroyed;
    /** The action mode: its popup and the runnable that shows it, its view, its fade and the mode. */
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public View actionModeView;
    public ViewPropertyAnimatorCompat fadeAnim;
    public androidx.appcompat.view.ActionMode actionMode;
    /** The sub-decor that window insets are applied to. */
    public ViewGroup subDecor;

    public x_2(Window.Callback callback) {
        this.windowCallback = new WindowCallbackWrapper(callback);
    }

    /** Tells the window callback that the panel's menu closed. */
    public void callOnPanelClosed(int featureId, w_2 panel, Menu menu) {
        // AppCompat also looks up the panel by feature id in panels when none is given and returns
        // early for a panel that is not open, and this stub does neither.
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        if (!destroyed && windowCallback.callback != null) {
            windowCallback.callback.onPanelClosed(featureId, menu);
        }
    }

    /** Updates the back-press callback after an action mode ended; no back callback is kept here. */
    public void updateBackInvokedCallbackState() {
    }

    /** Closes the panel; done tells whether the menu is finished with. */
    public void closePanel(w_2 panel, boolean done) {
        if (done && panel.featureId == 0 && panel.menu != null) {
            panel.menu.close();
        }
    }
}
