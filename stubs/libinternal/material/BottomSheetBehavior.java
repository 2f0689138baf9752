package libinternal.material;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for the package-private members of Material's BottomSheetBehavior that R8 inlined into
 * merged classes (its settle step): the drag helper, the state and the state setter.
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public ViewDragHelper viewDragHelper;
    public int state = STATE_COLLAPSED;

    public void setStateInternal(int newState) {
        state = newState;
        // Unlike Material's own setStateInternal, which only records and reports the state, this
        // also calls the public setState, which settles the sheet.
        setState(newState);
    }
}
