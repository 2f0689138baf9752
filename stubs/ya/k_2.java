package ya;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for Crashlytics' CrashlyticsController (R8 name ya.k_2): m sends the stored crash
 * reports, e runs its background work. Nothing is stored here, so there is nothing to send.
 */
public class k_2 {
    /** Stand-in for SessionReportingCoordinator: sends the stored reports. */
    public static class Reports {
        public Task<Void> v(String sessionId, Executor executor) {
            return Tasks.forResult(null);
        }
    }

    /** Stand-in for CrashlyticsBackgroundWorker: a is its executor. */
    public static class Worker {
        public Executor a;
    }

    public Reports m = new Reports();
    public Worker e = new Worker();

    /** Logs the stored app-exception events to analytics. */
    public static Task<Void> a(k_2 controller) {
        return Tasks.forResult(null);
    }
}
