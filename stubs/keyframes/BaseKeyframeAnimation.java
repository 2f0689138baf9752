package keyframes;

import java.util.List;

/** Stand-in for Lottie's BaseKeyframeAnimation: an animation over a list of keyframes. */
public abstract class BaseKeyframeAnimation {
    public final List keyframes;

    protected BaseKeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
