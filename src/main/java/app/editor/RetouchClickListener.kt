package app.editor

import android.view.View

/**
 * Mode 0 is done: it delivers resultBitmap, or cancels when no result exists yet. Any other mode
 * cancels.
 */
class RetouchClickListener(val fragment: RetouchFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val b = fragment.resultBitmap
                val h = fragment.retouchDoneCancle
                if (b != null) {
                    h.onBitmapReady(b)
                } else {
                    h.cancel()
                }
            }
            else -> {
                val h = fragment.retouchDoneCancle
                h.cancel()
            }
        }
    }
}
