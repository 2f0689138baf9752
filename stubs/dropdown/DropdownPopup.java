package dropdown;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Stand-in for AppCompatSpinner's package-private DropdownPopup: its anchor, the buffer for the
 * anchor's visible rectangle, and computeContentWidth() which sizes the list to the anchor.
 */
public class DropdownPopup extends ListPopupWindow {
    public View anchor;
    public final Rect visibleRect = new Rect();

    public DropdownPopup(Context context, View anchor) {
        super(context);
        this.anchor = anchor;
        setAnchorView(anchor);
    }

    /**
     * Always anchor width less padding; AppCompatSpinner measures the items for wrap-content
     * widths.
     */
    public void computeContentWidth() {
        setContentWidth(anchor.getWidth() - anchor.getPaddingLeft() - anchor.getPaddingRight());
    }
}
