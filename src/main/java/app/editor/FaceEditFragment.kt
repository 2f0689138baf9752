/*
 * Hosts the face-editing tool bar. onCreateView inflates the layout and fills binding only when
 * all four required views exist. onViewCreated then gives each of the three tool icons an
 * EditToolClickListener, which acts on the activity reached through layoutOpener_inteface.
 */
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
import app.ui.ItemClickHandler
import app.viewbinding.FaceEditBinding
import com.garreza.cute.cam.R

class FaceEditFragment : Fragment() {
    lateinit var binding: FaceEditBinding
    /**
     * Must be assigned by whoever creates the fragment. It is read only on a tap, so a tap before
     * assignment throws UninitializedPropertyAccessException.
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
        val view = layoutInflater.inflate(R.layout.fragment_face_editt, null, false)
        // Binds the tool views; the first missing one is reported and no view is returned
        var missingId = R.id.face_layout
        // face_layout is only checked for presence and is not kept in the binding; the three icons
        // are.
        if ((view.findViewById<LinearLayout>(R.id.face_layout)) != null) {
            missingId = R.id.magic_iv
            val magicIv = view.findViewById<ImageView>(R.id.magic_iv)
            if (magicIv != null) {
                missingId = R.id.makeup_iv
                val makeupIv = view.findViewById<ImageView>(R.id.makeup_iv)
                if (makeupIv != null) {
                    missingId = R.id.retouch_iv
                    val retouchIv = view.findViewById<ImageView>(R.id.retouch_iv)
                    if (retouchIv != null) {
                        // The layout's root must be a ConstraintLayout, or the cast throws
                        // ClassCastException.
                        val root = view as ConstraintLayout
                        this.binding = FaceEditBinding(root, magicIv, makeupIv, retouchIv)
                        return root
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Codes 0, 1 and 2 open the magic tools, makeup and retouch in EditToolClickListener.
        binding.apply {
            magicIv.setOnClickListener(EditToolClickListener(this@FaceEditFragment, 0))
            makeupIv.setOnClickListener(EditToolClickListener(this@FaceEditFragment, 1))
            // Any code other than 0 and 1 reaches the retouch branch, so the value 2 is not
            // matched explicitly there.
            retouchIv.setOnClickListener(EditToolClickListener(this@FaceEditFragment, 2))
        }
    }
}
