package controllers;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

/**
 * Stand-in for WorkManager 2.7's constraint controllers that R8 merged into one class; kind 0 is
 * battery not low, 1 charging, 2 network connected, 3 network metered, 4 storage not low.
 */
public final class SimpleConstraintController extends ConstraintController {
    public final int kind;

    public SimpleConstraintController(androidx.work.impl.constraints.trackers.ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        switch (kind) {
            case 0:
                return workSpec.constraints.requiresBatteryNotLow();
            case 1:
                return workSpec.constraints.requiresCharging();
            case 2:
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            case 3:
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
            default:
                return workSpec.constraints.requiresStorageNotLow();
        }
    }

    @Override
    public boolean matches(Object value) {
        switch (kind) {
            case 2:
                NetworkState state = (NetworkState) value;
                return !state.isConnected() || (Build.VERSION.SDK_INT >= 26 && !state.isValidated());
            case 3:
                // Below API 26 WorkManager checks only isConnected; this stub tests metering on
                // every API level.
                return !((NetworkState) value).isConnected() || !((NetworkState) value).isMetered();
            default:
                return !((Boolean) value);
        }
    }
}
