/*
 * Handles taps in the lip panel; the mode fixed at construction chooses the action. Modes 0 and 1
 * show the overlay and seek bar, mark one icon as selected and make a LipWarpTool with "scal" or
 * "height" the activity's current tool. Mode 2 and every other value put the tools fragment back
 * into frame_add_frag, show currentBitmap again, hide the overlay and call apply on the current
 * tool if there is one.
 */
package app.editor

import android.util.Log
import android.view.View
import com.garreza.cute.cam.R
import app.filter.LipWarpTool

class LipClickListener(val fragment: LipFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        when (mode) {
            0 -> {
                // Both icons are reset first so only the tapped one keeps its selected drawable.
                // Tapping this after the height icon leaves lipsHeightIv on lip_height and
                // lipScalIv on lip_scal_sl.
                fragment.binding.lipScalIv.setImageResource(R.drawable.lip_scal)
                fragment.binding.lipsHeightIv.setImageResource(R.drawable.lip_height)
                fragment.closeAndApply.setOverlayVisible(true)
                Log.e("TAG", "onViewCreated:ddddd " + fragment.bitmap)
                fragment.binding.lipSeek.setVisibility(View.VISIBLE)
                fragment.binding.lipScalIv.setImageResource(R.drawable.lip_scal_sl)
                // Assigning currentTool replaces the previous tool without calling apply on it.
                fragment.editActivity.currentTool = LipWarpTool(fragment.bitmap, fragment.editActivity, fragment.photoView, "scal", fragment.binding.lipSeek, fragment.cardView)
                return
            }
            1 -> {
                fragment.binding.lipScalIv.setImageResource(R.drawable.lip_scal)
                fragment.binding.lipsHeightIv.setImageResource(R.drawable.lip_height)
                fragment.closeAndApply.setOverlayVisible(true)
                fragment.binding.lipSeek.setVisibility(View.VISIBLE)
                fragment.binding.lipsHeightIv.setImageResource(R.drawable.lip_height_sl)
                // Same steps as mode 0, but the height icon is selected and "height" is given to
                // the tool.
                fragment.editActivity.currentTool = LipWarpTool(fragment.bitmap, fragment.editActivity, fragment.photoView, "height", fragment.binding.lipSeek, fragment.cardView)
                return
            }
            2 -> {
                val activity = fragment.closeAndApply.activity
                // commitAllowingStateLoss lets the replace run even after the activity saved its
                // state, where commit would throw. The cost is that the change can be lost if that
                // saved state is restored.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_add_frag, activity.toolsFragment)
                    .commitAllowingStateLoss()
                // The main image is reset to currentBitmap before the tool is finished.
                activity.binding.photoView.setImageBitmap(activity.currentBitmap)
                fragment.closeAndApply.setOverlayVisible(false)
                val effectTool = fragment.editActivity.currentTool
                if (effectTool != null) {
                    // The flag passed to apply is the only difference between mode 2 (false) and
                    // the default branch (true).
                    effectTool.apply(false)
                    return
                }
                return
            }
            else -> {
                // Any mode other than 0, 1 and 2 lands here.
                val activity = fragment.closeAndApply.activity
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_add_frag, activity.toolsFragment)
                    .commitAllowingStateLoss()
                activity.binding.photoView.setImageBitmap(activity.currentBitmap)
                fragment.closeAndApply.setOverlayVisible(false)
                val effectTool = fragment.editActivity.currentTool
                if (effectTool != null) {
                    effectTool.apply(true)
                    return
                }
                return
            }
        }
    }
}
