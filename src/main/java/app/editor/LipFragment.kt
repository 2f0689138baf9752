/*
 * Builds the lip-editing bottom panel from its layout and turns taps on its four icons into
 * LipClickListener calls numbered 0 to 3. onCreateView checks that all five required children
 * exist before it sets binding, and onViewCreated then reads binding to attach the listeners.
 * ToolClickListener fills the image fields before the fragment is added. The two lip mode icons
 * share one highlight: the tapped one goes to full alpha and the other dims to 0.75.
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
import androidx.fragment.app.Fragment
import app.databinding.LipBottomSheetBinding
import app.ui.EditVisibilityHandler
import views.ViewFinder
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.EditActivity
import com.garreza.cute.cam.photoview.PhotoView

class LipFragment : Fragment() {
    /**
     * Set by ToolClickListener before the fragment is committed; it is lateinit, so reading it
     * earlier throws.
     */
    lateinit var closeAndApply: EditVisibilityHandler
    lateinit var binding: LipBottomSheetBinding

    lateinit var photoView: PhotoView
    /**
     * Nullable image fields that ToolClickListener fills, together with editActivity and
     * photoView, only when the activity holds a usable bitmap.
     */
    var cardView: CardView? = null
    var bitmap: Bitmap? = null
    lateinit var editActivity: EditActivity

    /**
     * Inflates through the fragment's own layoutInflater with no parent, not through the passed
     * inflater and container. The root must be a LinearLayout, or the cast when binding is built
     * throws ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = layoutInflater.inflate(R.layout.lipbottomsheetlayout, null, false)
        // Each required child is looked up in turn; the first missing one is reported below
        var missingId = R.id.close_iv
        val closeIv = ViewFinder.findChildViewById(R.id.close_iv, rootView) as ImageView?
        if (closeIv != null) {
            missingId = R.id.done_iv
            val doneIv = ViewFinder.findChildViewById(R.id.done_iv, rootView) as ImageView?
            if (doneIv != null) {
                missingId = R.id.lip_scal_iv
                val lipScalIv = ViewFinder.findChildViewById(R.id.lip_scal_iv, rootView) as ImageView?
                if (lipScalIv != null) {
                    missingId = R.id.lip_seek
                    val lipSeek = ViewFinder.findChildViewById(R.id.lip_seek, rootView) as SeekBar?
                    if (lipSeek != null) {
                        missingId = R.id.lips_height_iv
                        val lipsHeightIv = ViewFinder.findChildViewById(R.id.lips_height_iv, rootView) as ImageView?
                        if (lipsHeightIv != null) {
                            binding = LipBottomSheetBinding(
                                rootView as LinearLayout,
                                closeIv,
                                doneIv,
                                lipScalIv,
                                lipSeek,
                                lipsHeightIv
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId names the first absent child: for
        // example, a layout that lacks lip_seek reports that id even though close_iv, done_iv and
        // lip_scal_iv were found.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new LipClickListener is built on every tap with the option number it should run; close
        // is 2 and done is 3.
        binding.closeIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LipClickListener(this@LipFragment, 2).onClick(v)
            }
        })

        binding.doneIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LipClickListener(this@LipFragment, 3).onClick(v)
            }
        })
        // Option 0 is lip scale. After it runs, the two mode icons swap highlight so scale is at
        // alpha 1 and height at 0.75; option 1 below does the reverse.
        binding.lipScalIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LipClickListener(this@LipFragment, 0).onClick(v)
                binding.lipsHeightIv.alpha = 0.75f
                binding.lipScalIv.setAlpha(1f)
            }
        })
        binding.lipsHeightIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LipClickListener(this@LipFragment, 1).onClick(v)
                binding.lipsHeightIv.alpha = 1f
                binding.lipScalIv.setAlpha(0.75f)
            }
        })
    }
}
