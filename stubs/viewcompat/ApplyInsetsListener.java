package viewcompat;

import android.view.View;

/** Stand-in for AndroidX's window-insets listener of a view. */
public interface ApplyInsetsListener {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
