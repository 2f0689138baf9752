/*
 * Shows the retouch panel. onCreateView inflates retouch_layout, checks four required views and
 * keeps three in a RetouchPanelBinding, or throws with the first missing id. onViewCreated hides
 * close and done unless buttonsVisible, puts a TouchListener on cardView and an EditSeekListener
 * on the seek bar, and routes close and done to RetouchClickListener. photoView, cardView and
 * retouchDoneCancle are lateinit; the host must set them before the view is created or a button is
 * tapped.
 */
package app.editor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.garreza.cute.cam.R
import com.garreza.cute.cam.photoview.PhotoView
import views.ViewFinder
import app.edit.tool.EditSeekListener
import app.touch.TouchListener
import bindings.RetouchPanelBinding

class RetouchFragment : Fragment() {
    lateinit var photoView: PhotoView
    var bitmap: Bitmap? = null
    lateinit var cardView: CardView
    /**
     * Read on every close or done tap; a done tap with a null resultBitmap also ends here, through
     * cancel.
     */
    lateinit var retouchDoneCancle: BitmapLoadCallback
    var buttonsVisible: Boolean = false
    lateinit var binding: RetouchPanelBinding
    var originalBitmap: Bitmap? = null
    var resultBitmap: Bitmap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the container argument is ignored.
        val root = layoutInflater.inflate(R.layout.retouch_layout, null, false)
        // id reported when a required view is missing
        var missingId = R.id.close_iv
        val closeIv = ViewFinder.findChildViewById(R.id.close_iv, root) as ImageView?
        if (closeIv != null) {
            missingId = R.id.done_iv
            val doneIv = ViewFinder.findChildViewById(R.id.done_iv, root) as ImageView?
            if (doneIv != null) {
                missingId = R.id.face_layout
                // face_layout is only checked for presence and is not kept in the binding.
                if ((ViewFinder.findChildViewById(R.id.face_layout, root) as LinearLayout?) != null) {
                    missingId = R.id.retouchz_seek
                    val retouchzSeek = ViewFinder.findChildViewById(R.id.retouchz_seek, root) as SeekBar?
                    if (retouchzSeek != null) {
                        binding = RetouchPanelBinding(root as ConstraintLayout, closeIv, doneIv, retouchzSeek, 9)
                        return binding.root
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!buttonsVisible) {
            binding.closeIv.visibility = View.INVISIBLE
            binding.doneIv.visibility = View.INVISIBLE
        }
        // Holding a finger on the photo shows it without the retouch, to compare.
        cardView.setOnTouchListener(TouchListener(this, 12))
        binding.retouchzSeek.setOnSeekBarChangeListener(EditSeekListener(this, 10))

        // Close gets mode 1, which only cancels; done gets mode 0, which delivers resultBitmap
        // when it is set.
        binding.closeIv.setOnClickListener(RetouchClickListener(this, 1))
        binding.doneIv.setOnClickListener(RetouchClickListener(this, 0))
    }
}
