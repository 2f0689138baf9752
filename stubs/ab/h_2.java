package ab;

/**
 * Stand-in for the window-insets lambda of Material's BottomSheetBehavior (R8 name ab.h_2): a tells
 * whether gesture insets are used, b is the behavior.
 */
public final class h_2 {
    /**
     * The inset state that BottomSheetBehavior keeps in private fields: the top inset w, the
     * bottom inset v_4 and gesture inset m, and which sides take padding (o bottom, p left,
     * q right) or margins (s left, t right, u top).
     */
    public static class Behavior {
        public int w;
        public int v_4;
        public int m;
        public boolean o;
        public boolean p;
        public boolean q;
        public boolean s;
        public boolean t;
        public boolean u;

        /** The behavior recomputes its peek height here; this stand-in lays out no sheet. */
        public void O() {
        }
    }

    public final boolean a;
    public final Object b;

    public h_2(boolean useGestureInsets, Object behavior) {
        this.a = useGestureInsets;
        this.b = behavior;
    }
}
