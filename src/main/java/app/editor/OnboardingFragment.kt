/*
 * Shows one onboarding page. It inflates the layout, checks five required views and binds the root
 * and ad container, then wires the next button and requests a native ad into that container. A
 * stored flag chooses between two button looks and two ad setups. A remote config switch decides
 * whether the ad is requested at all or the container is hidden.
 */
package app.editor

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.garreza.cute.cam.R
import com.facebook.shimmer.ShimmerFrameLayout
import views.ViewFinder
import app.helper.MultiHelper
import config.AdConfig
import listener.ClickListener
import bindings.OnboardingFirstPageBinding

class OnboardingFragment : Fragment() {
    var text: String? = null
    lateinit var binding: OnboardingFirstPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the first argument into text, which onViewCreated logs. With no arguments, text
        // stays null.
        arguments?.let {
            text = it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val inflate = layoutInflater.inflate(R.layout.fragment_page1, null, false)

        // missingId tracks the current lookup, so the exception names the first missing view.
        // imgGirl, next and both titles are checked, although the binding keeps only the root and
        // flBanner.
        var missingId = R.id.fr_ads
        run {
            val flBanner = ViewFinder.findChildViewById(R.id.fr_ads, inflate) as FrameLayout?
            if (flBanner == null) return@run
            missingId = R.id.imgGirl
            val imgGirl = ViewFinder.findChildViewById(R.id.imgGirl, inflate) as ImageView?
            if (imgGirl == null) return@run
            missingId = R.id.next
            val next = ViewFinder.findChildViewById(R.id.next, inflate) as TextView?
            if (next == null) return@run
            missingId = R.id.txtsubtitle
            val subtitle = ViewFinder.findChildViewById(R.id.txtsubtitle, inflate) as TextView?
            if (subtitle == null) return@run
            missingId = R.id.txttitle
            val title = ViewFinder.findChildViewById(R.id.txttitle, inflate) as TextView?
            if (title == null) return@run
            // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
            val constraintLayout: ConstraintLayout = inflate as ConstraintLayout
            binding = OnboardingFirstPageBinding(constraintLayout, flBanner)

            return constraintLayout
        }
        // Reached only when a required view is absent.
        throw NullPointerException(
            "Missing required view with ID: " + inflate.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("TAG", "onViewCreated: $text")
        val next: TextView = view.findViewById<TextView>(R.id.next)!!
        next.setOnClickListener(ClickListener(this, 16))
        val flBanner: FrameLayout = binding.frAds
        val shimmerViewContainer =
            flBanner.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
        val context: Context = requireActivity()
        // The flag defaults to true when nothing is stored. The true branch uses the new-color
        // background, the first remote key and callback mode 0; the other branch uses the plain
        // background, the second key and mode 1.
        if (context.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).getBoolean("firstonboarding", true)) {
            view.findViewById<TextView>(R.id.next)!!
                .setBackgroundResource(R.drawable.ads_bg_lib_newcolor)
            // The general ad check and the remote switch must both be true. Otherwise the
            // container is set to GONE, so it takes no space on the page.
            if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("native_onboarding_1_1_enabled")) {
                val multiHelper = MultiHelper.getInstance()
                MultiHelper.loadNative(
                    requireActivity(),
                    "ca-app-pub-0000000000000000/0000000001",
                    R.layout.custom_native_admob_free_size_newcolor,
                    AdCallbackHandler(0, this, shimmerViewContainer)
                )
            } else {
                flBanner.visibility = View.GONE
            }
        } else {
            view.findViewById<TextView>(R.id.next)!!
                .setBackgroundResource(R.drawable.ads_bg_lib)
            if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("native_onboarding_2_1_enabled")) {
                val multiHelper = MultiHelper.getInstance()
                MultiHelper.loadNative(
                    requireActivity(),
                    "ca-app-pub-0000000000000000/0000000002",
                    R.layout.custom_native_admob_free_size_newcolor,
                    AdCallbackHandler(1, this, shimmerViewContainer)
                )
            } else {
                flBanner.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
