package watchdog;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the Facebook SDK's not-responding detector: checkTask logs when the main thread is
 * blocked in the same place on two checks in a row.
 */
public final class Watchdog {
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static String lastTrace;

    public static final Runnable checkTask = () -> {
        Thread main = Looper.getMainLooper().getThread();
        Thread.State state = main.getState();
        String trace = java.util.Arrays.toString(main.getStackTrace());
        // Facebook's detector instead asks ActivityManager for a not-responding process state and
        // stores a report.
        if (state == Thread.State.BLOCKED && trace.equals(lastTrace)) {
            Log.w("Watchdog", "main thread not responding: " + trace);
        }
        lastTrace = state == Thread.State.BLOCKED ? trace : null;
    };

    private Watchdog() {
    }
}
