/*
 * Contract for an animatable value: it builds its animation, lists its keyframes and reports
 * whether it changes.
 */
package animation.values;

import java.util.List;

import keyframes.BaseKeyframeAnimation;

public interface AnimatableValue {
    BaseKeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
