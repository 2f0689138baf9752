package app.ui;

import android.content.Intent;

import com.garreza.cute.cam.activity.EditActivity;
import com.garreza.cute.cam.activity.HomeActivity;

/**
 * Action 7 stores the ad passed to p on the activity. Actions 0–5 finish the activity when t runs,
 * and 6 opens HomeActivity. Other values do nothing.
 */
public final class ActivityFinisher extends a3.g_2 {
    public final int action;
    public final EditActivity activity;

    public ActivityFinisher(EditActivity editActivity, int i) {
        this.action = i;
        this.activity = editActivity;
    }

    @Override // a3.g_2
    public void p(h3.b_2 ad) {
        switch (this.action) {
            case 7:
                this.activity.loadedAd = ad;
                return;
            default:
                return;
        }
    }

    @Override // a3.g_2
    public void t() {
        switch (this.action) {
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
                // The activity is not finished here, so it stays on the back stack under
                // HomeActivity.
                EditActivity editActivity = this.activity;
                editActivity.startActivity(new Intent(editActivity, (Class<?>) HomeActivity.class));
                return;
            default:
                return;
        }
    }
}
