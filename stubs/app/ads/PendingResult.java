package app.ads;

/**
 * Stand-in for a GMS Tasks continuation's state: value goes into owner.result once the task
 * ends, also after a failure when completeOnFailure is set.
 */
public class PendingResult {
    /** The holder of the result. */
    public static class Owner {
        public Object result;
    }

    public boolean completeOnFailure;
    public Owner owner;
    public Object value;
}
