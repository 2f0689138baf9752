package insets;

import android.view.View;

/** Stand-in for AndroidX's window-insets listener of a view. */
public interface InsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
