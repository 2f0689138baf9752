/*
 * A Runnable that, when run, makes the activity's continue row and done label visible through the
 * binding; it only ever sets VISIBLE, so a second run changes nothing.
 */
package app.task;

import android.view.View;

import com.garreza.cute.cam.activity.LanguageActivity;

/**
 * Runs a moment after a language row is tapped: shows the continue button with its "done" label.
 */
public final class LanguageDelayTask implements Runnable {
    public final LanguageActivity activity;
    public final int kind;

    public LanguageDelayTask(LanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.binding.continueRl.setVisibility(View.VISIBLE);
        activity.binding.donetext.setVisibility(View.VISIBLE);
    }
}
