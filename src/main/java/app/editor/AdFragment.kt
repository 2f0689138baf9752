/*
 * Shows one onboarding page. onCreateView inflates the page layout and checks its views one by
 * one. onViewCreated then picks the button text, the click code and the native-ad request from the
 * arguments and the stored onboarding flag. onResume requests an interstitial. The binding filled
 * in onCreateView is read in onViewCreated, so the view must be created first. The public
 * interstitialAd field is checked before the interstitial request in onResume.
 */
package app.editor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import ads.AdPlacement
import config.AdConfig
import app.helper.MultiHelper
import app.ui.binding.OnboardingPageBinding
import views.ViewFinder
import com.garreza.cute.cam.R
import com.facebook.shimmer.ShimmerFrameLayout

class AdFragment : Fragment() {
    /**
     * Read from the "param2" argument in onCreate. It stays null when there are no arguments or
     * the key is missing, which sends onViewCreated down its default branch.
     */
    var secondParam: String? = null
    @JvmField
    var interstitialAd: AdPlacement? = null
    /**
     * Set only after every required view is found in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OnboardingPageBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            secondParam = it.getString(ARG_PARAM2)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_page4, null, false)
        // Binds the page views; the first missing one is named in the exception thrown below
        var missingId = R.id.fr_ads
        val frAds = ViewFinder.findChildViewById(R.id.fr_ads, view) as FrameLayout?
        if (frAds != null) {
            // Each lookup first sets missingId to the id it is about to check. For example, if
            // fr_ads and image1 exist but imgGirl does not, the exception names imgGirl.
            missingId = R.id.image1
            val image1 = ViewFinder.findChildViewById(R.id.image1, view) as ImageView?
            if (image1 != null) {
                missingId = R.id.imgGirl
                // imgGirl, txtsubtitle and txttitle are only checked for presence; the binding
                // keeps just the root, fr_ads, image1 and next.
                if ((ViewFinder.findChildViewById(R.id.imgGirl, view) as ImageView?) != null) {
                    missingId = R.id.next
                    val next = ViewFinder.findChildViewById(R.id.next, view) as TextView?
                    if (next != null) {
                        missingId = R.id.txtsubtitle
                        if ((ViewFinder.findChildViewById(R.id.txtsubtitle, view) as TextView?) != null) {
                            missingId = R.id.txttitle
                            if ((ViewFinder.findChildViewById(R.id.txttitle, view) as TextView?) != null) {
                                // The cast needs the layout's root to be a ConstraintLayout; any
                                // other root type throws ClassCastException.
                                val root = view as ConstraintLayout
                                binding = OnboardingPageBinding(root, frAds, image1, next)
                                return root
                            }
                        }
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
        binding.apply {

            // Inside apply, this local frAds is the shimmer view nested in the ad frame and
            // shadows the binding's frAds. It is what NativeAdListener receives.
            val frAds = binding.frAds.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
            // The comparison is case-sensitive and null-safe. secondParam "aaa" gives the start
            // text, drawable frame4 and click code 0. Null or any other value, "AAA" included,
            // keeps the layout's text and uses click code 1.
            if (secondParam.equals("aaa", false)) {
                image1.setImageResource(R.drawable.frame4)
                next.setText(R.string.s_start)
                next.setOnClickListener(OnboardingClickListener(this@AdFragment, 0))
            } else {
                next.setOnClickListener(OnboardingClickListener(this@AdFragment, 1))
            }
            // A missing "firstonboarding" key counts as true, so the first run takes the _1_4
            // flag, its ad unit and listener code 0. Once OnboardingButtonClickListener stores
            // false, later runs take the _2_4 path with code 1.
            if (requireActivity().getSharedPreferences("beautypluse", Context.MODE_PRIVATE)
                    .getBoolean("firstonboarding", true)) {
                // Both canLoadAds and the remote flag must pass to request an ad; otherwise the
                // whole ad frame is set to GONE so it takes no space.
                if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean(
                        "native_onboarding_1_4_enabled")) {
                    MultiHelper.loadNative(requireActivity(), "ca-app-pub-0000000000000000/0000000002", R.layout.custom_native_admob_free_size_newcolor, NativeAdListener(
                        this@AdFragment, frAds, 0
                    ))
                } else {
                    binding.frAds.visibility = View.GONE
                }
            } else {
                if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean(
                        "native_onboarding_2_4_enabled")) {
                    MultiHelper.loadNative(requireActivity(), "ca-app-pub-0000000000000000/0000000003", R.layout.custom_native_admob_free_size_newcolor, NativeAdListener(
                        this@AdFragment, frAds, 1
                    ))
                } else {
                    binding.frAds.visibility = View.GONE
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Only requests while interstitialAd is still null, so a placement already held in the
        // field is not loaded again on later resumes. The remote flag is read only after
        // canLoadAds passes.
        if (interstitialAd == null && AdConfig.canLoadAds()) {
            if (AdConfig.getRemoteConfig().getBoolean("inter_onboarding_enabled")) {
                MultiHelper.loadInterstitial(requireActivity(), "ca-app-pub-0000000000000000/0000000001", OnboardingFinishAction(this, 0))
            }
        }
    }





    companion object {

        /**
         * Argument keys read in onCreate; only the value under ARG_PARAM2 is kept.
         */
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
    }
}
