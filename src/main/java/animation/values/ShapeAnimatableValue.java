package animation.values;

import java.util.List;

import keyframes.Tracker;

public final class ShapeAnimatableValue extends BaseAnimatableValue {
    @Override
    public final Tracker createAnimation() {
        return new Tracker((List) this.value);
    }

    public ShapeAnimatableValue(Object value, int type) {
        super(value, type);
    }
}
