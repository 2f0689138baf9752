/*
 * Handles taps in the nose sheet by reading and changing state held on NoseEditFragment and its
 * EditActivity. A tool tap resets the icons, highlights one, shows the seek bar and replaces
 * editActivity.currentTool with a new FaceWarpTool in the matching mode. A closing tap restores
 * the tools fragment and currentBitmap, calls apply on the current tool with a keep flag, and
 * hides the overlay.
 */
package app.editor

import android.view.View
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.EditActivity
import app.filter.FaceWarpTool

/**
 * action picks what a tap does: 0 scale, 1 width, 2 lift, 3 narrow, 4 discard and close, any other
 * value apply and close. Every branch dereferences fragment with !!, so a null fragment throws
 * NullPointerException on click.
 */
class NoseToolClickListener(fragment: NoseEditFragment?, val action: Int) : View.OnClickListener {
    /**
     * Kept nullable and only read through !! in onClick.
     */
    val fragment: NoseEditFragment?

    init {
        this.fragment = fragment
    }

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Each tool branch runs the same steps. It shows the overlay, resets the icons and
                // then highlights its own icon; if the order of the reset and highlight were
                // swapped, no icon would stay selected.
                fragment!!.closeAndApply.setOverlayVisible(true)
                fragment!!.updateIcons()
                fragment!!.binding.noseScaleIv.setImageResource(R.drawable.nose_scal_sl)
                fragment!!.binding.noseSeek.visibility = View.VISIBLE
                // Assigning a new tool drops the previous one without calling its apply. Each tool
                // is built from fragment.bitmap, not from the previous tool's output.
                fragment!!.editActivity!!.currentTool = FaceWarpTool(
                    fragment!!.bitmap,
                    fragment!!.editActivity,
                    fragment!!.photoView,
                    "Scal",
                    fragment!!.binding.noseSeek,
                    fragment!!.cardView
                )
            }
            1 -> {
                fragment!!.closeAndApply.setOverlayVisible(true)
                fragment!!.updateIcons()
                fragment!!.binding.noseWidthIv.setImageResource(R.drawable.nose_width_sl)
                fragment!!.binding.noseSeek.visibility = View.VISIBLE
                fragment!!.editActivity!!.currentTool = FaceWarpTool(
                    fragment!!.bitmap,
                    fragment!!.editActivity,
                    fragment!!.photoView,
                    "Width",
                    fragment!!.binding.noseSeek,
                    fragment!!.cardView
                )
            }
            2 -> {
                fragment!!.closeAndApply.setOverlayVisible(true)
                fragment!!.updateIcons()
                fragment!!.binding.noseSeek.visibility = View.VISIBLE
                fragment!!.binding.noseLiftIv.setImageResource(R.drawable.nose_lift_sl)
                fragment!!.editActivity!!.currentTool = FaceWarpTool(
                    fragment!!.bitmap,
                    fragment!!.editActivity,
                    fragment!!.photoView,
                    "Lift",
                    fragment!!.binding.noseSeek,
                    fragment!!.cardView
                )
            }
            3 -> {
                fragment!!.closeAndApply.setOverlayVisible(true)
                fragment!!.updateIcons()
                fragment!!.binding.noseSeek.visibility = View.VISIBLE
                fragment!!.binding.narrowIv.setImageResource(R.drawable.nose_arrow_sl)

                fragment!!.editActivity!!.currentTool = FaceWarpTool(fragment!!.bitmap,fragment!!.editActivity,fragment!!.photoView,"Narrow", fragment!!.binding.noseSeek, fragment!!.cardView)
            }
            4 -> {

                // Both closing branches put the menu fragment back into frame_add_frag and show
                // currentBitmap again before ending the tool. They differ only in the flag passed
                // to apply.
                val editActivity: EditActivity = fragment!!.closeAndApply.activity
                // commitAllowingStateLoss commits even after the activity has saved its state
                // instead of throwing IllegalStateException, at the cost of the change possibly
                // being lost on restore.
                editActivity.supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_add_frag, editActivity.toolsFragment)
                    .commitAllowingStateLoss()
                editActivity.binding.photoView.setImageBitmap(editActivity.currentBitmap)
                // Close without keeping the edit
                fragment!!.editActivity!!.currentTool?.apply(false)
                fragment!!.closeAndApply.setOverlayVisible(false)
            }
            else -> {
                val editActivity : EditActivity = fragment!!.closeAndApply.activity
                editActivity.supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_add_frag, editActivity.toolsFragment)
                    .commitAllowingStateLoss()
                editActivity.binding.photoView.setImageBitmap(editActivity.currentBitmap)
                // Close and keep the edit
                fragment!!.editActivity!!.currentTool?.apply(true)
                fragment!!.closeAndApply.setOverlayVisible(false)
            }
        }
    }

}
