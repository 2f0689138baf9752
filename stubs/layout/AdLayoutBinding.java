package layout;

import android.view.View;

/** Stand-in for AndroidX's software-keyboard controller below API 30: the view it works through. */
public final class AdLayoutBinding {
    public final View view;
    public final int kind;

    public AdLayoutBinding(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
