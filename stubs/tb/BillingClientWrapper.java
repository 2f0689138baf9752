package tb;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for a library's backend client (renamed class in tb): its connect and query tasks. */
public class BillingClientWrapper {
    public Task<Object> connectTask() {
        return Tasks.forResult(null);
    }

    public Task<Object> queryTask() {
        return Tasks.forResult(null);
    }
}
