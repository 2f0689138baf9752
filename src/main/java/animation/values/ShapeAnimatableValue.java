/*
 * Animatable value whose animation is a float keyframe animation over its value, which must be a
 * List when createAnimation runs.
 */
package animation.values;

import java.util.List;

import keyframes.FloatKeyframeAnimation;

public final class ShapeAnimatableValue extends BaseAnimatableValue {
    @Override
    public final FloatKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation((List) this.value);
    }

    public ShapeAnimatableValue(Object value, int type) {
        super(value, type);
    }
}
