package keyframes;

import java.util.List;

/** Stand-in for Lottie's FloatKeyframeAnimation: an animation over float keyframes. */
public final class FloatKeyframeAnimation extends BaseKeyframeAnimation {
    public FloatKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
