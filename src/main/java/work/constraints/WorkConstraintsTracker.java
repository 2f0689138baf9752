/*
 * Keeps a fixed set of battery, storage and network constraint controllers in step with a
 * collection of work specs, and answers whether one work spec is currently held back. replace
 * detaches every controller, loads the new work specs into each one, then attaches this tracker as
 * owner. reset empties each controller's id list, and isConstrained checks the controllers in
 * array order. All three methods hold lock, so an id list is never read while it is being
 * rewritten.
 */
package work.constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Collection;

import controllers.SimpleConstraintController;
import controllers.ConstraintController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;

import trackers.TrackerHolder;

public final class WorkConstraintsTracker {
   public static final String TAG;
   public final WorkConstraintsCallback listener;
   public final ConstraintController[] trackers;
   public final Object lock;

   static {
      TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
   }

   public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback listener) {
      // The application context is used so that the shared trackers are not tied to the caller's
      // context.
      context = context.getApplicationContext();
      this.listener = listener;
      // Every controller takes its tracker from the same TrackerHolder instance, and the last four
      // all read the one network-state tracker.
      this.trackers = new ConstraintController[]{new SimpleConstraintController((BatteryNotLowTracker) TrackerHolder.getInstance(context, taskExecutor).batteryNotLow, 0), new SimpleConstraintController((BatteryChargingTracker) TrackerHolder.getInstance(context, taskExecutor).batteryCharging, 1), new SimpleConstraintController((StorageNotLowTracker) TrackerHolder.getInstance(context, taskExecutor).storageNotLow, 4), new SimpleConstraintController(TrackerHolder.getInstance(context, taskExecutor).networkState, 2), new SimpleConstraintController(TrackerHolder.getInstance(context, taskExecutor).networkState, 3), new NetworkNotRoamingController(TrackerHolder.getInstance(context, taskExecutor).networkState), new NetworkUnmeteredController(TrackerHolder.getInstance(context, taskExecutor).networkState)};
      this.lock = new Object();
   }

   // Returns true when no tracker currently constrains the given work.
   public final boolean isConstrained(String workSpecId) {
      synchronized (this.lock) {
         // A controller blocks the work only when it has a current value, that value satisfies
         // matches, and its id list holds workSpecId; a controller with no value yet never blocks.
         // The first blocking controller ends the search, so only that one is logged.
         for (ConstraintController tracker : this.trackers) {
            Object value = tracker.currentValue;
            if (value != null && tracker.matches(value) && tracker.matchingWorkSpecIds.contains(workSpecId)) {
               Logger.get().debug(TAG, "Work " + workSpecId + " constrained by " + tracker.getClass().getSimpleName());
               return false;
            }
         }
         return true;
      }
   }

   public final void replace(Collection workSpecs) {
      synchronized (this.lock) {
         for (ConstraintController tracker : this.trackers) {
            // Detaching first means the id lists below change while no controller has this tracker
            // as owner.
            if (tracker.owner != null) {
               tracker.owner = null;
               tracker.notifyOwner((WorkConstraintsTracker) null, tracker.currentValue);
            }
         }

         for (ConstraintController tracker : this.trackers) {
            // Each controller receives the whole collection; no filtering happens here.
            tracker.updateWorkSpecIds(workSpecs);
         }

         for (ConstraintController tracker : this.trackers) {
            // Re-attaches only where the owner differs. After the first loop that is every
            // controller, so each one is notified with this tracker and its current value.
            if (tracker.owner != this) {
               tracker.owner = this;
               tracker.notifyOwner(this, tracker.currentValue);
            }
         }
      }
   }

   public final void reset() {
      synchronized (this.lock) {
         for (ConstraintController tracker : this.trackers) {
            ArrayList ids = tracker.matchingWorkSpecIds;
            // Only controllers that had ids are cleared and reported, so calling reset on an
            // already empty tracker notifies nobody.
            if (!ids.isEmpty()) {
               ids.clear();
               tracker.listener.onConstraintChanged(tracker);
            }
         }
      }
   }
}
