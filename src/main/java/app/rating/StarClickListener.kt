/*
 * Handles a tap on one rating star: it pops the star to 120% size and back, stores index + 1 in
 * the shared rating holder, and refills the row up to that star.
 */
package app.rating

import android.view.View
import android.widget.ImageView
import com.garreza.cute.cam.R
import kotlin.jvm.internal.Ref

class StarClickListener(
    private val star: ImageView,
    private val rating: Ref.IntRef,
    private val index: Int,
    private val starViews: List<ImageView>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        star.animate()
            .scaleX(1.2f)
            .scaleY(1.2f)
            .setDuration(100)
            .withEndAction {
                star.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .start()
            }

        rating.element = index + 1

        // For example, tapping the third star (index 2) sets rating 3, which fills stars 0 to 2
        // and empties stars 3 and 4.
        for (i in starViews.indices) {
            if (i < rating.element) {
                starViews[i].setImageResource(R.drawable.star_fill)
            } else {
                starViews[i].setImageResource(R.drawable.star_empty)
            }
        }
    }
}
