package viewcompat;

import android.view.Window;

import insets.InsetsController;

/** Stand-in for AndroidX's insets controller of this API level; the public class picks its own. */
public final class InsetsControllerApi35 extends InsetsController {
    public final Object keyboardController;

    public InsetsControllerApi35(Window window, Object keyboardController) {
        super(window);
        this.keyboardController = keyboardController;
    }
}
