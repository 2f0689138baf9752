package animation.values;

import java.util.List;

import keyframes.KeyframeAnimation;

/**
 * Implementations may refuse getKeyframes, as the split-dimension value does.
 */
public interface AnimatableValue {
    KeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
