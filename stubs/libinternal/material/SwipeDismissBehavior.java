package libinternal.material;

import android.view.View;

/**
 * Stand-in for the package-private members of Material's SwipeDismissBehavior that R8 inlined
 * into merged classes: e the swipe direction, b the dismiss listener, v whether a view may be
 * swiped away.
 */
public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    /** The dismiss listener: f is told of the dismissed view. */
    public interface DismissListener {
        void f(View view);
    }

    public int e;
    public DismissListener b;

    public boolean v(View view) {
        return canSwipeDismissView(view);
    }
}
