package e9;

/**
 * Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (renamed class in e9): the
 * state to settle to, whether its step is posted, and settle(state).
 */
public class StateSettlingTracker {
    public final Object behavior;
    public int targetState;
    public boolean settlingPosted;

    public StateSettlingTracker(Object behavior) {
        this.behavior = behavior;
    }

    /**
     * Sets it at once; Material's tracker waits until settling ends.
     */
    public void settle(int state) {
        targetState = state;
        if (behavior instanceof libinternal.material.BottomSheetBehavior) {
            ((libinternal.material.BottomSheetBehavior<?>) behavior).setStateInternal(state);
        }
    }
}
