package libinternal.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import work.constraints.WorkConstraintsCallback;

/**
 * Stand-in for the internals of WorkManager 2.7's ConstraintTrackingWorker that R8 inlined into
 * merged classes (its start step): it runs the worker named in its input once the constraints of
 * its work are met, and asks for a retry when one is lost.
 */
public class ConstraintTrackingWorker extends ListenableWorker implements WorkConstraintsCallback {
    public static final String TAG = "ConstraintTrkngWrkr";

    public final WorkerParameters mWorkerParameters;
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> mFuture = SettableFuture.create();
    public ListenableWorker mDelegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.mWorkerParameters = workerParameters;
    }

    @Override
    public ListenableFuture<ListenableWorker.Result> startWork() {
        getBackgroundExecutor().execute(new task.TaskRunner(this, 6));
        return mFuture;
    }

    @Override
    public void onAllConstraintsMet(List<String> workSpecIds) {
    }

    @Override
    public void onAllConstraintsNotMet(List<String> workSpecIds) {
        synchronized (mLock) {
            mAreConstraintsUnmet = true;
        }
    }
}
