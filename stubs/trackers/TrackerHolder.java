package trackers;

import android.content.Context;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Stand-in for WorkManager 2.7's Trackers singleton: one set of WorkManager's constraint trackers
 * for the whole process, made on first use from the context and executor given then.
 */
public final class TrackerHolder {
    private static TrackerHolder instance;

    public final BatteryNotLowTracker batteryNotLow;
    public final ConstraintTracker<Boolean> batteryCharging;
    public final ConstraintTracker<Boolean> storageNotLow;
    public final ConstraintTracker<NetworkState> networkState;

    private TrackerHolder(Context context, TaskExecutor taskExecutor) {
        Trackers trackers = new Trackers(context, taskExecutor);
        batteryNotLow = trackers.getBatteryNotLowTracker();
        batteryCharging = trackers.getBatteryChargingTracker();
        storageNotLow = trackers.getStorageNotLowTracker();
        networkState = trackers.getNetworkStateTracker();
    }

    public static synchronized TrackerHolder getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new TrackerHolder(context, taskExecutor);
        }
        return instance;
    }
}
