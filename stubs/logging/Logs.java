package logging;

/** Stand-in for a library's log tag holder (renamed class in logging). */
public final class Logs {
    public static final String tag = "LimitedDispatcher";

    private Logs() {
    }
}
