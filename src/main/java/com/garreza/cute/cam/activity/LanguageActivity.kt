/*
 * Shows a searchable language list and decides from the "type" extra whether it was opened from
 * settings or as part of first run. On the first-run path it shows the NORMAL native ad held in
 * LanguageAds, registers a callback there, and starts loading onboarding native ads. Which ones it
 * loads depends on a shared-preferences flag and remote-config booleans, and slots that are
 * switched off are cleared in AdSlots. On the settings path it lets app-open ads resume here,
 * hides the ad frame and inserts an ad row into the list. adPlacement stays empty unless opened
 * from settings, and onResume hides the continue button while it is empty.
 */
package com.garreza.cute.cam.activity

import app.adapter.LanguageAdapter
import ads.AdType
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adconfig.AdSlots
import ads.AdState
import bindings.LanguageBinding
import app.ui.AdLoadListener
import com.garreza.cute.cam.R
import com.garreza.cute.cam.model.LaungageModal
import com.garreza.cute.cam.Utils.AppLanguage
import config.AdConfig
import app.ui.MultiTypeHandler
import app.helper.MultiHelper
import ads.NativeAdHolder
import language.LanguageAds
import listener.ClickListener
import search.QueryTextListener
import app.ui.binding.ShimmerLargeAdsBinding
import views.ViewFinder
import java.util.ArrayList
import java.util.Objects

class LanguageActivity : BaseActivity() {
    lateinit var binding: LanguageBinding
    lateinit var languages: ArrayList<LaungageModal>
    var adLoaded: Boolean = false
    var adType: AdType? = null
    var adPlacement: String = ""
    var type: String = ""
    /** The language tapped last; the continue button keeps it. */
    var languageCode: String = ""

    /** The click ad is offered once per screen: the first language tap clears this. */
    var showAdOnClick = true

    lateinit var adapter: LanguageAdapter

    /**
     * Puts the native ad for the current adType into frAds at most once while adLoaded stays true.
     * Every return except the adLoaded guard hides the shimmer placeholder, so it is not left
     * animating once the outcome is known.
     */
    fun loadNativeAd() {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network. Both that case and a network
        // that is not connected end here without trying to show an ad.
        if (connectivityManager.activeNetworkInfo == null || connectivityManager.activeNetworkInfo?.isConnected != true) {
            binding.shimmerAds.shimmerView.visibility = View.GONE
            return
        }

        // A second call after a successful show returns here without touching the views. A caller
        // that switches adType to CLICK has to set adLoaded back to false first, or the second ad
        // is never shown.
        if (adLoaded) {
            return
        }

        // NORMAL is the ad shown on opening, CLICK the one shown after a language tap; a null
        // adType ends in the else branch with the shimmer hidden.
        val nativeData: NativeAdHolder? = when (adType) {
            AdType.NORMAL -> LanguageAds.nativeAd
            AdType.CLICK -> LanguageAds.nativeAdSecondary
            else -> null // No ad to display
        }

        if (nativeData != null) {
            binding.shimmerAds.shimmerView.visibility = View.GONE
            nativeData.let {
                ads.NativeAdDisplay.show(
                    this, it,
                    binding.frAds,
                    binding.shimmerAds.shimmerView,
                    AdConfig.getCtaButtonHeight().toInt()
                )

                // Set only after show has been called, so a missing NativeAdHolder leaves the flag
                // false and a later call can still try.
                adLoaded = true
            }
        } else {
            binding.shimmerAds.shimmerView.visibility = View.GONE
            return
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // From settings only this screen closes. Otherwise finishAffinity also finishes the
        // activities below it in the task that share its affinity.
        if (type == "setting") {
            finish()
        } else {
            finishAffinity()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // On the first-run path nothing below sets this again, so onResume keeps continueRl hidden
        // there.
        adPlacement = ""

        // Bind the layout's views, remembering the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_laungage_activty, null, false)
        // missingId is moved forward before each lookup, so the exception message names the first
        // view that could not be found.
        var missingId = R.id.choose_tv
        val inflated: LanguageBinding? = run {
            val chooseTv = ViewFinder.findChildViewById(R.id.choose_tv, view) as TextView?
                ?: return@run null
            missingId = R.id.continueRl
            val continueRl = ViewFinder.findChildViewById(R.id.continueRl, view) as RelativeLayout?
                ?: return@run null
            missingId = R.id.doneimg
            // doneimg, header_rl and search_rl are only checked for presence; LanguageBinding is
            // not given them.
            ViewFinder.findChildViewById(R.id.doneimg, view) as ImageView?
                ?: return@run null
            missingId = R.id.donetext
            val donetext = ViewFinder.findChildViewById(R.id.donetext, view) as TextView?
                ?: return@run null
            missingId = R.id.fr_ads
            val frAds = ViewFinder.findChildViewById(R.id.fr_ads, view) as FrameLayout?
                ?: return@run null
            missingId = R.id.header_rl
            ViewFinder.findChildViewById(R.id.header_rl, view) as RelativeLayout?
                ?: return@run null
            missingId = R.id.ln_rcy
            val lnRcy = ViewFinder.findChildViewById(R.id.ln_rcy, view) as RecyclerView?
                ?: return@run null
            // Unchecked cast: if the layout root is not a ConstraintLayout this throws
            // ClassCastException instead of the missing-view exception.
            val root = view as ConstraintLayout
            missingId = R.id.search_rl
            ViewFinder.findChildViewById(R.id.search_rl, view) as RelativeLayout?
                ?: return@run null
            missingId = R.id.search_view
            val searchView = ViewFinder.findChildViewById(R.id.search_view, view) as SearchView?
                ?: return@run null
            missingId = R.id.shimmerAds
            val shimmerAdsView = ViewFinder.findChildViewById<View>(R.id.shimmerAds, view)
                ?: return@run null
            // The shimmer view is wrapped by data binding here, which is why
            // binding.shimmerAds is cast to ShimmerLargeAdsBinding everywhere else.
            val shimmerAds = DataBindingUtil.bind<ShimmerLargeAdsBinding>(shimmerAdsView) as ShimmerLargeAdsBinding
            missingId = R.id.txtNoData
            val txtNoData = ViewFinder.findChildViewById(R.id.txtNoData, view) as TextView?
                ?: return@run null
            LanguageBinding(
                root, chooseTv, continueRl, donetext, frAds, lnRcy, searchView,
                shimmerAds, txtNoData
            )
        }
        // A null from the run block means a lookup failed, and missingId holds that view's id.
        if (inflated == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        binding = inflated

        setContentView(binding.root)
        // The layout must contain R.id.main or the !! throws. Only the status-bar height is
        // applied, as top padding, so the sides and bottom still draw under the system bars.
        // Returning the insets passes them on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBarsInsets = insets.getInsets(
                androidx.core.view.WindowInsetsCompat.Type.systemBars()
            )
            v.updatePadding(
                left = 0,
                top = systemBarsInsets.top,
                right = 0,
                bottom = 0
            )
            insets
        }




        // When the remote flag is on, donetext starts hidden; nothing in this file makes it
        // visible again.
        if (AdConfig.getRemoteConfig().getBoolean("delay_button_done_language")) {
            binding.donetext.visibility = View.GONE
        } else {
            binding.donetext.visibility = View.VISIBLE

        }


        // getStringExtra gives null when the extra is absent, and toString turns that into "null".
        // A launch without the extra therefore takes the first-run path.
        type = intent.getStringExtra("type").toString()
        if (type != "setting") {


            //Native
            adType = AdType.NORMAL
            // Reset before the call so the NORMAL ad is shown even if the flag was left set.
            adLoaded = false
            loadNativeAd()

            // onDestroy removes this registration, but only while it still points at this
            // instance.
            LanguageAds.callback = MultiTypeHandler(this, 20)


            val sharedPref = getSharedPreferences("beautypluse", MODE_PRIVATE)
            // The flag defaults to true, so a fresh install with no stored value takes the first
            // group of requests.
            val extrasEnabled = sharedPref.getBoolean("firstonboarding", true)

            if (extrasEnabled) {

                // Each request needs both canLoadAds and its own remote flag; if either is false,
                // the matching AdSlots field is emptied instead.
                if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig()
                        .getBoolean("native_onboarding_fullscreen_1_1_12_2_enabled")
                ) {

                    MultiHelper.loadNative(
                            this, "YOUR_NATIVE_ONBOARDING_1_1_AD_UNIT_ID",
                            R.layout.custom_native_admob_fullscreen_newcolor,
                            AdLoadListener(1)
                        )

                } else {
                    AdSlots.onboardingNative11 = null
                }



                if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig()
                        .getBoolean("native_onboarding_fullscreen_1_2_12_2_enabled")
                ) {

                    MultiHelper.loadNative(
                            this, "YOUR_NATIVE_ONBOARDING_1_2_AD_UNIT_ID",
                            R.layout.custom_native_admob_fullscreen_newcolor,
                            AdLoadListener(2)
                        )

                } else {
                    AdSlots.onboardingNative12 = null

                }

            } else {
                // This request has no else branch, so when its flag is off no AdSlots field is
                // cleared, unlike the other requests.
                if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig()
                        .getBoolean("native_onboarding_fullscreen_2_2_enabled")
                ) {

                    MultiHelper.loadNative(
                            this, "YOUR_NATIVE_ONBOARDING_2_2_AD_UNIT_ID",
                            R.layout.custom_native_admob_fullscreen,
                            AdLoadListener(3)
                        )
                }



                if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig()
                        .getBoolean("native_onboarding_fullscreen_2_1_12_2_enabled")
                ) {


                    MultiHelper.loadNative(
                            this, "YOUR_NATIVE_ONBOARDING_2_1_AD_UNIT_ID",
                            R.layout.custom_native_admob_fullscreen,
                            AdLoadListener(4)
                        )


                } else {
                    Log.e("TAG", "onCreate: falseeeeeeeeeeeeeeeeeee");

                    AdSlots.onboardingNative21 = null

                }



                if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig()
                        .getBoolean("native_onboarding_fullscreen_2_2_12_2_enabled")
                ) {


                    MultiHelper.loadNative(
                            this, "YOUR_NATIVE_ONBOARDING_2_2_12_2_AD_UNIT_ID",
                            R.layout.custom_native_admob_fullscreen,
                            AdLoadListener(5)
                        )


                } else {
                    AdSlots.onboardingNative22 = null

                }


            }

        } else {
            // Opened from settings: app-open ads may resume on this screen again
            val appOpenManager = AdState.getInstance()
            Log.d(
                "AppOpenManager",
                "enableAppResumeWithActivity: " + LanguageActivity::class.java.name
            )
            // Removing this class from disabledActivities undoes an earlier exclusion, so app-open
            // ads can show when the app resumes on this screen.
            appOpenManager.disabledActivities.remove(LanguageActivity::class.java)
            // A non-empty adPlacement makes onResume show continueRl, and the adapter receives the
            // current language code.
            adPlacement = AppLanguage.code
            binding.frAds.visibility = View.GONE
        }

        // List order is display order. Each entry holds a flag drawable, a display name and a
        // short language code.
        languages = ArrayList()
        languages.add(LaungageModal(R.drawable.english_flag, "English", "en"))
        languages.add(LaungageModal(R.drawable.hindi, "Hindi", "hi"))
        languages.add(LaungageModal(R.drawable.vietnamese, "Vietnamese", "vi"))
        languages.add(LaungageModal(R.drawable.russian, "Russian", "ru"))
        languages.add(LaungageModal(R.drawable.portuguese, "Portuguese", "pt"))
        languages.add(LaungageModal(R.drawable.spanish, "Spanish", "es"))
        languages.add(LaungageModal(R.drawable.indonesia, "Indonesian", "in"))
        languages.add(LaungageModal(R.drawable.china, "Chinese", "zh"))
        languages.add(LaungageModal(R.drawable.korea, "Korean", "ko"))
        languages.add(LaungageModal(R.drawable.japan, "Japanese", "ja"))
        languages.add(LaungageModal(R.drawable.french, "French", "fr"))
        languages.add(LaungageModal(R.drawable.italian, "Italian", "it"))
        languages.add(LaungageModal(R.drawable.kazakh, "Kazakh", "kk"))
        languages.add(LaungageModal(R.drawable.turkish, "Turkish", "tr"))
        languages.add(LaungageModal(R.drawable.thai, "Thai", "th"))
        languages.add(LaungageModal(R.drawable.german, "Germen", "de"))
        // requireNonNull passes the freshly built list through unchanged.
        adapter =
            LanguageAdapter(this, Objects.requireNonNull(languages), this, adPlacement)
        binding.lnRcy.setAdapter(adapter)
        binding.lnRcy.setLayoutManager(LinearLayoutManager(this))
        binding.lnRcy.setHasFixedSize(true)
        // Search text and continue taps are handled by separate listener objects that are given
        // this activity.
        binding.searchView.setOnQueryTextListener(QueryTextListener(this, 17))

        binding.continueRl.setOnClickListener(ClickListener(this, 12))

        if (type == "setting") {
            // The row with drawable -1 and name "ad" marks the ad slot. The contains check depends
            // on how LaungageModal defines equality.
            val adModel = LaungageModal(-1, "ad", "")
            if (!languages.contains(adModel)) { // Insert the ad row only once
                // Index 3 puts the ad after English, Hindi and Vietnamese.
                languages.add(3, adModel)
            }
            adapter.notifyItemInserted(3)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the button follows adPlacement as it is at that moment.
        if (adPlacement.isEmpty()) {
            binding.continueRl.visibility = View.GONE
        } else {
            binding.continueRl.visibility = View.VISIBLE
        }
    }

    /** A late splash ad no longer reaches this screen once it is gone. */
    override fun onDestroy() {
        // The identity check keeps a newer LanguageActivity's registration from being cleared when
        // an older instance is destroyed.
        if (LanguageAds.callback?.target === this) LanguageAds.callback = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
