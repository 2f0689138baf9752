package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import adunits.AdPlacement;
import app.helper.MultiHelper;
import app.rating.RatingDialog;
import appupdate.UpdateManager;
import appupdate.UpdateManagerFactory;
import appupdate.UpdateModule;
import appupdate.UpdateService;
import appupdate.UpdateTask;
import com.garreza.cute.cam.activity.CamaraSetting;
import com.garreza.cute.cam.activity.LanguageActivity;
import com.garreza.cute.cam.billing.PremiumActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import di.ComponentHolder;
import listeners.PaidListener;
import playcore.Logger;
import playcore.Provider;
import playcore.ServiceConnector;
import updateerrors.UpdateException;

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
                boolean i = CamaraSetting.flagOne;
                // This is cleared on every tap, whether or not the dialog opens.
                RatingDialog.ratingShown = false;
                // "rated" defaults to false, so the dialog keeps appearing until that flag is
                // stored. 0 is MODE_PRIVATE.
                if (camaraSetting.getSharedPreferences("rating_pref", 0).getBoolean("rated", false)) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(camaraSetting, "Thanks for rating ❤️", 0).show();
                    break;
                } else {
                    RatingDialog.show(camaraSetting);
                    break;
                }
            case 1:
                Context context = setting;
                boolean i2 = CamaraSetting.flagOne;
                // Lazily create the shared update component, then request the app update info
                ComponentHolder holder;
                // Locking on the factory class means concurrent taps create only one shared
                // component.
                synchronized (UpdateManagerFactory.class) {
                    if (UpdateManagerFactory.component == null) {
                        Context applicationContext = context.getApplicationContext();
                        // The application context is preferred over the activity. The activity is
                        // used only when the application context is null.
                        UpdateModule module = new UpdateModule(applicationContext == null ? context : applicationContext);
                        UpdateManagerFactory.component = new ComponentHolder(module);
                    }
                    holder = UpdateManagerFactory.component;
                }
                UpdateManager updateManager = (UpdateManager) ((Provider) holder.provider).get();
                UpdateService updateService = updateManager.service;
                String packageName = updateManager.context.getPackageName();
                Logger logger = UpdateService.LOGGER;
                ServiceConnector connector = updateService.connector;
                Task task;
                // Without a connector, the task fails at once with code -9 and no request is sent.
                if (connector == null) {
                    Object[] args = {-9};
                    // 6 is Log.ERROR. The line is written only when the PlayCore tag is loggable
                    // at that level.
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", Logger.format(logger.tag, "onError(%d)", args));
                    }
                    task = Tasks.forException(new UpdateException(-9));
                } else {
                    logger.info("requestUpdateInfo(%s)", packageName);
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    UpdateTask requestTask = new UpdateTask(updateService, source, packageName, source);
                    UpdateTask bindTask = new UpdateTask(connector, source, source, requestTask);
                    // The request runs on the connector's handler, and the returned task completes
                    // through source.
                    connector.getHandler().post(bindTask);
                    task = source.getTask();
                }
                // These listeners are attached on both the failure and request paths.
                task.addOnSuccessListener(new PaidListener(context, 14));
                task.addOnFailureListener(new com.unity3d.ads.adplayer.a_2(21));
                break;
            case 2:
                Context context2 = setting;
                boolean i3 = CamaraSetting.flagOne;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The shared text is the store listing link for this app's package name.
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + context2.getPackageName());
                intent.setType("text/plain");
                context2.startActivity(Intent.createChooser(intent, "Share To:"));
                break;
            case 3:
                Context context3 = setting;
                boolean i4 = CamaraSetting.flagOne;
                context3.startActivity(new Intent(context3, PremiumActivity.class));
                break;
            case 4:
                Context context4 = setting;
                boolean i5 = CamaraSetting.flagOne;
                Intent intent2 = new Intent(context4, LanguageActivity.class);
                // The splash screen opens LanguageActivity without this extra.
                intent2.putExtra("type", "setting");
                context4.startActivity(intent2);
                break;
            case 5:
                CamaraSetting camaraSetting2 = setting;
                boolean i6 = CamaraSetting.flagOne;
                MultiHelper multiHelper = MultiHelper.getInstance();
                AdPlacement adPlacement = camaraSetting2.exitAd;
                SettingsCallback settingsCallback = new SettingsCallback(camaraSetting2, 1);
                // exitAd is whatever SettingsCallback mode 2 stored. Mode 1 opens HomeActivity
                // once the ad finishes.
                MultiHelper.showInterstitialAd(settingsCallback, camaraSetting2, adPlacement);
                break;
            default:
                Context context5 = setting;
                boolean i7 = CamaraSetting.flagOne;
                context5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy.html")));
                break;
        }
    }
}
