/*
 * Chooses which keyframe animation to build for a keyframe list, from an integer type fixed at
 * construction. The base class always receives 4 as its own type, whatever type is passed. The
 * list becomes the value that createAnimation casts and passes on.
 */
package animation.values;

import java.util.List;

import keyframes.BaseKeyframeAnimation;
import keyframes.PointKeyframeAnimation;
import keyframes.ScalarKeyframeAnimation;
import keyframes.ShapeKeyframeAnimation;

public final class KeyframeValueFactory extends BaseAnimatableValue {
    public final int type;

    public KeyframeValueFactory(final List list, final int type) {
        super(list, 4);
        this.type = type;
    }

    @Override
    public final BaseKeyframeAnimation createAnimation() {
        final int type = this.type;
        // Types 0 to 5 each pick a class and an int second argument; type 3, for example, gives a
        // point animation with 1. Any other type, negative ones included, reaches the default
        // scalar animation with 2. value must be a List or the cast throws.
        switch (type) {
        case 0:
            return new ScalarKeyframeAnimation((List) this.value, 0);
        case 1:
            return new PointKeyframeAnimation((List) this.value, 0);
        case 2:
            return new ScalarKeyframeAnimation((List) this.value, 1);
        case 3:
            return new PointKeyframeAnimation((List) this.value, 1);
        case 4:
            return new PointKeyframeAnimation((List) this.value, 2);
        case 5:
            return new ShapeKeyframeAnimation((List) this.value);
        default:
            return new ScalarKeyframeAnimation((List) this.value, 2);
        }
    }
}
