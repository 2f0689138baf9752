/*
 * Static flag, false until start-up code sets it.
 */
package flags;

/** Whether the Adjust SDK was started at app start-up. */
public final class AdjustFlags {
    public static boolean adjustEnabled;

    private AdjustFlags() {
    }
}
