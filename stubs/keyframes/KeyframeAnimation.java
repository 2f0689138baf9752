package keyframes;

import java.util.List;

/** Stand-in for Lottie's BaseKeyframeAnimation: an animation over a list of keyframes. */
public abstract class KeyframeAnimation {
    public final List keyframes;

    protected KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
