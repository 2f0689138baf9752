/*
 * Opens one of three face-editing panels when a tool is tapped, replacing the fragment in the
 * activity's container. Every branch reaches the activity through the owner's
 * layoutOpener_inteface. Each branch does nothing when the activity has no current bitmap or that
 * bitmap is recycled. Otherwise it hands the new fragment its inputs and commits the replacement.
 */
package app.editor

import android.os.Bundle
import android.view.View
import app.ui.BitmapCallback
import com.garreza.cute.cam.R

/**
 * Routes face-editor tool taps. Action 0 opens the magic tools, 1 the makeup panel and any other
 * value retouch, each into R.id.frame_add_frag.
 */
class EditToolClickListener
    (private val owner: FaceEditFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (action) {
            0 -> {
                val item = owner.layoutOpener_inteface.activity
                item.currentBitmap?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        // The panel is stored on the activity in colorFragment, replacing any
                        // earlier instance held there, before it is attached.
                        item.colorFragment = MagicBottomSheetFragment().apply {
                            arguments = Bundle().apply {
                                putString("param", "")
                            }
                        }
                        // The magic panel reaches the activity through the activity's click handler.
                        item.colorFragment.magicOpation = item.itemClickHandler
                        item.supportFragmentManager.beginTransaction().apply {
                            replace(R.id.frame_add_frag, item.colorFragment)
                            // commitAllowingStateLoss lets the replace run even after the activity
                            // has saved its state, and the change is then lost if that state is
                            // restored. The transaction runs asynchronously, after onClick
                            // returns.
                            commitAllowingStateLoss()
                        }
                    }
                }
            }

            1 -> {
                val item = owner.layoutOpener_inteface.activity
                item.currentBitmap?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        item.photoFragment = MakeupBottomSheet().apply {
                            arguments = Bundle().apply { putString("param", "") }
                        }
                        // The makeup panel reaches the activity through the activity's click handler.
                        item.photoFragment.callback = item.itemClickHandler
                        // All inputs are set before the transaction is committed, so they are in
                        // place when the fragment's lifecycle callbacks run.
                        item.photoFragment.also { frag ->
                            val photoView = item.binding.photoView
                            val cardView = item.binding.cardView
                            frag.bitmap = bitmap
                            frag.editActivity = item
                            frag.cardView = cardView
                            frag.photoView = photoView
                            frag.showBottomBar = true
                        }
                        item.supportFragmentManager.beginTransaction().apply {
                            replace(R.id.frame_add_frag, item.photoFragment)
                            commitAllowingStateLoss()
                        }
                    }
                }
            }

            else -> {
                val item = owner.layoutOpener_inteface.activity
                item.currentBitmap?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        // Unlike the other two panels, the retouch fragment is not kept in a field
                        // on the activity; only the fragment manager holds it.
                        val frag = RetouchFragment().apply {
                            arguments = Bundle().apply { putString("param", "") }
                        }
                        frag.retouchDoneCancle = BitmapCallback(item)
                        val cardView = item.binding.cardView
                        val photoView = item.binding.photoView
                        frag.bitmap = bitmap
                        frag.cardView = cardView
                        frag.photoView = photoView
                        frag.buttonsVisible = true
                        // The same bitmap object is passed as both bitmap and originalBitmap.
                        frag.originalBitmap = bitmap
                        item.supportFragmentManager.beginTransaction().apply {
                            replace(R.id.frame_add_frag, frag)
                            commitAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }
}
