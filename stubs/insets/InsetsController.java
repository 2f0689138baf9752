package insets;

import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Stand-in for AndroidX's WindowInsetsControllerCompat as R8 inlined it: the behavior of the
 * system bars, then apply hides them (they come back for a moment on a swipe with behavior 2).
 */
public abstract class InsetsController {
    private final WindowInsetsControllerCompat controller;

    protected InsetsController(Window window) {
        this.controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    public void setBehavior(int behavior) {
        controller.setSystemBarsBehavior(behavior);
    }

    public void apply() {
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }
}
