package ka;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

import libinternal.work.ConstraintTrackingWorker;

/**
 * Stand-in for WorkManager's merged completion step (R8 class in ka): when the delegate's work
 * ends, the constraint-tracking worker takes its result, or a retry if a constraint was lost.
 */
public final class WorkCompletion implements Runnable {
    private final ConstraintTrackingWorker worker;
    private final ListenableFuture<ListenableWorker.Result> future;

    public WorkCompletion(ConstraintTrackingWorker worker, boolean flag, ListenableFuture<ListenableWorker.Result> future, int kind) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.mFuture.set(new ListenableWorker.Result.Retry());
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
