package animation.values;

import java.util.List;

import keyframes.Tracker;

public final class ShapeAnimatableValue extends com.facebook.shimmer.c_2 {
    @Override
    public final Tracker a() {
        return new Tracker((List) this.b);
    }

    public ShapeAnimatableValue(Object value, int type) {
        super(value, type);
    }
}
