/*
 * On done (mode 0), the fragment's resultBitmap goes to retouchDoneCancle.onBitmapReady, or cancel
 * is called when it is null; any other mode only calls cancel.
 */
package app.editor

import android.view.View

class RetouchClickListener(val fragment: RetouchFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val result = fragment.resultBitmap
                val callback = fragment.retouchDoneCancle
                if (result != null) {
                    callback.onBitmapReady(result)
                } else {
                    callback.cancel()
                }
            }
            else -> {
                val callback = fragment.retouchDoneCancle
                callback.cancel()
            }
        }
    }
}
