/*
 * Runnable that shows the rating dialog on the activity that ActivityTracker reports as current,
 * unless a guard stops it.
 */
package task;

import android.app.Activity;
import android.content.Context;

import app.rating.ActivityTracker;
import app.rating.RatingDialog;

/**
 * Kind 16 runs two minutes after the home screen opens: it offers the rating dialog on the screen
 * in front, at most once per run of the app and only while the user has not rated.
 */
public final class RatingPromptTask implements Runnable {
    public final int kind;

    public RatingPromptTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        // Skipped when no screen is in front, after a prompt in this run (static ratingShown), or
        // once rating_pref holds rated=true.
        if (activity == null || RatingDialog.ratingShown
                || activity.getSharedPreferences("rating_pref", Context.MODE_PRIVATE).getBoolean("rated", false)) {
            return;
        }
        // Set before show, so a second run of this task cannot open another dialog.
        RatingDialog.ratingShown = true;
        RatingDialog.INSTANCE.setLastShownTime(System.currentTimeMillis());
        RatingDialog.show(activity);
    }
}
