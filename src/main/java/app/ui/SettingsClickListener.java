/*
 * Click handler for the rows of the camera settings screen, one mode per row. The rows are rating,
 * update check, sharing the store link, premium, language, an exit interstitial and, by default,
 * the privacy policy page. Every branch uses the bound CamaraSetting as its context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ads.AdPlacement;
import app.helper.MultiHelper;
import app.rating.RatingDialog;
import com.garreza.cute.cam.activity.CamaraSetting;
import com.garreza.cute.cam.activity.LanguageActivity;
import com.garreza.cute.cam.billing.PremiumActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import listener.UpdateCheckListener;

public final class SettingsClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final CamaraSetting setting;

    public SettingsClickListener(CamaraSetting setting, int mode) {
        this.mode = mode;
        this.setting = setting;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (mode) {
            case 0:
                // The shown flag is cleared before each check, so a tap can open the dialog again.
                RatingDialog.ratingShown = false;
                // "rated" defaults to false, so the dialog keeps appearing until that flag is
                // stored.
                if (setting.getSharedPreferences("rating_pref", Context.MODE_PRIVATE).getBoolean("rated", false)) {
                    Toast.makeText(setting, "Thanks for rating ❤️", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    RatingDialog.show(setting);
                    break;
                }
            case 1:
                // Play Core's update info for this app; it fails when the Play Store service is absent.
                Task task = AppUpdateManagerFactory.create(setting).getAppUpdateInfo();
                // Success and failure go to separate listeners, and the task result is not read
                // here.
                task.addOnSuccessListener(new UpdateCheckListener(setting, 14));
                task.addOnFailureListener(new views.ScreenCallbacks(21));
                break;
            case 2:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The shared text is the store listing link built from this app's package name.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + setting.getPackageName());
                intent.setType("text/plain");
                // A chooser lets the user pick the target app on every share instead of using a
                // saved default.
                setting.startActivity(Intent.createChooser(intent, "Share To:"));
                break;
            case 3:
                setting.startActivity(new Intent(setting, PremiumActivity.class));
                break;
            case 4:
                Intent intent2 = new Intent(setting, LanguageActivity.class);
                // The "type" extra tells LanguageActivity it was opened from settings.
                intent2.putExtra("type", "setting");
                setting.startActivity(intent2);
                break;
            case 5:
                // SettingsCallback in mode 2 stores this placement when its ad is ready.
                AdPlacement adPlacement = setting.exitAd;
                // Mode 1 opens HomeActivity when the interstitial is dismissed.
                SettingsCallback settingsCallback = new SettingsCallback(setting, 1);
                MultiHelper.showInterstitial(settingsCallback, setting, adPlacement);
                break;
            default:
                // Any unmatched mode opens the policy page through whatever app handles
                // ACTION_VIEW.
                setting.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy.html")));
                break;
        }
    }
}
