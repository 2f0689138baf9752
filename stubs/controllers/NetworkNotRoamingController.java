package controllers;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

/** Stand-in for WorkManager 2.7's NetworkNotRoamingController: needs a network that is not roaming. */
public final class NetworkNotRoamingController extends ConstraintController {
    public NetworkNotRoamingController(ConstraintTracker<NetworkState> tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean matches(Object value) {
        // Below API 24 WorkManager ignores roaming here; this stub always checks it.
        return !((NetworkState) value).isConnected() || !((NetworkState) value).isNotRoaming();
    }
}
