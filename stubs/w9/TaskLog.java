package w9;

import java.util.logging.Level;

import ni.ScheduledTask;
import ni.TaskQueue;
import ni.TaskScheduler;

/** Stand-in for OkHttp's task logging (renamed class in w9). */
public final class TaskLog {
    private TaskLog() {
    }

    public static void log(ScheduledTask task, TaskQueue queue, String message) {
        TaskScheduler.logger.log(Level.FINE, queue + " " + message + ": " + task.name);
    }

    /** A duration in nanoseconds as milliseconds, for example "12 ms". */
    public static String formatDuration(long nanos) {
        // Unlike OkHttp, this does no rounding, unit choice or padding.
        return (nanos / 1_000_000L) + " ms";
    }
}
