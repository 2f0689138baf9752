/*
 * Handles taps in the eye panel, with the action code from EyesFragment choosing the behaviour.
 * Close and done hide the panel and its overlay, then finish the activity's current tool. The
 * three tool codes show the overlay and seek bar, highlight the tapped icon and replace the
 * activity's current tool with a new EyeWarpTool built from the fragment's state.
 */
package app.editor

import android.util.Log
import android.view.View
import com.garreza.cute.cam.R
import app.filter.EyeWarpTool

class EyesToolClickListener(
    val owner: EyesFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Close calls apply(false) and done calls apply(true). With no current tool, only
            // the panel is closed.
            0 -> {
                // Every action reads editActivity with !!, so it must be set on the fragment
                // before any tap.
                owner.closeAndApply.close()
                owner.closeAndApply.setOverlayVisible(false)
                if (owner.editActivity!!.currentTool != null) {
                    owner.editActivity!!.currentTool!!.apply(false)
                    return
                } else {
                    return
                }
            }

            1 -> {
                owner.closeAndApply.close()
                owner.closeAndApply.setOverlayVisible(false)
                Log.e("TAG", "onViewCreated: ${null}", )
                if (owner.editActivity!!.currentTool != null) {
                    owner.editActivity!!.currentTool!!.apply(true)
                    return
                } else {
                    return
                }
            }

            2 -> {
                // All three tool branches keep the same order. Icons are reset before the tapped
                // one is highlighted, or the highlight would be wiped. selectedTool is set before
                // EyeWarpTool is built, because the tool receives that name.
                owner.closeAndApply.setOverlayVisible(true)
                owner.setEyeIcons()
                owner.selectedTool = "Scal"

                owner.binding.eyesScaleIv.setImageResource(R.drawable.eye_scal_sl)
                owner.binding.eyesSeek.visibility = View.VISIBLE
                // The new tool takes the bitmap, photo view, seek bar and card view from the
                // fragment as they are at tap time.
                owner.editActivity!!.currentTool =
                    EyeWarpTool(
                        owner.bitmap,
                        owner.editActivity!!,
                        owner.photoView,
                        owner.selectedTool,
                        owner.binding.eyesSeek,
                        owner.cardView
                    )
            }

            3 -> {
                owner.closeAndApply.setOverlayVisible(true)
                owner.setEyeIcons()
                owner.selectedTool = "Stretch"
                owner.binding.eyesSeek.visibility = View.VISIBLE
                owner.binding.eyeStrechtIv.setImageResource(R.drawable.eye_stretch_sl)
                owner.editActivity!!.currentTool =
                    EyeWarpTool(
                        owner.bitmap,
                        owner.editActivity!!,
                        owner.photoView,
                        owner.selectedTool,
                        owner.binding.eyesSeek,
                        owner.cardView
                    )
            }

            else -> {
                // The else branch catches code 4 and any other code, so an unlisted code also
                // selects Tilt.
                owner.closeAndApply.setOverlayVisible(true)
                owner.setEyeIcons()
                owner.selectedTool = "Tilt"
                owner.binding.eyesSeek.visibility = View.VISIBLE
                owner.binding.eyesTilsIv.setImageResource(R.drawable.eye_tilt_sl)
                owner.editActivity!!.currentTool =
                    EyeWarpTool(
                        owner.bitmap,
                        owner.editActivity!!,
                        owner.photoView,
                        owner.selectedTool,
                        owner.binding.eyesSeek,
                        owner.cardView
                    )
            }
        }
    }
}
