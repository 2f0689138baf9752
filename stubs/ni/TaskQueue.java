package ni;

/** Stand-in for OkHttp's TaskQueue (renamed class in ni): a named queue of tasks. */
public final class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
