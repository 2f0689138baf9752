package viewcompat;

import androidx.core.view.WindowInsetsCompat;

/** Stand-in for AndroidX's WindowInsetsCompat as R8 left it: the insets a view receives. */
public final class InsetsSnapshot {
    public final WindowInsetsCompat insets;

    public InsetsSnapshot(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
