package ab;

/**
 * Stand-in for the window-insets lambda of Material's BottomSheetBehavior (R8 name ab.h_2): whether
 * gesture insets are used, and the behavior.
 */
public final class h_2 {
    /**
     * The inset state that BottomSheetBehavior keeps in private fields: the top, bottom and
     * gesture insets, and which sides take padding or margins from the system window insets.
     */
    public static class Behavior {
        public int insetTop;
        public int insetBottom;
        public int gestureInsetBottom;
        public boolean paddingBottomSystemWindowInsets;
        public boolean paddingLeftSystemWindowInsets;
        public boolean paddingRightSystemWindowInsets;
        public boolean marginLeftSystemWindowInsets;
        public boolean marginRightSystemWindowInsets;
        public boolean marginTopSystemWindowInsets;

        /** The behavior recomputes its peek height here; this stand-in lays out no sheet. */
        public void updatePeekHeight() {
        }
    }

    public final boolean shouldHandleGestureInsets;
    public final Object behavior;

    public h_2(boolean useGestureInsets, Object behavior) {
        this.shouldHandleGestureInsets = useGestureInsets;
        this.behavior = behavior;
    }
}
