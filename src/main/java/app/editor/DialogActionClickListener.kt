/*
 * Handles the color dialog's two actions. Code 0 closes the owner's colorListener and finishes
 * editing with false; any other code applies it and finishes with true.
 */
package app.editor

import android.view.View

class DialogActionClickListener
    (private val owner: HairColorFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (action) {
            0 -> {
                owner.colorListener?.close()
                owner.controller?.finishEditing(false)
            }

            else -> {
                owner.colorListener?.apply()
                owner.controller?.finishEditing(true)
            }
        }
    }
}
