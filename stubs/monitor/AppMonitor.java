package monitor;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for a performance SDK's app-start monitor (renamed class in monitor): whether the first draw happened. */
public final class AppMonitor {
    private static final AppMonitor INSTANCE = new AppMonitor();

    public final AtomicBoolean drawDone = new AtomicBoolean(false);

    public static AppMonitor getInstance() {
        return INSTANCE;
    }
}
