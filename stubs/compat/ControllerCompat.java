package compat;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * Stand-in for AndroidX's software-keyboard controller on API 30 and above: the view, or the
 * window's insets controller, it works through.
 */
public final class ControllerCompat {
    public View view;
    public WindowInsetsController insetsController;
    public final int kind;

    public ControllerCompat(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
