package bc;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import cc.PaymentHelper;

/**
 * Stand-in for a library's merged continuation (renamed class in bc): once both tasks end, the
 * query's result, or the first failure.
 */
public final class PaidEventHandler implements Continuation<List<Task<?>>, Task<Object>> {
    private final PaymentHelper helper;
    private final Task<?> connectTask;
    private final Task<?> queryTask;

    public PaidEventHandler(PaymentHelper helper, Task<?> connectTask, Task<?> queryTask, int kind) {
        this.helper = helper;
        this.connectTask = connectTask;
        this.queryTask = queryTask;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> all) {
        if (!connectTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("connection failed", connectTask.getException()));
        }
        if (!queryTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("query failed", queryTask.getException()));
        }
        return Tasks.forResult(queryTask.getResult());
    }
}
