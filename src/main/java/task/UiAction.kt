/*
 * Runnable with two branches. Kind 9 casts target to View and requests a new layout pass; every
 * other kind casts it to PhotoFramActivity and shows a short toast.
 */
package task

import android.view.View
import android.widget.Toast
import com.garreza.cute.cam.activity.PhotoFramActivity

/**
 * UI-thread step chosen by [kind]: 9 lays out the editor's resized main layout again, 12 tells
 * the photo-frame screen that there was no bitmap to save.
 */
class UiAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (target as View).requestLayout()
            else -> Toast.makeText(target as PhotoFramActivity, "Something went wrong!!", Toast.LENGTH_SHORT).show()
        }
    }
}
