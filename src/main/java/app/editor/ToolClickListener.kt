/*
 * Opens the face tool chosen on MagicBottomSheetFragment by tool number: 0 and 1 close the
 * options, 2 to 4 open the nose, eyes and lips fragments, and any other number opens the hair
 * colour fragment. Each opening branch builds the fragment and gives it a close or colour
 * callback. Only when the activity's currentBitmap exists and is not recycled does it then copy
 * the bitmap, activity, cardView and photoView into the fragment and swap it into frame_add_frag.
 * If the bitmap is missing the branch just logs, and the hair branch will already have shown the
 * card view and possibly its hint dialog.
 */
package app.editor

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import app.ui.BitmapCallback
import app.ui.EditBitmapCallback
import app.ui.EditFragmentCallback
import app.ui.EditVisibilityHandler
import com.garreza.cute.cam.R

class ToolClickListener(
    private val fragment: MagicBottomSheetFragment,
    private val tool: Int
) : View.OnClickListener {

    /**
     * Reads magicOpation on each tap, so it must already be assigned on the sheet fragment, or the
     * lateinit access throws.
     */
    override fun onClick(view: View) {
        when (tool) {
            // Close and done take the same path here; this listener applies nothing for either.
            0 -> fragment.magicOpation.activity.closeMagicOptions()
            1 -> fragment.magicOpation.activity.closeMagicOptions()
            2 -> {
                val op = fragment.magicOpation
                val activity = op.activity

                // This local shadows the constructor's fragment property for the rest of the
                // branch, so fragment below means the NoseEditFragment.
                val fragment = NoseEditFragment()
                val args = Bundle().apply {
                    putString("param", "")
                }
                fragment.arguments = args

                fragment.closeAndApply = BitmapCallback(activity)

                // The image fields are filled only when the activity holds a bitmap that is not
                // recycled, and only then is the fragment added; otherwise only an error is logged.
                activity.currentBitmap?.takeIf { !it.isRecycled }?.let { bitmap ->
                    val photoView = activity.binding.photoView
                    val cardView = activity.binding.cardView

                    fragment.bitmap = bitmap
                    fragment.editActivity = activity
                    fragment.cardView = cardView
                    fragment.photoView = photoView
                    // replace removes whatever tool fragment frame_add_frag held.
                    // commitAllowingStateLoss commits even after the activity has saved its state,
                    // at the cost that this change may be lost when that state is restored.
                    activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.frame_add_frag, fragment)
                        .commitAllowingStateLoss()
                } ?: Log.e("EditActivity", "Bitmap is null or recycled, skipping noseFragment")
            }
            3 ->  {
                val op = fragment.magicOpation
                val activity = op.activity
                 val eyesFragment = EyesFragment()
                 val args = Bundle().apply {
                     putString("param", "")
                 }
                 eyesFragment.arguments = args

                 // Eyes gets an EditFragmentCallback with 0, where nose uses BitmapCallback and
                 // lips uses EditVisibilityHandler.
                 eyesFragment.closeAndApply = EditFragmentCallback(activity, 0)

                 activity.currentBitmap?.takeIf { !it.isRecycled }?.let { bitmap ->
                     val photoView = activity.binding.photoView
                     val cardView = activity.binding.cardView

                     eyesFragment.bitmap = bitmap
                     eyesFragment.editActivity = activity
                     eyesFragment.cardView = cardView
                     eyesFragment.photoView = photoView
                     activity.supportFragmentManager.beginTransaction()
                         .replace(R.id.frame_add_frag, eyesFragment)
                         .commitAllowingStateLoss()
                 } ?: Log.e("EditActivity", "Bitmap not ready, skipping EyeFragment")
             }

            4 -> {
                val op = fragment.magicOpation
                val activity = op.activity

                val lipFragment = LipFragment()
                val args = Bundle().apply {
                    putString("param", "")
                }
                lipFragment.arguments = args

                // LipFragment declares closeAndApply and photoView lateinit, so if the bitmap
                // check below fails, it is not added (its lip icons would throw on click).
                lipFragment.closeAndApply = EditVisibilityHandler(activity)

                activity.currentBitmap?.takeIf { !it.isRecycled }?.let { bitmap ->
                    val photoView = activity.binding.photoView
                    val cardView = activity.binding.cardView

                    lipFragment.bitmap = bitmap
                    lipFragment.editActivity = activity
                    lipFragment.cardView = cardView
                    lipFragment.photoView = photoView
                    activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.frame_add_frag, lipFragment)
                        .commitAllowingStateLoss()
                } ?: Log.e("EditActivity", "Bitmap not ready, skipping EyeFragment")
            }
            else -> {
                val activity = fragment.magicOpation.activity
                // Shown before the bitmap check, so the card view becomes visible even when the
                // hair fragment is then skipped.
                activity.binding.cardView.visibility = View.VISIBLE
                val prefs = activity.getSharedPreferences("beautypluse", Context.MODE_PRIVATE)
                // Defaults to true, and this listener never stores false, so the hint dialog opens
                // on each hair tap unless other code writes the flag.
                val showDialog = prefs.getBoolean("showhairdialog", true)

                if (showDialog) {
                    val dialog = Dialog(activity, R.style.full_screen_dialog)
                    dialog.setContentView(R.layout.drawdialog)
                    // The !! throws if the drawdialog layout has no btn_done; the button only
                    // dismisses the dialog.
                    val done = dialog.findViewById<TextView>(R.id.btn_done)!!
                    done.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.show()
                }

                val hairColorFragment = HairColorFragment()
                val args = Bundle().apply {
                    putString("param", "")
                }
                hairColorFragment.arguments = args
                hairColorFragment.colorListener = EditBitmapCallback(activity)

                activity.currentBitmap?.takeIf { !it.isRecycled }?.let { bitmap ->
                    val photoView = activity.binding.photoView
                    val cardView = activity.binding.cardView
                    hairColorFragment.bitmap = bitmap
                    hairColorFragment.editActivity = activity
                    hairColorFragment.cardView = cardView
                    hairColorFragment.photoView = photoView
                    // buttonsVisible is set only for this tool and only when the bitmap is
                    // ready.
                    hairColorFragment.buttonsVisible = true
                    activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.frame_add_frag, hairColorFragment)
                        .commitAllowingStateLoss()
                } ?: Log.e("EditActivity", "Bitmap not ready, skipping EyeFragment")
            }
        }
    }
}
