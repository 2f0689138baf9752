package compat;

import android.view.View;

/** Stand-in for AndroidX's software-keyboard controller below API 30: the view it works through. */
public final class LegacyKeyboardController {
    public final View view;
    public final int kind;

    public LegacyKeyboardController(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
