package app.editor

import android.os.Bundle
import android.view.View
import app.fragment.FragmentTransactions
import app.ui.BitmapCallback
import com.garreza.cute.cam.R

/**
 * Routes face-editor tool taps. Action 0 opens the color editor, 1 the photo editor and any other
 * value retouch, each into R.id.frame_add_frag.
 */
class EditToolClickListener
    (private val owner: FaceEditFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (action) {
            0 -> {
                val item = owner.layoutOpener_inteface.activity
                // Nothing opens when there is no bitmap or it has been recycled, since a recycled
                // bitmap cannot be drawn.
                item.bitmap?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        // A new fragment is created on every tap and replaces the activity's
                        // previous reference.
                        item.colorFragment = ColorEditFragment().apply {
                            arguments = Bundle().apply {
                                putString("param", "")
                            }
                        }
                        // colorClickHandler must be set before the tap, because !! throws on null.
                        item.obtainColorFragment().itemClickHandler = item.colorClickHandler!!
                        val manager = item.d()
                        FragmentTransactions.newTransaction(manager, manager).apply {
                            c(R.id.frame_add_frag, item.obtainColorFragment(), null, 2)
                            e(true)
                        }
                        item.obtainColorFragment()
                        item.editBinding()
                        item.editBinding()
                    }
                }
            }

            1 -> {
                val item = owner.layoutOpener_inteface.activity
                item.bitmap?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        item.photoFragment = PhotoEditFragment().apply {
                            arguments = Bundle().apply { putString("param", "") }
                        }
                        // photoClickHandler must be set before the tap, because !! throws on null.
                        item.obtainPhotoFragment().callback = item.photoClickHandler!!
                        item.obtainPhotoFragment().also { frag ->
                            val photoView = item.editBinding().photoView
                            val cardView = item.editBinding().cardView
                            // The editor needs the bitmap and both preview views before the
                            // transaction attaches it.
                            frag.baseBitmap = bitmap
                            frag.editActivity = item
                            frag.cardView = cardView
                            frag.photoView = photoView
                            frag.showBottomBar = true
                        }
                        val manager = item.d()
                        FragmentTransactions.newTransaction(manager, manager).apply {
                            c(R.id.frame_add_frag, item.obtainPhotoFragment(), null, 2)
                            e(true)
                        }
                    }
                }
            }

            else -> {
                val item = owner.layoutOpener_inteface.activity
                item.bitmap?.let { bitmap ->
                    if (!bitmap.isRecycled) {
                        val frag = RetouchFragment().apply {
                            arguments = Bundle().apply { putString("param", "") }
                        }
                        // Retouch results come back to the activity through BitmapCallback.
                        frag.retouchDoneCancel = BitmapCallback(item)
                        val cardView = item.editBinding().cardView
                        val photoView = item.editBinding().photoView
                        frag.bitmap = bitmap
                        frag.cardView = cardView
                        frag.photoView = photoView
                        frag.buttonsVisible = true
                        // The starting bitmap and the original are the same instance when the
                        // editor opens.
                        frag.originalBitmap = bitmap
                        val manager = item.d()
                        FragmentTransactions.newTransaction(manager, manager).apply {
                            c(R.id.frame_add_frag, frag, null, 2)
                            e(true)
                        }
                    }
                }
            }
        }
    }
}
