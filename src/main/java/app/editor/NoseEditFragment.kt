/*
 * Builds the nose-editing bottom sheet: onCreateView inflates the layout, looks up seven required
 * views in a fixed order and wraps them in a NoseBottomSheetBinding, or throws if any is absent.
 * onViewCreated then gives each icon a NoseToolClickListener with an action code. The fragment
 * mostly holds shared state: the listeners read binding, bitmap, editActivity, photoView, cardView
 * and closeAndApply from it when a tool is picked or the sheet closes. binding is assigned only in
 * onCreateView, so updateIcons and onViewCreated must run after it.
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
import app.ui.BitmapCallback
import app.ui.binding.NoseBottomSheetBinding

class NoseEditFragment : Fragment() {

    /**
     * Assigned only on the success path of onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NoseBottomSheetBinding
    /**
     * Read by NoseToolClickListener on every tap, through !!, so a null value throws there rather
     * than here.
     */
    var editActivity: EditActivity? = null
    var bitmap: Bitmap? = null
    lateinit var photoView: PhotoView
    lateinit var cardView: CardView
    /**
     * Supplies setOverlayVisible, which the listener turns on when a tool is picked and off on
     * close, and activity, which the listener uses to swap fragments back. Like photoView and
     * cardView, it throws if read before being assigned.
     */
    lateinit var closeAndApply: BitmapCallback

    /**
     * Puts all four tool icons back to their unselected drawables, so a listener can call this
     * first and then mark only the chosen icon as selected.
     */
    fun updateIcons() {
        binding.noseScaleIv.setImageResource(R.drawable.nose_scal)
        binding.noseLiftIv.setImageResource(R.drawable.nose_lift)
        binding.noseWidthIv.setImageResource(R.drawable.nose_width)
        binding.narrowIv.setImageResource(R.drawable.nose_narrow)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // Inflated with a null parent and attachToRoot false, so the root is returned unattached.
        // Returning it from onCreateView hands it to the fragment for attaching.
        val rootView: View = this.layoutInflater.inflate(
            R.layout.nose_bottom_sheet_dialoge,
            null,
            false
        )
        // missingId always holds the id being looked up, so when a lookup fails it names the first
        // missing view in the message. Lookup order is close, done, narrow, lift, scale, seek, width.
        var missingId = R.id.close_iv
        // The cast is nullable, so an absent id yields null and falls through to the throw below.
        // A view of another type under that id would throw ClassCastException instead.
        val closeIv: ImageView? = ViewFinder.findChildViewById(R.id.close_iv, rootView) as ImageView?
        if (closeIv != null) {
            missingId = R.id.done_iv
            val doneIv: ImageView? = ViewFinder.findChildViewById(R.id.done_iv, rootView) as ImageView?
            if (doneIv != null) {
                missingId = R.id.narrow_iv
                val narrowIv: ImageView? = ViewFinder.findChildViewById(R.id.narrow_iv, rootView) as ImageView?
                if (narrowIv != null) {
                    missingId = R.id.nose_lift_iv
                    val noseLiftIv: ImageView? = ViewFinder.findChildViewById(R.id.nose_lift_iv, rootView) as ImageView?
                    if (noseLiftIv != null) {
                        missingId = R.id.nose_scale_iv
                        val noseScaleIv: ImageView? = ViewFinder.findChildViewById(R.id.nose_scale_iv, rootView) as ImageView?
                        if (noseScaleIv != null) {
                            missingId = R.id.nose_seek
                            val noseSeek: SeekBar? = ViewFinder.findChildViewById(R.id.nose_seek, rootView) as SeekBar?
                            if (noseSeek != null) {
                                missingId = R.id.nose_width_iv
                                val noseWidthIv: ImageView? = ViewFinder.findChildViewById(R.id.nose_width_iv, rootView) as ImageView?
                                if (noseWidthIv != null) {
                                    // The root cast assumes the layout's top element is a
                                    // LinearLayout. Any other root throws ClassCastException here.
                                    binding = NoseBottomSheetBinding(
                                        rootView as LinearLayout,
                                        closeIv,
                                        doneIv,
                                        narrowIv,
                                        noseLiftIv,
                                        noseScaleIv,
                                        noseSeek,
                                        noseWidthIv
                                    )
                                    return binding.getRoot()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Report the id of the first view that could not be found
        throw NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.doneIv.setOnClickListener(DismissClickListener())
        // The action codes map to the branches of NoseToolClickListener.onClick: 0 to 3 pick a
        // warp mode, 4 discards and 5 applies.
        binding.noseScaleIv.setOnClickListener(NoseToolClickListener(this, 0))
        binding.noseWidthIv.setOnClickListener(NoseToolClickListener(this, 1))
        binding.noseLiftIv.setOnClickListener(NoseToolClickListener(this, 2))
        binding.narrowIv.setOnClickListener(NoseToolClickListener(this, 3))
        binding.closeIv.setOnClickListener(NoseToolClickListener(this, 4))
        binding.doneIv.setOnClickListener(NoseToolClickListener(this, 5))
    }

}
