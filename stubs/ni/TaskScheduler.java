package ni;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/** Stand-in for OkHttp's TaskRunner (renamed class in ni): hands ready tasks to its threads. */
public class TaskScheduler {
    /** Where the scheduler's threads come from. */
    public static final class Backend {
        public final Executor executor;

        public Backend(Executor executor) {
            this.executor = executor;
        }
    }

    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());

    public final Backend backend;
    private final ArrayDeque<ScheduledTask> ready = new ArrayDeque<>();

    public TaskScheduler(Backend backend) {
        this.backend = backend;
    }

    public synchronized void schedule(ScheduledTask task) {
        ready.add(task);
    }

    /** The next ready task, or null when none is left. */
    public synchronized ScheduledTask awaitTaskToRun() {
        return ready.poll();
    }

    public static void runTask(TaskScheduler scheduler, ScheduledTask task) {
        // Unlike OkHttp's TaskRunner, the thread keeps its name and no repeat is scheduled.
        task.work.run();
    }
}
