/*
 * Builds the eye-editing panel. It inflates the layout, checks that six required views exist,
 * wraps them in an EyesPanelBinding and attaches an EyesToolClickListener with an action code to
 * each icon. The fragment holds the state those listeners read and change: the chosen tool name,
 * and the bitmap, activity, photo view and card view handed to each new EyeWarpTool. editActivity,
 * photoView, cardView and closeAndApply are not set here and must be assigned before any icon is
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
import androidx.fragment.app.Fragment
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.EditActivity
import com.garreza.cute.cam.photoview.PhotoView
import views.ViewFinder
import bindings.EyesPanelBinding
import app.ui.EditFragmentCallback

class EyesFragment : Fragment() {
    lateinit var binding: EyesPanelBinding
    var editActivity: EditActivity? = null
    lateinit var photoView: PhotoView
    /**
     * May be null; it is passed to EyeWarpTool unchanged.
     */
    var bitmap: Bitmap? = null
    lateinit var cardView: CardView
    /**
     * The tool name given to each new EyeWarpTool. The listener sets it to Scal, Stretch or Tilt
     * just before building the tool.
     */
    var selectedTool: String = ""
    lateinit var closeAndApply: EditFragmentCallback

    /**
     * Resets the three tool icons to their unselected drawables. The listener calls this before
     * setting the tapped icon's selected drawable, so only one icon shows as chosen.
     */
    fun setEyeIcons() {
        binding.eyesScaleIv.setImageResource(R.drawable.eye_scal)
        binding.eyeStrechtIv.setImageResource(R.drawable.eye_stretch)
        binding.eyesTilsIv.setImageResource(R.drawable.eye_tilt)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent; the inflater parameter is not used. missingId tracks the
        // current lookup, so the exception names the first absent view.
        val inflate = layoutInflater.inflate(R.layout.eyesbottomsheetlayout, null, false)
        var missingId = R.id.close_iv
        run {
            val closeIv = ViewFinder.findChildViewById(R.id.close_iv, inflate) as ImageView?
            if (closeIv == null) return@run
            missingId = R.id.done_iv
            val doneIv = ViewFinder.findChildViewById(R.id.done_iv, inflate) as ImageView?
            if (doneIv == null) return@run
            missingId = R.id.eye_strecht_iv
            val eyeStrechtIv = ViewFinder.findChildViewById(R.id.eye_strecht_iv, inflate) as ImageView?
            if (eyeStrechtIv == null) return@run
            missingId = R.id.eyes_scale_iv
            val eyesScaleIv = ViewFinder.findChildViewById(R.id.eyes_scale_iv, inflate) as ImageView?
            if (eyesScaleIv == null) return@run
            missingId = R.id.eyes_seek
            val eyesSeek = ViewFinder.findChildViewById(R.id.eyes_seek, inflate) as SeekBar?
            if (eyesSeek == null) return@run
            missingId = R.id.eyes_tils_iv
            val eyesTilsIv = ViewFinder.findChildViewById(R.id.eyes_tils_iv, inflate) as ImageView?
            if (eyesTilsIv == null) return@run
            // Arguments must follow EyesPanelBinding's parameter order. The three tool icons are
            // all ImageView, so a swap still compiles. The root must be a LinearLayout, or the
            // cast throws.
            binding = EyesPanelBinding(
                inflate as LinearLayout, closeIv, doneIv, eyeStrechtIv, eyesScaleIv,
                eyesSeek, eyesTilsIv
            )
            return binding.root
        }
        // Reached only when a required view is absent.
        throw NullPointerException(
            "Missing required view with ID: " + inflate.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretch is the starting name, but no icon is highlighted and no EyeWarpTool exists until
        // an icon is tapped.
        selectedTool = "Stretch"

        // The codes are 0 close, 1 done, 2 scale, 3 stretch and 4 tilt, matching the branches in
        // EyesToolClickListener.
        binding.closeIv.setOnClickListener(EyesToolClickListener(this,0))
        binding.doneIv.setOnClickListener(EyesToolClickListener(this,1))
        binding.eyesScaleIv.setOnClickListener(EyesToolClickListener(this,2))
        binding.eyeStrechtIv.setOnClickListener(EyesToolClickListener(this,3))
        binding.eyesTilsIv.setOnClickListener(EyesToolClickListener(this,4))


    }
}
