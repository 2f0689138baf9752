package keyframes;

import java.util.Collections;

/**
 * Stand-in for Lottie's SplitDimensionPathKeyframeAnimation: a point animated through separate x
 * and y animations, with no keyframes of its own.
 */
public final class SplitDimensionPathKeyframeAnimation extends BaseKeyframeAnimation {
    public final FloatKeyframeAnimation x;
    public final FloatKeyframeAnimation y;

    public SplitDimensionPathKeyframeAnimation(FloatKeyframeAnimation x, FloatKeyframeAnimation y) {
        super(Collections.emptyList());
        this.x = x;
        this.y = y;
    }
}
