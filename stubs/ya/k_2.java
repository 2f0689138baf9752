package ya;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for Crashlytics' CrashlyticsController (R8 name ya.k_2): its reporting coordinator sends
 * the stored crash reports, its background worker runs its background work. Nothing is stored here, so there is nothing to send.
 */
public class k_2 {
    /** Stand-in for SessionReportingCoordinator: sends the stored reports. */
    public static class Reports {
        public Task<Void> sendReports(String sessionId, Executor executor) {
            return Tasks.forResult(null);
        }
    }

    /** Stand-in for CrashlyticsBackgroundWorker: its executor. */
    public static class Worker {
        public Executor executor;
    }

    public Reports reportingCoordinator = new Reports();
    public Worker backgroundWorker = new Worker();

    /** Logs the stored app-exception events to analytics. */
    public static Task<Void> logAnalyticsAppExceptionEvents(k_2 controller) {
        return Tasks.forResult(null);
    }
}
