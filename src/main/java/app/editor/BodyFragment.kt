/*
 * Builds the body-editing panel. It inflates the panel's layout, checks that every required child
 * view exists and wraps them in a BodyBinding. Once the view exists, it prepares the editor screen
 * for body edits, but only if the photo view and edit activity were already set on the fragment.
 * It then gives each tool row, plus the done and close icons, a BodyToolClickListener carrying a
 * code. The binding is set in onCreateView, so later methods can rely on it; the lateinit
 * activity, photo view, card view and handler fields are never assigned here.
 */
package app.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.EditActivity
import com.garreza.cute.cam.photoview.PhotoView
import views.ViewFinder
import app.ui.EditVisibilityHandler
import app.ui.binding.BodyBinding

class BodyFragment : Fragment() {
    /**
     * Assigned only in onCreateView, after all twenty child views are found; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BodyBinding
    var helper: ToolCloseListener? = null
    /**
     * onViewCreated changes the editor screen only when both editActivity and photoView were
     * assigned before the view was created.
     */
    lateinit var editActivity: EditActivity
    lateinit var photoView: PhotoView
    lateinit var cardView: CardView
    lateinit var closeAndApply: EditVisibilityHandler

    /** binding and photoView, or null while they are not set yet. */
    val _binding: BodyBinding? get() = if (::binding.isInitialized) binding else null
    val _photoView: PhotoView? get() = if (::photoView.isInitialized) photoView else null

    // The arguments are not used; the seek bar always gets the same range.
    fun resetSeekBars(def: Int, maxHips: Int) {
        // The seek bar always ends with range 0..80 and progress 0. Max is set before progress, so
        // the final progress falls inside the new range.
        binding.bodySeek.max = 80
        binding.bodySeek.max = 80
        binding.bodySeek.progress = 40
        binding.bodySeek.progress = 0
    }

    /**
     * Sets all five body tool icons back to their plain drawables. It also hides the paint color
     * tools, the close and done icons, the type label and the line view, which is how the panel
     * looks with no tool chosen.
     */
    fun setupBodyIcons() {
        binding.heightIv.setImageResource(R.drawable.body_small_hight)
        binding.wastIv.setImageResource(R.drawable.body_small_waist)
        binding.remondIv.setImageResource(R.drawable.body_small_remold)
        binding.hipsIv.setImageResource(R.drawable.body_small_hip)
        binding.paintSkinIv.setImageResource(R.drawable.body_small_paint_skin)
        binding.painColorTools.visibility = View.GONE
        binding.closeIv.visibility = View.GONE
        binding.doneIv.visibility = View.GONE
        binding.type.visibility = View.GONE
        binding.line.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater parameter is not used. The layout is inflated with no parent, so the root
        // takes no layout params from container, and the fragment attaches the returned view
        // itself.
        val rootView =
            layoutInflater.inflate(R.layout.bodyfragmentlayout, null, false)
        // missingId always holds the ID being looked up, so if a lookup returns null, the thrown
        // message names the first absent view.
        var missingId = R.id.body_seek
        // run is inline, so return binding.root returns from onCreateView itself, while return@run
        // only leaves the block and falls through to the throw.
        run {
            val bodySeek = ViewFinder.findChildViewById(R.id.body_seek, rootView) as SeekBar?
            if (bodySeek == null) return@run
            missingId = R.id.close_iv
            val closeIv = ViewFinder.findChildViewById(R.id.close_iv, rootView) as ImageView?
            if (closeIv == null) return@run
            missingId = R.id.color_rcy
            val colorRcy = ViewFinder.findChildViewById(R.id.color_rcy, rootView) as RecyclerView?
            if (colorRcy == null) return@run
            missingId = R.id.done_iv
            val doneIv = ViewFinder.findChildViewById(R.id.done_iv, rootView) as ImageView?
            if (doneIv == null) return@run
            missingId = R.id.earser_iv
            val earserIv = ViewFinder.findChildViewById(R.id.earser_iv, rootView) as ImageView?
            if (earserIv == null) return@run
            missingId = R.id.earser_ll
            val earserLl = ViewFinder.findChildViewById(R.id.earser_ll, rootView) as LinearLayout?
            if (earserLl == null) return@run
            missingId = R.id.height_iv
            val heightIv = ViewFinder.findChildViewById(R.id.height_iv, rootView) as ImageView?
            if (heightIv == null) return@run
            missingId = R.id.height_ll
            val heightLl = ViewFinder.findChildViewById(R.id.height_ll, rootView) as LinearLayout?
            if (heightLl == null) return@run
            missingId = R.id.hips_iv
            val hipsIv = ViewFinder.findChildViewById(R.id.hips_iv, rootView) as ImageView?
            if (hipsIv == null) return@run
            missingId = R.id.hips_ll
            val hipsLl = ViewFinder.findChildViewById(R.id.hips_ll, rootView) as LinearLayout?
            if (hipsLl == null) return@run
            missingId = R.id.line
            val line = ViewFinder.findChildViewById(R.id.line, rootView) as ImageView?
            if (line == null) return@run
            missingId = R.id.pain_color_tools
            val painColorTools = ViewFinder.findChildViewById(R.id.pain_color_tools, rootView) as LinearLayout?
            if (painColorTools == null) return@run
            missingId = R.id.paint_skin_iv
            val paintSkinIv = ViewFinder.findChildViewById(R.id.paint_skin_iv, rootView) as ImageView?
            if (paintSkinIv == null) return@run
            missingId = R.id.paint_skin_ll
            val paintSkinLl = ViewFinder.findChildViewById(R.id.paint_skin_ll, rootView) as LinearLayout?
            if (paintSkinLl == null) return@run
            missingId = R.id.remond_iv
            val remondIv = ViewFinder.findChildViewById(R.id.remond_iv, rootView) as ImageView?
            if (remondIv == null) return@run
            missingId = R.id.remond_ll
            val remondLl = ViewFinder.findChildViewById(R.id.remond_ll, rootView) as LinearLayout?
            if (remondLl == null) return@run
            missingId = R.id.seekview
            val seekView = ViewFinder.findChildViewById(R.id.seekview, rootView) as RelativeLayout?
            if (seekView == null) return@run
            missingId = R.id.type
            val type = ViewFinder.findChildViewById(R.id.type, rootView) as TextView?
            if (type == null) return@run
            missingId = R.id.waist_ll
            val waistLl = ViewFinder.findChildViewById(R.id.waist_ll, rootView) as LinearLayout?
            if (waistLl == null) return@run
            missingId = R.id.wast_iv
            val wastIv = ViewFinder.findChildViewById(R.id.wast_iv, rootView) as ImageView?
            if (wastIv == null) return@run
            // The twenty views go in BodyBinding's parameter order. Many of them are ImageView or
            // LinearLayout, so a swap still compiles. The root cast throws if the layout root is
            // not a ConstraintLayout.
            binding = BodyBinding(
                rootView as ConstraintLayout,
                bodySeek,
                closeIv,
                colorRcy,
                doneIv,
                earserIv,
                earserLl,
                heightIv,
                heightLl,
                hipsIv,
                hipsLl,
                line,
                painColorTools,
                paintSkinIv,
                paintSkinLl,
                remondIv,
                remondLl,
                seekView,
                type,
                waistLl,
                wastIv
            )
            return binding.root
        }
        // Reached only when a required view is absent.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If either field is unset, this whole block is skipped and only the listeners below get
        // attached.
        if (::photoView.isInitialized && ::editActivity.isInitialized) {
            // INVISIBLE, unlike the GONE used in setupBodyIcons, keeps the icons' space in the
            // layout.
            binding.doneIv.visibility = View.INVISIBLE
            binding.closeIv.visibility = View.INVISIBLE
            val layoutParams = photoView.layoutParams
            // Hides the activity's own tool row while this panel is shown.
            editActivity.binding.toolsLayout.visibility = View.GONE
            resetSeekBars(80, 40)
            // Only the reassignment on the next line makes the photo view re-lay itself out at
            // full parent width; changing the width field alone requests no layout.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            photoView.layoutParams = layoutParams
        }

        // The codes are 0 done, 1 close, 2 heightLl, 3 waistLl, 4 paintSkinLl, 5 remondLl and 6
        // hipsLl. Each listener gets this fragment and its code. EyesFragment uses a different
        // order, with 0 for close and 1 for done.
        binding.doneIv.setOnClickListener(BodyToolClickListener(this,0))

        binding.closeIv.setOnClickListener(BodyToolClickListener(this,1))
        binding.heightLl.setOnClickListener(BodyToolClickListener(this,2))
        binding.waistLl.setOnClickListener(BodyToolClickListener(this,3))
        binding.paintSkinLl.setOnClickListener(BodyToolClickListener(this,4))
        binding.remondLl.setOnClickListener(BodyToolClickListener(this,5))
        binding.hipsLl.setOnClickListener(BodyToolClickListener(this,6))
    }

}
