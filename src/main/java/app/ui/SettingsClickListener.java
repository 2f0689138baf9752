package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import h3.AdPlacement;
import app.helper.MultiHelper;
import app.rating.RatingDialog;
import com.garreza.cute.cam.activity.CamaraSetting;
import com.garreza.cute.cam.activity.LanguageActivity;
import com.garreza.cute.cam.billing.PremiumActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import listeners.PaidListener;

/**
 * The mode picks the settings action: 0 rate, 1 update check, 2 share, 3 premium, 4 language, 5
 * exit ad, and any other value opens the privacy page.
 */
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
                CamaraSetting camaraSetting = setting;
                // This is cleared on every tap, whether or not the dialog opens.
                RatingDialog.ratingShown = false;
                // "rated" defaults to false, so the dialog keeps appearing until that flag is
                // stored.
                if (camaraSetting.getSharedPreferences("rating_pref", Context.MODE_PRIVATE).getBoolean("rated", false)) {
                    Toast.makeText(camaraSetting, "Thanks for rating ❤️", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    RatingDialog.show(camaraSetting);
                    break;
                }
            case 1:
                Context context = setting;
                // Play Core's update info for this app; it fails when the Play Store service is absent.
                Task task = AppUpdateManagerFactory.create(context).getAppUpdateInfo();
                task.addOnSuccessListener(new PaidListener(context, 14));
                task.addOnFailureListener(new com.unity3d.ads.adplayer.a_2(21));
                break;
            case 2:
                Context context2 = setting;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The shared text is the store listing link for this app's package name.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context2.getPackageName());
                intent.setType("text/plain");
                context2.startActivity(Intent.createChooser(intent, "Share To:"));
                break;
            case 3:
                Context context3 = setting;
                context3.startActivity(new Intent(context3, PremiumActivity.class));
                break;
            case 4:
                Context context4 = setting;
                Intent intent2 = new Intent(context4, LanguageActivity.class);
                // The splash screen opens LanguageActivity without this extra.
                intent2.putExtra("type", "setting");
                context4.startActivity(intent2);
                break;
            case 5:
                CamaraSetting camaraSetting2 = setting;
                AdPlacement adPlacement = camaraSetting2.exitAd;
                SettingsCallback settingsCallback = new SettingsCallback(camaraSetting2, 1);
                // exitAd is whatever SettingsCallback mode 2 stored. Mode 1 opens HomeActivity
                // once the ad finishes.
                MultiHelper.showInterstitial(settingsCallback, camaraSetting2, adPlacement);
                break;
            default:
                Context context5 = setting;
                context5.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy.html")));
                break;
        }
    }
}
