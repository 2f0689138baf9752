package scheduling;

import androidx.work.impl.Scheduler;

/** Stand-in for WorkManager's scheduling step owner (renamed class in scheduling): the scheduler it hands work to. */
public class WorkEnqueuer {
    public static final String TAG = "Schedulers";

    public final Scheduler scheduler;

    public WorkEnqueuer(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
