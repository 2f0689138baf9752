package keyframes;

import java.util.List;

/** Stand-in for Lottie's FloatKeyframeAnimation: an animation over float keyframes. */
public final class Tracker extends BaseKeyframeAnimation {
    public Tracker(List keyframes) {
        super(keyframes);
    }
}
