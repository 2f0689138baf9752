package draw;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Stand-in for a performance SDK's first-draw listener (renamed class in draw): the view it
 * watches and the shared state of its listeners.
 */
public class DrawListenerHolder implements ViewTreeObserver.OnDrawListener {
    /** State shared by the listeners of one first draw. */
    public static final class State {
        public boolean done;
        public final ArrayList<Object> listeners = new ArrayList<>();
    }

    public final View view;
    public final State state;

    public DrawListenerHolder(View view, State state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void onDraw() {
    }
}
