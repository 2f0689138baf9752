/*
 * Receives the Play Core app-update info and either opens the store listing or shows a toast. It
 * does not start an in-app update flow. Any availability other than UPDATE_AVAILABLE, including an
 * update already in progress, shows the up-to-date toast.
 */
package listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Kind 14: the settings screen's update check. When Play has a newer version, its store page is
 * opened; otherwise the user is told the app is up to date.
 */
public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    public final Context context;
    public final int kind;

    public UpdateCheckListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Built from the running package name, so a build with another application id opens
            // its own page.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        } else {
            Toast.makeText(context, "App is up to date", Toast.LENGTH_SHORT).show();
        }
    }
}
