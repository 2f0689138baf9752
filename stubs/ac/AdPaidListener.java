package ac;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

import cc.PaymentHelper;

/**
 * Stand-in for a library's merged continuation (renamed class in ac): ends the helper's run and
 * hands on the result of task.
 */
public final class AdPaidListener implements Continuation<List<Task<?>>, Object> {
    private final PaymentHelper helper;
    private final Task<?> task;

    public AdPaidListener(int kind, PaymentHelper helper, Task<?> task) {
        this.helper = helper;
        this.task = task;
    }

    @Override
    public Object then(Task<List<Task<?>>> all) {
        synchronized (helper) {
            helper.running = false;
        }
        return task.isSuccessful() ? task.getResult() : null;
    }
}
