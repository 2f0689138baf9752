/*
 * Shows the face-tool chooser panel with close, done, nose, eyes, lips and hair icons, and hands
 * each tap to a ToolClickListener numbered by tool. onCreateView checks that every icon exists
 * before it builds binding, and onViewCreated relies on that binding. magicOpation must be
 * assigned before any tap, since each listener branch reads its activity.
 */
package app.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.ItemClickHandler
import app.viewbinding.MagicBottomSheetBinding
import com.garreza.cute.cam.R

class MagicBottomSheetFragment : Fragment() {

    lateinit var binding: MagicBottomSheetBinding
    /**
     * Gives ToolClickListener the host activity; it is lateinit, so it must be set before the
     * first tap.
     */
    lateinit var magicOpation: ItemClickHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, and the root is cast to ConstraintLayout when the binding is
        // built; a different root type throws ClassCastException.
        val rootView = layoutInflater.inflate(R.layout.magic_bottom_sheet_dialog, null, false)
        // Each required child is looked up in turn; the first missing one is reported below
        var missingId = R.id.close_iv
        val closeIv = rootView.findViewById<ImageView>(R.id.close_iv)
        if (closeIv != null) {
            missingId = R.id.done_iv
            val doneIv = rootView.findViewById<ImageView>(R.id.done_iv)
            if (doneIv != null) {
                missingId = R.id.eyes_iv
                val eyesIv = rootView.findViewById<ImageView>(R.id.eyes_iv)
                if (eyesIv != null) {
                    missingId = R.id.hair_iv
                    val hairIv = rootView.findViewById<ImageView>(R.id.hair_iv)
                    if (hairIv != null) {
                        missingId = R.id.lips_iv
                        val lipsIv = rootView.findViewById<ImageView>(R.id.lips_iv)
                        if (lipsIv != null) {
                            missingId = R.id.nose_iv
                            val noseIv = rootView.findViewById<ImageView>(R.id.nose_iv)
                            if (noseIv != null) {
                                binding = MagicBottomSheetBinding(
                                    rootView as ConstraintLayout,
                                    closeIv,
                                    doneIv,
                                    eyesIv,
                                    hairIv,
                                    lipsIv,
                                    noseIv
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Thrown with the resource name of the first child whose lookup returned null, checked in
        // the order close, done, eyes, hair, lips, nose.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These numbers must match ToolClickListener's branches: 0 and 1 close the options, 2 is
        // nose, 3 is eyes, 4 is lips, and 5 falls to its else branch, the hair tool.
        binding.closeIv.setOnClickListener(ToolClickListener(this, 0))
        binding.doneIv.setOnClickListener(ToolClickListener(this, 1))
        binding.noseIv.setOnClickListener(ToolClickListener(this, 2))
        binding.eyesIv.setOnClickListener(ToolClickListener(this, 3))
        binding.lipsIv.setOnClickListener(ToolClickListener(this, 4))
        binding.hairIv.setOnClickListener(ToolClickListener(this, 5))
    }


}
