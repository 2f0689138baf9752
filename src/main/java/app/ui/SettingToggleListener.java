/*
 * Handles the camera settings switches. Each mode ties one switch to a static flag on
 * CamaraSetting and a boolean key in one private preferences file. Turning a switch on sets the
 * flag, vibrates for 100 ms and stores true. Turning it off clears the flag and stores false
 * without vibrating. The flags are static, so every instance and the activity read the same
 * values.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.widget.CompoundButton;

import com.garreza.cute.cam.activity.CamaraSetting;

public final class SettingToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * 0 sound, 1 grid, 2 HDR, 3 touch, 4 zoom, 5 timer; any other value falls to the night
     * setting.
     */
    public final int mode;
    public final Vibrator vibrator;
    public final CamaraSetting setting;

    /**
     * Always builds a sound switch listener (mode 0).
     */
    public SettingToggleListener(CamaraSetting setting, Vibrator vibrator) {
        this.mode = 0;
        this.setting = setting;
        this.vibrator = vibrator;
    }

    /**
     * Takes an explicit mode for the switches other than sound.
     */
    public SettingToggleListener(Vibrator vibrator, CamaraSetting setting, int mode) {
        this.mode = mode;
        this.vibrator = vibrator;
        this.setting = setting;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int mode = this.mode;
        CamaraSetting setting = this.setting;
        Vibrator vibrator = this.vibrator;
        switch (mode) {
            case 0:
                // Only the sound switch turns on haptic feedback. It does so on every change, not
                // just the first.
                setting.getBinding().switchSound.setHapticFeedbackEnabled(true);
                if (b) {
                    CamaraSetting.isSoundOn = true;
                    // The 100 ms pulse runs only when a switch turns on, so turning it off is
                    // silent.
                    vibrator.vibrate(100L);
                } else {
                    CamaraSetting.isSoundOn = false;
                }
                // The flag has just been set from b, so the stored value always equals the switch
                // state.
                boolean z = CamaraSetting.isSoundOn;
                // MODE_PRIVATE keeps the file to this app. apply queues the write to disk in the
                // background and returns without waiting for it.
                SharedPreferences.Editor edit = setting.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).edit();
                edit.putBoolean("sound", z);
                edit.apply();
                break;
            // Grid switch, stored under "grid".
            case 1:
                if (b) {
                    CamaraSetting.isGridOn = true;
                    vibrator.vibrate(100L);
                } else {
                    CamaraSetting.isGridOn = false;
                }
                boolean z2 = CamaraSetting.isGridOn;
                SharedPreferences.Editor edit2 = setting.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).edit();
                edit2.putBoolean("grid", z2);
                edit2.apply();
                break;
            // HDR switch, stored under "hdr".
            case 2:
                if (b) {
                    CamaraSetting.isHdrOn = true;
                    vibrator.vibrate(100L);
                } else {
                    CamaraSetting.isHdrOn = false;
                }
                boolean z3 = CamaraSetting.isHdrOn;
                SharedPreferences.Editor edit3 = setting.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).edit();
                edit3.putBoolean("hdr", z3);
                edit3.apply();
                break;
            case 3:
                if (b) {
                    // Each flag is named after its setting: isTouchOn holds "touch", isZoomOn
                    // "zoom", isTimerOn "timer" and isNightOn "night".
                    CamaraSetting.isTouchOn = true;
                    vibrator.vibrate(100L);
                } else {
                    CamaraSetting.isTouchOn = false;
                }
                boolean z4 = CamaraSetting.isTouchOn;
                SharedPreferences.Editor edit4 = setting.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).edit();
                edit4.putBoolean("touch", z4);
                edit4.apply();
                break;
            // Zoom switch; same pattern, key "zoom".
            case 4:
                if (b) {
                    CamaraSetting.isZoomOn = true;
                    vibrator.vibrate(100L);
                } else {
                    CamaraSetting.isZoomOn = false;
                }
                boolean z5 = CamaraSetting.isZoomOn;
                SharedPreferences.Editor edit5 = setting.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).edit();
                edit5.putBoolean("zoom", z5);
                edit5.apply();
                break;
            // Timer switch; same pattern, key "timer".
            case 5:
                if (b) {
                    CamaraSetting.isTimerOn = true;
                    vibrator.vibrate(100L);
                } else {
                    CamaraSetting.isTimerOn = false;
                }
                boolean z6 = CamaraSetting.isTimerOn;
                SharedPreferences.Editor edit6 = setting.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).edit();
                edit6.putBoolean("timer", z6);
                edit6.apply();
                break;
            // Mode 6 and any unexpected value land here and change the night setting.
            default:
                if (b) {
                    CamaraSetting.isNightOn = true;
                    vibrator.vibrate(100L);
                } else {
                    CamaraSetting.isNightOn = false;
                }
                boolean z7 = CamaraSetting.isNightOn;
                SharedPreferences.Editor edit7 = setting.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).edit();
                edit7.putBoolean("night", z7);
                edit7.apply();
                break;
        }
    }
}
