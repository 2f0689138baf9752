package libinternal.material;

import android.view.View;

/**
 * Stand-in for the package-private members of Material's SwipeDismissBehavior that R8 inlined
 * into merged classes: the swipe direction and the dismiss listener.
 */
public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    /** The dismiss listener: told of the dismissed view. */
    public interface DismissListener {
        void onDismiss(View view);
    }

    public int swipeDirection;
    public DismissListener listener;
}
