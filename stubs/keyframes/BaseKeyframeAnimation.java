package keyframes;

import java.util.ArrayList;
import java.util.List;

import tracking.Listener;

/**
 * Stand-in for Lottie's BaseKeyframeAnimation: an animation over a list of keyframes, with the
 * listeners to tell of its changes.
 */
public abstract class BaseKeyframeAnimation {
    public final List keyframes;
    public final ArrayList<Listener> listeners = new ArrayList<>();

    protected BaseKeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public void subscribe(Listener listener) {
        listeners.add(listener);
    }
}
