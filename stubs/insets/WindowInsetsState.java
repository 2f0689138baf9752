package insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import geometry.InsetValues;

/** Stand-in for AndroidX's WindowInsetsCompat as R8 left it: impl answers the insets of a type mask. */
public final class WindowInsetsState {
    public final Impl impl;

    public WindowInsetsState(WindowInsetsCompat insets) {
        this.impl = new Impl(insets);
    }

    /** The platform insets behind the state. */
    public static final class Impl {
        private final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public InsetValues getInsets(int typeMask) {
            Insets value = insets.getInsets(typeMask);
            return new InsetValues(value.left, value.top, value.right, value.bottom);
        }
    }
}
