package keyframes;

import java.util.List;

/** Stand-in for Lottie's ShapeKeyframeAnimation: an animation over shape keyframes. */
public final class ShapeKeyframeAnimation extends BaseKeyframeAnimation {
    public ShapeKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
