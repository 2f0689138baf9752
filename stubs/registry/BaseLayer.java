package registry;

import java.util.ArrayList;

import keyframes.BaseKeyframeAnimation;

/** Stand-in for Lottie's BaseLayer: the layer that owns the animations registered with it. */
public class BaseLayer {
    public final ArrayList<BaseKeyframeAnimation> animations = new ArrayList<>();

    public void register(BaseKeyframeAnimation animation) {
        // Null is kept here; Lottie skips it.
        animations.add(animation);
    }
}
