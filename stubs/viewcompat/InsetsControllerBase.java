package viewcompat;

import android.view.Window;

import insets.InsetsController;

/** Stand-in for AndroidX's insets controller of this API level; the public class picks its own. */
public final class InsetsControllerBase extends InsetsController {
    public final Object keyboardController;

    public InsetsControllerBase(Window window, Object keyboardController) {
        super(window);
        this.keyboardController = keyboardController;
    }
}
