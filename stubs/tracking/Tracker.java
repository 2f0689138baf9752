package tracking;

import java.util.ArrayList;

/** Stand-in for Lottie's BaseKeyframeAnimation as a trim path uses it: listeners to tell of changes. */
public class Tracker {
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public void subscribe(Listener listener) {
        listeners.add(listener);
    }
}
