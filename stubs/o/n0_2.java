package o;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Stand-in for AppCompatSpinner's package-private DropdownPopup (R8 name o.n0_2): anchor G,
 * visible-rect buffer E, and r() which sizes the list to the anchor.
 */
public class n0_2 extends ListPopupWindow {
    public View G;
    public final Rect E = new Rect();

    public n0_2(Context context, View anchor) {
        super(context);
        this.G = anchor;
        setAnchorView(anchor);
    }

    public void r() {
        setContentWidth(G.getWidth() - G.getPaddingLeft() - G.getPaddingRight());
    }
}
