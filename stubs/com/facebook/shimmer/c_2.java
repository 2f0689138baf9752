package com.facebook.shimmer;

import java.util.List;

import keyframes.KeyframeAnimation;

/**
 * Stand-in for Lottie's BaseAnimatableValue as R8 merged it under this name: b holds one value or
 * a list of keyframes, kind the kind of value.
 */
public abstract class c_2 {
    public final Object b;
    public final int kind;

    public c_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    /** Creates the animation of this value. */
    public abstract KeyframeAnimation a();

    /** Whether the value never changes: one value, or at most one keyframe. */
    public boolean d() {
        return !(b instanceof List) || ((List) b).size() <= 1;
    }
}
