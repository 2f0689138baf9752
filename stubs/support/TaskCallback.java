package support;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for an R8-merged helper: kinds 9 and 10 are the Remote Config steps that end a task
 * with no result (after the defaults are stored, after a fetch); fail is data binding's error.
 */
@SuppressWarnings("rawtypes")
public final class TaskCallback implements SuccessContinuation {
    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    public static void fail(String message) {
        throw new RuntimeException(message);
    }

    @Override
    public Task then(Object unused) {
        return Tasks.forResult(null);
    }
}
