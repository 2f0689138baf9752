package app.editor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.w0_2
import app.ui.ItemClickHandler
import app.view.ViewFinder
import com.garreza.cute.cam.R

/**
 * Toolbar of three face tools. Taps reach the activity through layoutOpener_inteface.
 */
class FaceEditFragment : Fragment() {
    lateinit var binding: w0_2
    /**
     * This must be assigned before any tool is tapped, because reading an unset lateinit throws.
     */
    lateinit var layoutOpener_inteface: ItemClickHandler
    private val filteredList = mutableListOf<Any>()
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent. The fragment manager attaches the returned root.
        val view = layoutInflater.inflate(R.layout.fragment_face_editt, null, false)
        // Binds the tool views; the first missing one is reported and no view is returned
        var missingId = R.id.face_layout
        if ((ViewFinder.findChildView(R.id.face_layout, view) as LinearLayout?) != null) {
            missingId = R.id.magic_iv
            val magicIv = ViewFinder.findChildView(R.id.magic_iv, view) as ImageView?
            if (magicIv != null) {
                missingId = R.id.makeup_iv
                val makeupIv = ViewFinder.findChildView(R.id.makeup_iv, view) as ImageView?
                if (makeupIv != null) {
                    missingId = R.id.retouch_iv
                    val retouchIv = ViewFinder.findChildView(R.id.retouch_iv, view) as ImageView?
                    if (retouchIv != null) {
                        // This cast assumes the layout's top view is a ConstraintLayout.
                        val root = view as ConstraintLayout
                        this.binding = w0_2(root, magicIv, makeupIv, retouchIv)
                        return root
                    }
                }
            }
        }
        com.google.android.gms.internal.play_billing.a_2.B(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        // With a null view onViewCreated does not run, so binding stays unset and is never read.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Codes 0, 1 and 2 open the color, photo and retouch editors in EditToolClickListener.
        binding.apply {
            (b as ImageView).setOnClickListener(EditToolClickListener(this@FaceEditFragment, 0))
            (c as ImageView).setOnClickListener(EditToolClickListener(this@FaceEditFragment, 1))
            (d as ImageView).setOnClickListener(EditToolClickListener(this@FaceEditFragment, 2))
        }
    }
}
