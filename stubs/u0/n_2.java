package u0;

import android.view.View;

/** Stand-in for AndroidX Core's AccessibilityViewCommand as R8 merged it (R8 name u0.n_2): m performs it on a view. */
public interface n_2 {
    boolean m(View view);
}
