/*
 * Builds and shows the star-rating dialog and stores that the user has rated. show wires five star
 * views to StarClickListener instances that all write one shared Ref.IntRef. It hands that same
 * holder to an ActionClickListener of kind 0 on Submit, so the submit handler reads whichever star
 * was tapped last.
 */
package app.rating

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.garreza.cute.cam.R
import kotlin.jvm.internal.Ref

object RatingDialog {
    /** Set once the dialog was offered by itself in this run of the app. */
    @JvmField
    var ratingShown = false
    var lastShownTime: Long = 0L
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(activity: Activity) {
        val dialog = Dialog(activity, R.style.full_screen_dialog)
        dialog.setContentView(R.layout.dialog_rating)

        val btnSubmit = dialog.findViewById<Button>(R.id.btnSubmit)!!
        val btnClose = dialog.findViewById<TextView>(R.id.btnClose)!!

        val stars = listOf<ImageView>(
            dialog.findViewById<ImageView>(R.id.star1)!!,
            dialog.findViewById<ImageView>(R.id.star2)!!,
            dialog.findViewById<ImageView>(R.id.star3)!!,
            dialog.findViewById<ImageView>(R.id.star4)!!,
            dialog.findViewById<ImageView>(R.id.star5)!!
        )

        val selectedRating = Ref.IntRef()

        // Index i is passed so that tapping star i sets a rating of i + 1.
        for (i in 0..<stars.size) {
            stars[i].setOnClickListener(
                StarClickListener(
                    stars[i],
                    selectedRating,
                    i,
                    stars
                )
            )
        }

        // Closing only dismisses; unlike Submit, it never calls markRated.
        btnClose.setOnClickListener { dialog.dismiss() }

        btnSubmit.setOnClickListener(
            ActionClickListener(
                selectedRating,
                activity,
                dialog,
                0
            )
        )

        dialog.show()
    }

    /**
     * Writes "rated" = true into the private "rating_pref" preferences; apply saves
     * asynchronously, so the call returns before the write reaches disk.
     */
    fun markRated(context: Context) {
        val prefs = context.getSharedPreferences(
            "rating_pref",
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean("rated", true).apply()
    }
}
