/*
 * Dialog button listener that sends the user to the system app-details screen for this package,
 * then closes the dialog. Kind 3 casts target to a Fragment and takes its context; every other
 * kind casts target to a Context.
 */
package listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * "Go to Settings" button of the app's permission dialogs: opens this app's details page in the
 * system settings. Kind 2 is given the home activity, kind 3 the onboarding permission fragment.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingsDialogListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = kind == 3 ? ((Fragment) target).requireContext() : (Context) target;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app instead of at a list of apps.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
        dialog.dismiss();
    }
}
