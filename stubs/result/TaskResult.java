package result;

/** Stand-in for a library's task result (renamed class in result). */
public class TaskResult {
    public final Object value;

    public TaskResult(Object value) {
        this.value = value;
    }
}
