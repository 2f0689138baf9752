package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.HomeActivity
import com.garreza.cute.cam.activity.UninstallActivity

/**
 * Click handler of [UninstallActivity]; kinds 0 and 1 go back to the home
 * screen, other kinds log the chosen reason and open the app's settings.
 */
class UninstallClickListener(private val activity: UninstallActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Both kinds start home without finishing this activity, so it stays on the back
            // stack.
            0, 1 -> {
                // Go back to Home
                val intent = Intent(activity, HomeActivity::class.java)
                activity.startActivity(intent)
            }

            else -> {
                // With no button checked the group returns -1, which maps to "Not selected".
                val reason = when (activity.binding.reasonGroup.checkedRadioButtonId) {
                    R.id.rbFeature -> "Feature not working"
                    R.id.rbAds -> "Too many ads"
                    R.id.rbNeed -> "I don’t need it"
                    R.id.rbOther -> "Other"
                    else -> "Not selected"
                }

                val bundle = Bundle().apply {
                    putString("reason", reason)
                    putString("screen", "uninstall_reason")
                }

                // Logged before settings open, so the reason is recorded even if the user backs
                // out without uninstalling.
                activity.firebaseAnalytics.logEvent("uninstall_reason_selected", bundle)
                // Open this app's details page in the system settings
                val intentUninstall = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package:" URI picks which app's details page the settings action shows.
                intentUninstall.data = Uri.parse("package:${activity.packageName}")
                activity.startActivity(intentUninstall)
            }
        }
    }
}
