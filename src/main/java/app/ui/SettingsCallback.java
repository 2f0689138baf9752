/*
 * Ad callback bound to CamaraSetting. In mode 2, onAdReady stores the ready placement in the
 * activity's exitAd field. Modes 0 and 1 open HomeActivity when the ad is dismissed. Other
 * combinations do nothing.
 */
package app.ui;

import android.content.Intent;

import callback.AdCallback;
import ads.AdPlacement;
import com.garreza.cute.cam.activity.CamaraSetting;
import com.garreza.cute.cam.activity.HomeActivity;

public final class SettingsCallback extends AdCallback {
    public final int mode;
    public final CamaraSetting setting;

    public SettingsCallback(CamaraSetting setting, int mode) {
        super();
        this.mode = mode;
        this.setting = setting;
    }

    /**
     * Only mode 2 keeps the placement. SettingsClickListener's mode 5 later reads it back from
     * exitAd.
     */
    @Override
    public void onAdReady(AdPlacement adPlacement) {
        switch (mode) {
            case 2:
                setting.exitAd = adPlacement;
                break;
        }
    }

    /**
     * Mode 2 has no dismiss action. The activity is not finished here, so it stays under
     * HomeActivity.
     */
    @Override
    public void onDismissed() {
        switch (mode) {
            case 0:
                setting.startActivity(new Intent(setting, HomeActivity.class));
                break;
            case 1:
                setting.startActivity(new Intent(setting, HomeActivity.class));
                break;
                
        }
    }
}
