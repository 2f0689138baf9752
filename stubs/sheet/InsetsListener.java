package sheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for the bottom-sheet dialog's edge-to-edge callback: keeps the sheet's insets and
 * the window whose status bar icons follow the sheet.
 */
public class InsetsListener extends BottomSheetBehavior.BottomSheetCallback {
    public final View bottomSheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public InsetsListener(View bottomSheet, WindowInsetsCompat insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
    }

    public void attachWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View view, int state) {
        if (window != null && state == BottomSheetBehavior.STATE_EXPANDED) {
            // Icons are always light once the sheet expands here, while Material picks them from
            // the sheet's background color and top position.
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public void onSlide(@NonNull View view, float offset) {
    }
}
