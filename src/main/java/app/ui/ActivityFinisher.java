/*
 * Ad callback bound to one EditActivity, where a fixed action code chosen at construction decides
 * what each callback does, so a single class covers behaviours that differ only in that code.
 */
package app.ui;

import android.content.Intent;

import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.activity.HomeActivity;

import callback.AdCallback;
import ads.AdPlacement;

/**
 * Action 7 stores the ready ad on the activity. Actions 0–5 finish the activity when the ad is
 * done, and 6 opens HomeActivity. Other values do nothing.
 */
public final class ActivityFinisher extends AdCallback {
    /**
     * Fixed for the instance's life. Both callbacks branch on it separately, so code 7 ignores
     * dismissal and codes 0 to 6 ignore onAdReady.
     */
    public final int action;
    public final EditActivity activity;

    public ActivityFinisher(EditActivity editActivity, int i) {
        this.action = i;
        this.activity = editActivity;
    }

    @Override // callback.AdCallback
    public void onAdReady(AdPlacement placement) {
        switch (this.action) {
            case 7:
                // Overwrites any placement stored on the activity earlier.
                this.activity.interstitialAd = placement;
                return;
            default:
                return;
        }
    }

    @Override // callback.AdCallback
    public void onDismissed() {
        switch (this.action) {
            // Codes 0 through 5 behave identically here.
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.finish();
                return;
            case 2:
                this.activity.finish();
                return;
            case 3:
                this.activity.finish();
                return;
            case 4:
                this.activity.finish();
                return;
            case 5:
                this.activity.finish();
                return;
            case 6:
                // The activity is the Intent's context and, unlike codes 0 to 5, it is not
                // finished.
                EditActivity editActivity = this.activity;
                editActivity.startActivity(new Intent(editActivity, HomeActivity.class));
                return;
            default:
                return;
        }
    }
}
