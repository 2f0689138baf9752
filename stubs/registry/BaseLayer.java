package registry;

import java.util.ArrayList;

import tracking.Tracker;

/** Stand-in for Lottie's BaseLayer: the layer that owns the animations registered with it. */
public class BaseLayer {
    public final ArrayList<Tracker> animations = new ArrayList<>();

    public void register(Tracker animation) {
        animations.add(animation);
    }
}
