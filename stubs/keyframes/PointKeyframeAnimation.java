package keyframes;

import java.util.List;

/**
 * Stand-in for the Lottie keyframe animations of two-part values (points, scales) that R8 merged
 * into one class; kind tells which value type the keyframes hold.
 */
public final class PointKeyframeAnimation extends BaseKeyframeAnimation {
    public final int kind;

    public PointKeyframeAnimation(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }
}
