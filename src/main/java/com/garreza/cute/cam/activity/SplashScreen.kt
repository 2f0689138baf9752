/*
 * Startup screen that settles ad consent and then routes to the next screen. If either stored
 * consent flag is set it goes straight to navigateNext; otherwise it asks the User Messaging
 * Platform for consent info, stores the ConsentInformation in ConsentHolder and passes
 * ConsentCallback instances that wrap a MultiTypeHandler. navigateNext preloads two native ads
 * chosen by the "langfirst" flag, and clears the matching LanguageAds slot when one is disabled.
 * It then uses the "type" extra to choose the uninstall or normal path: each loads an optional
 * banner, then either hands navigation to SplashNavigator through an interstitial or starts the
 * next activity directly and finishes.
 */
package com.garreza.cute.cam.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.helper.MultiHelper
import app.ui.AdLoadListener
import app.ui.SplashNavigator
import language.LanguageAds
import com.garreza.cute.cam.R
import com.garreza.cute.cam.databinding.ActivitySplashScreenBinding
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentCallback
import consent.ConsentHolder
import config.AdConfig
import app.ui.MultiTypeHandler

class SplashScreen : AppCompatActivity() {
    lateinit var binding: ActivitySplashScreenBinding
    lateinit var prefs: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v: View?, windowInsets:
                                                                  WindowInsetsCompat ->
            val systemBars: Insets =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v?.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            windowInsets
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Both flags default to false, so on a fresh install neither is set and the consent
        // request below runs; either one being true skips it.
        val isEeaUser = prefs.getBoolean("KEY_IS_USER_GLOBAL", false)
        val isConsentChecked = prefs.getBoolean("KEY_CONFIRM_CONSENT", false)
        if (isEeaUser || isConsentChecked) {
            navigateNext()
            return
        }
        val handler = MultiTypeHandler(this, 21)
        ConsentHolder.consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // One ConsentCallback is passed as the success listener and a second as the failure
        // listener, both wrapping the same handler; the request does not tag the user as under the
        // age of consent.
        ConsentHolder.consentInformation?.requestConsentInfoUpdate(
            this,
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build(),
            ConsentCallback(handler), ConsentCallback(handler)
        )
    }

    /**
     * Public, so code outside this class can call it as well as onCreate.
     */
    fun navigateNext() {

        val pref = getSharedPreferences("beautypluse", MODE_PRIVATE)
        // "langfirst" defaults to true, so a preferences file that never stored it takes this
        // first branch.
        if (pref.getBoolean("langfirst", true)) {
            // Each of the four native loads needs both canLoadAds and its own remote config
            // switch. When either is off, the slot that load would fill is cleared, nativeAd for
            // the first load of a pair and nativeAdSecondary for the click one, and a registered
            // callback is told to hide its banner.
            if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig()
                    .getBoolean("native_language_1_enabled")
            ) {
                MultiHelper
                    .loadNative(
                        this,
                        "YOUR_NATIVE_LANGUAGE_1_AD_UNIT_ID",
                        R.layout.custom_native_admob_free_size_newcolorr7,
                        AdLoadListener(7)
                    )
            } else {
                LanguageAds.nativeAd = null
                LanguageAds.callback?.hideBanner()
            }
            if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig()
                    .getBoolean("native_language_1_click_enabled")
            ) {
                MultiHelper
                    .loadNative(
                        this,
                        "YOUR_NATIVE_LANGUAGE_1_CLICK_AD_UNIT_ID",
                        R.layout.custom_native_admob_free_size_newcolor,
                        AdLoadListener(8)
                    )
            } else {
                LanguageAds.nativeAdSecondary = null
                LanguageAds.callback?.hideBanner()
            }
        }
        else{
            // Same pair of layouts as the first branch, with the second set of config keys and
            // listener ids.
            if(AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("native_language_2_enabled")){

                MultiHelper.loadNative(this,"YOUR_NATIVE_LANGUAGE_2_AD_UNIT_ID",R.layout.custom_native_admob_free_size_newcolorr7,AdLoadListener(9))
            }

            else{
                LanguageAds.nativeAd = null
                LanguageAds.callback?.hideBanner()
            }
            if(AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("native_language_2_click_enabled")){
                MultiHelper.loadNative(this,"YOUR_NATIVE_LANGUAGE_2_CLICK_AD_UNIT_ID",R.layout.custom_native_admob_free_size_newcolor,AdLoadListener(10))
            }


            else{
                LanguageAds.nativeAdSecondary = null
                LanguageAds.callback?.hideBanner()
            }
        }




        // Only the exact value "uninstall" takes the uninstall path; null or any other value takes
        // the normal one.
        val type = intent.getStringExtra("type")

        if (type == "uninstall") {
            if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig()
                    .getBoolean( "banner_splash_uninstall_enabled")) {
                MultiHelper.loadBanner(
                    this,
                    "YOUR_SPLASH_UNINSTALL_BANNER_AD_UNIT_ID"
                )
            } else {
                // Hiding the container with GONE stops an empty ad area from taking space.
                binding.adlayout.visibility = View.GONE
            }

            if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig()
                    .getBoolean("inter_splash_uninstall_enabled")) {
                // With the interstitial on, this activity is neither finished nor navigated here;
                // SplashNavigator moves on once the ad flow ends.
                MultiHelper.loadSplashInterstitial(
                    this, "YOUR_SPLASH_UNINSTALL_INTERSTITIAL_AD_UNIT_ID", SplashNavigator(this, 1)
                )
            } else {
                val intent = Intent(this, UninstallConfirmActivity::class.java)
                startActivity(intent)
                // Finishing removes the splash from the back stack, so Back does not return to it.
                finish()
            }
        } else {

            if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig()
                    .getBoolean("banner_splash_enabled")) {
                MultiHelper.loadBanner(
                    this,
                    "YOUR_SPLASH_BANNER_AD_UNIT_ID"
                )
            } else {
                binding.adlayout.visibility = View.GONE
            }

            if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig()
                    .getBoolean("inter_splash_enabled")) {
                MultiHelper.loadSplashInterstitial(
                    this, "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID", SplashNavigator(this, 0)
                )
            } else {
                startActivity(Intent(this, LanguageActivity::class.java))
                // Same pattern as the uninstall path: start the next screen, then finish the
                // splash.
                finish()

            }
        }

    }
}
