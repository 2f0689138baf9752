package controllers;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;

import work.constraints.WorkConstraintsTracker;

/**
 * Stand-in for WorkManager 2.7's ConstraintController: listens to one constraint tracker for the
 * work specs that need its constraint, keeps the tracker's last value and tells its owner when
 * that value changes.
 */
public abstract class ConstraintController implements ConstraintListener<Object> {
    /** The tracker listened to; onConstraintChanged(binding) stops that binding listening. */
    public static final class TrackerLink {
        public final androidx.work.impl.constraints.trackers.ConstraintTracker tracker;

        TrackerLink(androidx.work.impl.constraints.trackers.ConstraintTracker tracker) {
            this.tracker = tracker;
        }

        public void onConstraintChanged(ConstraintController binding) {
            tracker.removeListener(binding);
        }
    }

    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public final TrackerLink listener;
    public Object currentValue;
    public WorkConstraintsTracker owner;

    protected ConstraintController(androidx.work.impl.constraints.trackers.ConstraintTracker tracker) {
        this.listener = new TrackerLink(tracker);
    }

    /** Whether the work spec needs this constraint. */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the tracker's value keeps the constraint from being met. */
    public abstract boolean matches(Object value);

    @Override
    public void onConstraintChanged(Object newValue) {
        currentValue = newValue;
        notifyOwner(owner, newValue);
    }

    /** Keeps the ids of the work specs that need this constraint, listening only while there are some. */
    public void updateWorkSpecIds(Collection workSpecs) {
        matchingWorkSpecIds.clear();
        for (Object workSpec : workSpecs) {
            if (hasConstraint((WorkSpec) workSpec)) {
                matchingWorkSpecIds.add(((WorkSpec) workSpec).id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            listener.tracker.removeListener(this);
        } else {
            listener.tracker.addListener(this);
        }
        notifyOwner(owner, currentValue);
    }

    /**
     * Tells the owner's callback that the matching work specs lost this constraint, or, when it is
     * met, which of them now have all their constraints met.
     */
    public void notifyOwner(WorkConstraintsTracker owner, Object value) {
        if (owner == null || matchingWorkSpecIds.isEmpty()) {
            return;
        }
        // Takes the owner's lock and filters here, where WorkManager's controller hands the ids to
        // the tracker's onConstraintMet or onConstraintNotMet, which do this under that lock.
        synchronized (owner.lock) {
            if (value == null || matches(value)) {
                owner.listener.onAllConstraintsNotMet(new ArrayList<>(matchingWorkSpecIds));
                return;
            }
            ArrayList<String> met = new ArrayList<>();
            for (Object id : matchingWorkSpecIds) {
                if (owner.isConstrained((String) id)) {
                    met.add((String) id);
                }
            }
            owner.listener.onAllConstraintsMet(met);
        }
    }
}
