/*
 * Combines two separately animated axis values into one path animation. createAnimation builds an
 * animation for each axis and passes both to the split-dimension animation. The pair has no
 * keyframe list of its own.
 */
package animation.values;

import java.util.List;

import keyframes.BaseKeyframeAnimation;
import keyframes.SplitDimensionPathKeyframeAnimation;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final ShapeAnimatableValue x;
    public final ShapeAnimatableValue y;

    public AnimatableSplitDimensionPathValue(final ShapeAnimatableValue x, final ShapeAnimatableValue y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        return new SplitDimensionPathKeyframeAnimation(this.x.createAnimation(), this.y.createAnimation());
    }

    @Override
    public final List getKeyframes() {
        // The keyframes belong to x and y individually, so callers must read them from those
        // fields instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // True only when isStatic() holds for both axes.
        return this.x.isStatic() && this.y.isStatic();
    }
}
