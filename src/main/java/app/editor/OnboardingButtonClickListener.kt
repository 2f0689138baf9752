/*
 * Handles two click codes on PermissionFragment. Code 0 finishes onboarding right away. Any other
 * code finishes it when the text of binding.c equals the s_let_s_start string, and otherwise asks
 * for media, camera and, on newer Android, notification permissions through Dexter. Finishing
 * shows the owner's interstitial through MultiHelper when adLoader is non-null; otherwise it marks
 * onboarding done and opens HomeActivity.
 */
package app.editor

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import app.helper.MultiHelper
import app.ui.PermissionsCheckListener
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.HomeActivity
import com.karumi.dexter.Dexter

class OnboardingButtonClickListener
    (private val owner: PermissionFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (action) {
            0 -> {
                // When adLoader is non-null, the interstitial is shown with OnboardingSkipAction
                // code 1. In that branch this code writes no preference and starts no activity.
                if (owner.adLoader != null) {
                    MultiHelper.showInterstitial(
                        OnboardingSkipAction(this.owner, 1),
                        owner.requireActivity(),
                        owner.adLoader
                    )
                } else {
                    // Storing false makes later launches take the
                    // repeat-onboarding paths.
                    owner.requireActivity().getSharedPreferences(
                        "beautypluse",
                        Context.MODE_PRIVATE
                    ).edit().putBoolean("firstonboarding", false).apply()
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the flag already reads false when HomeActivity starts.
                    owner.startActivity(Intent(owner.requireContext(), HomeActivity::class.java))
                }
            }

            else -> {
                // The text is compared exactly against the current resource string, so the branch
                // follows whatever text the view shows at tap time.
                if ((this.owner.binding.c as TextView).text == owner.resources.getString(R.string.s_let_s_start)) {
                    if (owner.adLoader != null) {
                        MultiHelper.showInterstitial(
                            OnboardingSkipAction(this.owner, 2),
                            owner.requireActivity(),
                            owner.adLoader
                        )
                    } else {
                        owner.requireActivity().getSharedPreferences(
                            "beautypluse",
                            Context.MODE_PRIVATE
                        ).edit().putBoolean("firstonboarding", false).apply()
                        owner.startActivity(Intent(owner.requireContext(), HomeActivity::class.java))
                    }
                } else {
                    // On API 33 (TIRAMISU) and above, the list is READ_MEDIA_IMAGES, CAMERA and
                    // POST_NOTIFICATIONS. Below it, the list is READ_EXTERNAL_STORAGE,
                    // WRITE_EXTERNAL_STORAGE and CAMERA, so there are three entries either way.
                    val itemsToRequest = ArrayList<String>()
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                        itemsToRequest.add("android.permission.READ_MEDIA_IMAGES")
                    } else {
                        itemsToRequest.add("android.permission.READ_EXTERNAL_STORAGE")
                        itemsToRequest.add("android.permission.WRITE_EXTERNAL_STORAGE")
                    }
                    itemsToRequest.add("android.permission.CAMERA")
                    if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                        itemsToRequest.add("android.permission.POST_NOTIFICATIONS")
                    }
                    // The outcome goes to PermissionsCheckListener with code 2; this click itself
                    // starts no activity.
                    Dexter.withContext(owner.requireContext())
                        .withPermissions(itemsToRequest)
                        .withListener(PermissionsCheckListener(this.owner, 2))
                        .check()
                }
            }
        }
    }
}
