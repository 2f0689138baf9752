package com.garreza.cute.cam.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.garreza.cute.cam.R
import com.facebook.shimmer.ShimmerFrameLayout
import config.AdConfig
import databinding.UninstallConfirmBinding
import app.helper.MultiHelper
import app.ui.AdLoadErrorHandler
import app.ui.UninstallConfirmClickListener
import views.ViewFinder

class UninstallConfirmActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding : UninstallConfirmBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val view = layoutInflater.inflate(R.layout.activity_uninstall_confirm, null, false)
        val frAds = ViewFinder.findChild<FrameLayout>(R.id.fr_ads, view)
        // The first required view that the inflated layout lacks, or 0 when all are present
        val missingId = when {
            ViewFinder.findChild<ImageView>(R.id.btnBack, view) == null -> R.id.btnBack
            ViewFinder.findChild<Button>(R.id.btnTryAgain, view) == null -> R.id.btnTryAgain
            ViewFinder.findChild<Button>(R.id.btnUninstall, view) == null -> R.id.btnUninstall
            frAds == null -> R.id.fr_ads
            ViewFinder.findChild<TextView>(R.id.txtDesc, view) == null -> R.id.txtDesc
            ViewFinder.findChild<TextView>(R.id.txtTitle, view) == null -> R.id.txtTitle
            else -> 0
        }
        // The frAds null test repeats the check above so the compiler treats frAds as non-null
        // below. missingId is never 0 here, because a null frAds already yields a nonzero ID. On
        // return, no content view is set and binding stays uninitialized.
        if (missingId != 0 || frAds == null) {
            com.google.android.gms.internal.play_billing.a_2.B("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return
        }
        // The root of activity_uninstall_confirm must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = UninstallConfirmBinding(root, frAds)
        setContentView(root)

        // Edge-to-edge draws under the system bars, so the root is padded by their insets to keep
        // content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Each button gets a distinct code so one listener class can tell them apart.
        findViewById<ImageView>(R.id.btnBack).setOnClickListener(UninstallConfirmClickListener(this, 0))
        findViewById<Button>(R.id.btnTryAgain).setOnClickListener(UninstallConfirmClickListener(this, 1))
        findViewById<Button>(R.id.btnUninstall).setOnClickListener(UninstallConfirmClickListener(this, 2))

        // Both the global ad gate and the remote flag must allow it. Otherwise the ad container is
        // collapsed so it takes no space.
        if (AdConfig.canShowAds() && AdConfig.remote().isEnabled("native_uninstall_enabled")) {
            MultiHelper.getInstance().loadNative(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", R.layout.custom_native_admob_free_size, binding.frAds, binding.frAds.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native), AdLoadErrorHandler(this, 2))
        } else {
            binding.frAds.visibility = View.GONE
        }
    }
}
