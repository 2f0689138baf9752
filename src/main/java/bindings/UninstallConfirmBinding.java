/*
 * Keeps the screen's root and its frAds FrameLayout together so the screen code reaches both
 * through one object.
 */
package bindings;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of activity_uninstall_confirm that the screen keeps. Fields are set only by the
 * constructor.
 */
public final class UninstallConfirmBinding {
    public final ConstraintLayout root;
    public final FrameLayout frAds;

    public UninstallConfirmBinding(final ConstraintLayout root, final FrameLayout frAds) {
        this.root = root;
        this.frAds = frAds;
    }
}
