package ni;

/** Stand-in for OkHttp's Task (renamed class in ni): work of a queue. */
public class ScheduledTask {
    public final String name;
    public final TaskQueue queue;
    public final Runnable work;

    public ScheduledTask(String name, TaskQueue queue, Runnable work) {
        this.name = name;
        this.queue = queue;
        this.work = work;
    }
}
