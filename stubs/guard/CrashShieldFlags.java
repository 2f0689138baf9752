package guard;

/** Stand-in for the Facebook SDK's flag that exception analysis is on. */
public final class CrashShieldFlags {
    public static boolean enabled;

    private CrashShieldFlags() {
    }
}
