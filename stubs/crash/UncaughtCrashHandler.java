package crash;

/**
 * Stand-in for the Facebook SDK's crash handler: installed once as the default handler, it hands
 * every uncaught exception on to the handler it replaced.
 */
public final class UncaughtCrashHandler implements Thread.UncaughtExceptionHandler {
    public static final Object lock = new Object();
    public static UncaughtCrashHandler instance;
    public final Thread.UncaughtExceptionHandler previous;

    public UncaughtCrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (previous != null) {
            // Only forwards; the Facebook SDK's handler first saves reports of SDK crashes.
            previous.uncaughtException(thread, error);
        }
    }
}
