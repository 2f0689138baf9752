package core;

/**
 * Stand-in for a coroutine dispatcher's task runner (renamed class in core): after a batch it
 * tells whether the worker should yield, and reschedules it.
 */
public class TaskDispatcher {
    public final java.util.concurrent.Executor executor;

    public TaskDispatcher(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }

    public boolean shouldContinue(Object worker) {
        return true;
    }

    public void reschedule(Object worker, Runnable runnable) {
        executor.execute(runnable);
    }
}
