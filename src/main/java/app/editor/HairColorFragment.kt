/*
 * Shows a color-picking panel over the editor. onCreateView inflates the layout, checks that seven
 * required views exist and wraps them in a NoseBottomSheetBinding, or throws with the first
 * missing id. onViewCreated then lays the color list out horizontally with a SelectableAdapter. It
 * builds a DrawTool from the host's bitmap, editActivity, photoView and cardView plus the panel's
 * views, so the host must assign photoView and cardView before the view is created. Close and done
 * taps go to DialogActionClickListener with this fragment and mode 0 or 1.
 */
package app.editor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.EditActivity
import com.garreza.cute.cam.photoview.PhotoView
import views.ViewFinder
import app.adapter.SelectableAdapter
import app.edit.tool.DrawTool
import app.ui.binding.NoseBottomSheetBinding

class HairColorFragment : Fragment() {
    /**
     * Read once in onViewCreated; when false, the close and done buttons become INVISIBLE, so they
     * keep their layout space. Setting it after the view exists does not change that view.
     */
    var buttonsVisible = false

    /**
     * Assigned only on the success path of onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NoseBottomSheetBinding

    var editActivity: EditActivity? = null
    lateinit var photoView: PhotoView
    var bitmap: Bitmap? = null
    /**
     * Null until onViewCreated builds it; a new DrawTool is made each time the view is created.
     */
    var controller: DrawTool? = null
    lateinit var cardView: CardView
    var colorListener: EditSession? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with a null parent, so the container argument is ignored and the root's layout_
        // attributes are not resolved against it.
        val root = layoutInflater.inflate(R.layout.hairbottomsheetlayout, null, false)
        // id reported when a required view is missing
        var missingId = R.id.close_iv
        val closeIv = ViewFinder.findChildViewById(R.id.close_iv, root) as ImageView?
        if (closeIv != null) {
            // Each id is stored before its lookup, so after a failed lookup missingId names that
            // view. For example, with close_iv present and color_rcy absent, the message names
            // color_rcy.
            missingId = R.id.color_rcy
            val colorRcy = ViewFinder.findChildViewById(R.id.color_rcy, root) as RecyclerView?
            if (colorRcy != null) {
                missingId = R.id.done_iv
                val doneIv = ViewFinder.findChildViewById(R.id.done_iv, root) as ImageView?
                if (doneIv != null) {
                    missingId = R.id.earser_iv
                    val earserIv = ViewFinder.findChildViewById(R.id.earser_iv, root) as ImageView?
                    if (earserIv != null) {
                        missingId = R.id.earser_ll
                        val earserLl = ViewFinder.findChildViewById(R.id.earser_ll, root) as LinearLayout?
                        if (earserLl != null) {
                            missingId = R.id.hair_color_seek
                            val hairColorSeek = ViewFinder.findChildViewById(R.id.hair_color_seek, root) as SeekBar?
                            if (hairColorSeek != null) {
                                missingId = R.id.seekview
                                val seekview = ViewFinder.findChildViewById(R.id.seekview, root) as RelativeLayout?
                                if (seekview != null) {
                                    // The layout's root must be a LinearLayout or this cast throws
                                    // ClassCastException.
                                    binding = NoseBottomSheetBinding(
                                        root as LinearLayout, closeIv, colorRcy, doneIv, earserIv, earserLl,
                                        hairColorSeek, seekview
                                    )
                                    return binding.root
                                }
                            }
                        }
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
        binding.colorRcy.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
        val selectableAdapter = SelectableAdapter(requireContext())
        binding.colorRcy.setAdapter(selectableAdapter)
        // The adapter passed here is the same instance just set on the color list.
        controller = DrawTool(
            bitmap, editActivity, photoView, binding.colorRcy,
            binding.hairColorSeek, binding.seekview, cardView,
            binding.earserLl, binding.earserIv, selectableAdapter, 0
        )

        binding.closeIv.setOnClickListener(DialogActionClickListener(this, 0))
        binding.doneIv.setOnClickListener(DialogActionClickListener(this, 1))

        if (!buttonsVisible) {
            binding.closeIv.visibility = View.INVISIBLE
            binding.doneIv.visibility = View.INVISIBLE
        }
    }
}
