package diagnostics;

/** Stand-in for a performance SDK's main-thread check (renamed class in diagnostics). */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void check() {
    }
}
