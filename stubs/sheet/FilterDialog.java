package sheet;

import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Stand-in for the inner state of Material's bottom-sheet dialog. */
public class FilterDialog {
    public InsetsListener edgeToEdgeCallback;
    public BottomSheetBehavior<FrameLayout> behavior;
    public FrameLayout bottomSheet;
    public Window window;
}
