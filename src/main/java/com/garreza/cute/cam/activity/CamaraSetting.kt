package com.garreza.cute.cam.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.garreza.cute.cam.R
import com.garreza.cute.cam.databinding.ActivityCamaraSettingBinding
import com.garreza.cute.cam.Utils.CameraSettings
import com.garreza.cute.cam.Utils.AppLanguage
import com.garreza.cute.cam.billing.PremiumActivity
import util.ScreenUtils
import app.helper.MultiHelper
import ads.AdPlacement
import callback.AdCallback
import config.AdConfig
import qb.PremiumPrefs
import app.ui.SettingToggleListener
import app.ui.SettingsCallback
import app.ui.SettingsClickListener

/**
 * Settings screen. Each switch writes a process-wide flag in the companion object and its stored
 * setting (SettingToggleListener), and the screen
 * links to premium, language, privacy, rating, update and sharing.
 */
class CamaraSetting : BaseActivity() {
    var entryType: String = ""
    lateinit var binding: ActivityCamaraSettingBinding
    @JvmField
    var exitAd: AdPlacement? = null
    /**
     * These are JVM static fields, so Java code reads them directly. The defaults hold until a
     * switch here is toggled in the running process; the camera reads the stored settings.
     */
    companion object {
        @JvmField
        var isSoundOn = true
        @JvmField
        var isGridOn = false
        @JvmField
        var isHdrOn = false
        @JvmField
        var isTouchOn = true
        @JvmField
        var isZoomOn = false
        @JvmField
        var isTimerOn = true
        @JvmField
        var isNightOn = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ScreenUtils.applyLanguage(AppLanguage.code, this)

        binding = ActivityCamaraSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // getStringExtra gives null when "type" is missing, and toString() turns that into "null".
        // So entryType is never null, and only "camera" skips the exit interstitial.
        entryType = intent.getStringExtra("type").toString()
        Log.e("TAG", "onCreate: "+isPremium())
        if(isPremium())
            binding.premiumCard.visibility = View.GONE
        else {
            Log.e("TAG", "onCreate: "+ true)

            Log.e("TAG", "onCreate: visible")
            binding.premiumCard.visibility = View.VISIBLE
        }
        binding.premiumCard.setOnClickListener {
            startActivity(Intent(this, PremiumActivity::class.java).putExtra("type", "setting"))
        }
        if (AdConfig.canLoadAds()) {
            MultiHelper.loadBanner(this, "YOUR_BANNER_AD_UNIT_ID")
        } else {
            binding.bottomad.visibility = View.GONE
        }

        binding.language.setOnClickListener(SettingsClickListener(this, 4))
        binding.versionText.text = "V 3.1"

        // Switch states are set before the listeners below are attached. This initial restore
        // therefore neither vibrates nor overwrites the companion flags.
        if (CameraSettings.isOn(this,"sound"))
            binding.switchSound.isChecked = true
        else
            binding.switchSound.isChecked = false 
        if (CameraSettings.isOn(this,"grid"))
            binding.switchGrid.isChecked = true
        else
            binding.switchGrid.isChecked = false
        if (CameraSettings.isOn(this,"hdr"))
            binding.switchHdr.isChecked = true
        else
            binding.switchHdr.isChecked = false
        if (CameraSettings.isOn(this,"touch"))
            binding.switchTouch.isChecked = true
        else
            binding.switchTouch.isChecked = false
        if (CameraSettings.isOn(this,"zoom"))
            binding.switchZoom.isChecked = true
        else
            binding.switchZoom.isChecked = false
        if (CameraSettings.isOn(this,"timer"))
            binding.switchTimer.isChecked = true
        else
            binding.switchTimer.isChecked = false
        if (CameraSettings.isOn(this,"night"))
            binding.switchNight.isChecked = true
        else
            binding.switchNight.isChecked = false
        binding.backforcamaera.setOnClickListener {

            finish()
        }

        binding.privacy.setOnClickListener {
            val webpage: Uri = Uri.parse(resources.getString(R.string.privacyPolicy))
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            startActivity(intent)
        }

        binding.rate.setOnClickListener {
            SettingsClickListener(this, 0).onClick(it)
        }
        binding.update.setOnClickListener {
            SettingsClickListener(this, 1).onClick(it)
        }

        binding.share.setOnClickListener {
            SettingsClickListener(this, 2).onClick(it)
        }

        val vibrator =
            this.getSystemService(VIBRATOR_SERVICE) as Vibrator

        // Each toggle updates its matching flag and stored setting, vibrating when turned on.
        binding.switchSound.setOnCheckedChangeListener(SettingToggleListener(vibrator, this, 0))
        binding.switchGrid.setOnCheckedChangeListener(SettingToggleListener(vibrator, this, 1))
        binding.switchHdr.setOnCheckedChangeListener(SettingToggleListener(vibrator, this, 2))
        binding.switchTouch.setOnCheckedChangeListener(SettingToggleListener(vibrator, this, 3))
        binding.switchZoom.setOnCheckedChangeListener(SettingToggleListener(vibrator, this, 4))
        binding.switchTimer.setOnCheckedChangeListener(SettingToggleListener(vibrator, this, 5))
        binding.switchNight.setOnCheckedChangeListener(SettingToggleListener(vibrator, this, 6))

    }

    // Reads the premium flag from the shared preferences, creating the singleton first if needed
    private fun isPremium(): Boolean {
        if (PremiumPrefs.instance == null) {
            PremiumPrefs.instance = PremiumPrefs()
        }
        // Mode 0 is MODE_PRIVATE. The preferences are reassigned on every call, and a missing
        // "isPremium" key reads as false, which keeps the premium card visible.
        PremiumPrefs.preferences = getSharedPreferences("beautypluse", 0)
        return PremiumPrefs.preferences!!.getBoolean("isPremium", false)
    }

    /**
     * Entry from the camera closes at once. Any other entry finishes through the interstitial
     * callback, and exitAd may still be null at that point.
     * super is not called, so the screen stays open until that callback finishes it.
     */
    override fun onBackPressed() {
        if(entryType == "camera")
            finish()
        else{
            MultiHelper.showInterstitial(object : AdCallback() { override fun onDismissed() = finish() }, this, exitAd)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only while no ad is held, so returning to this screen does not request a second
        // interstitial. Nothing loads when ads are off.
        if(exitAd == null && AdConfig.canLoadAds()) {
            MultiHelper.loadInterstitial(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                SettingsCallback(this, 2)
            )
        }
    }

}
