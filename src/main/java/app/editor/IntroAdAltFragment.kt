/*
 * Shows a native ad as one page of the intro pager, or skips the page when no ad slot is ready.
 * onCreateView inflates the ad item into binding. onViewCreated reads the "firstonboarding"
 * preference to choose between AdSlots.onboardingNative12 and onboardingNative22. It passes the
 * chosen slot, the ad frame and its shimmer view to MultiHelper.showNativeAd.
 */
package app.editor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import adconfig.AdSlots
import app.core.ItemNativeAdBinding
import app.helper.MultiHelper
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.IntroActivity
import com.facebook.shimmer.ShimmerFrameLayout

class IntroAdAltFragment : Fragment() {
    lateinit var binding: ItemNativeAdBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ItemNativeAdBinding.inflate(layoutInflater).also { this.binding = it }
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "firstonboarding" key counts as true, so the first run uses onboardingNative12
        // until OnboardingButtonClickListener stores false.
        if (requireActivity().getSharedPreferences("beautypluse", Context.MODE_PRIVATE).getBoolean("firstonboarding", true)) {
            val slot = AdSlots.onboardingNative12
            if (slot != null) {
                // The ad is rendered into binding.frAds, with its shimmer view shown while
                // loading.
                MultiHelper.showNativeAd(requireActivity(), slot, binding.frAds, binding.frAds.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)!!)
            } else {
                // No ad to show: move on to the next intro page
                val activity = requireActivity() as IntroActivity
                val viewPager = activity.findViewById<ViewPager2>(R.id.viewPager)!!
                viewPager.currentItem = viewPager.currentItem + 1
            }
        } else {
            // Later runs follow the same steps with onboardingNative22.
            val slot = AdSlots.onboardingNative22
            if (slot != null) {
                MultiHelper.showNativeAd(requireActivity(), slot, binding.frAds, binding.frAds.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)!!)
            } else {
                val activity = requireActivity() as IntroActivity
                val viewPager = activity.findViewById<ViewPager2>(R.id.viewPager)!!
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }
    }

    companion object {

        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
    }
}
