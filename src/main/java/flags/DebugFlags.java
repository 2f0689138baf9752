/*
 * Static switch that starts as FALSE, so an unset flag reads as not debug.
 */
package flags;

/** Set at start-up: with isDebug true, the store's test product is added to the billing list. */
public final class DebugFlags {
    public static Boolean isDebug = Boolean.FALSE;

    private DebugFlags() {
    }
}
