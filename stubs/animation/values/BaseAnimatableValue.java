package animation.values;

import java.util.List;

import keyframes.BaseKeyframeAnimation;

/**
 * Stand-in for Lottie's BaseAnimatableValue (Lottie is not served here): value holds one value or
 * a list of keyframes, kind the kind of value.
 */
public abstract class BaseAnimatableValue {
    public final Object value;
    public final int kind;

    public BaseAnimatableValue(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** Creates the animation of this value. */
    public abstract BaseKeyframeAnimation createAnimation();

    /** Whether the value never changes: one value, or at most one keyframe. */
    public boolean isStatic() {
        // One animating keyframe counts as static here, unlike in Lottie.
        return !(value instanceof List) || ((List) value).size() <= 1;
    }
}
