/*
 * Uninstall survey screen with back, cancel and uninstall buttons and an optional native ad. Each
 * button gets its own UninstallClickListener, told apart by the index 0, 1 or 2. firebaseAnalytics
 * is set during onCreate, so it is ready before any click is handled. The native ad loads into
 * frAds only when ads are allowed and its remote config switch is on; otherwise frAds is hidden.
 */
package com.garreza.cute.cam.activity

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.helper.MultiHelper
import app.ui.AdLoadErrorHandler
import app.ui.UninstallClickListener
import com.garreza.cute.cam.R
import com.garreza.cute.cam.databinding.ActivityUninstallBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import config.AdConfig

class UninstallActivity : BaseActivity() {
    lateinit var binding: ActivityUninstallBinding
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUninstallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v: View?, windowInsets:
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
        binding.btnBack.setOnClickListener(UninstallClickListener(this, 0))
        binding.btnCancel.setOnClickListener(UninstallClickListener(this, 1))
        // Uses the default FirebaseApp's application context, so the analytics instance does not
        // hold this activity.
        firebaseAnalytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
        binding.btnUninstall.setOnClickListener(UninstallClickListener(this, 2))
        if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("native_survey_uninstall_enabled")) {
            // The shimmer placeholder must be a child of frAds with id shimmer_container_native,
            // or the non-null assertion throws; load errors go to AdLoadErrorHandler.
            MultiHelper.getInstance().loadAndShowNative(
                this,
                "YOUR_UNINSTALL_SURVEY_NATIVE_AD_UNIT_ID",
                R.layout.custom_native_admob_free_size,
                binding.frAds,
                binding.frAds.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)!!,
                AdLoadErrorHandler(this, 1)
            )
        } else {
            // GONE keeps the empty ad frame from taking layout space.
            binding.frAds.visibility = View.GONE
        }
    }
}
