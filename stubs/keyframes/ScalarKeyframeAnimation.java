package keyframes;

import java.util.List;

/**
 * Stand-in for the Lottie keyframe animations of single values that R8 merged into one class;
 * kind tells which value type the keyframes hold.
 */
public final class ScalarKeyframeAnimation extends BaseKeyframeAnimation {
    public final int kind;

    public ScalarKeyframeAnimation(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }
}
