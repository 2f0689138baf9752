/*
 * Shows a confirmation screen built from the uninstall-confirm layout, checking that its required
 * views exist before building the binding and showing the layout. The root view is padded by the
 * system bar insets, and the back, try-again and uninstall controls get the same listener class,
 * each with its own integer code. A native ad is loaded into the ad container only when the ad
 * config and a remote flag allow it; otherwise the container is hidden.
 */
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
import bindings.UninstallConfirmBinding
import app.helper.MultiHelper
import app.ui.AdLoadErrorHandler
import app.ui.UninstallConfirmClickListener
import views.ViewFinder

class UninstallConfirmActivity : BaseActivity() {
    /**
     * Assigned only in onCreate after the view checks pass, so reading it earlier throws.
     */
    lateinit var binding : UninstallConfirmBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // With no parent and attachToRoot false, this returns the layout's own root view, which is
        // then checked before being shown.
        val view = layoutInflater.inflate(R.layout.activity_uninstall_confirm, null, false)
        val frAds = ViewFinder.findChildViewById<FrameLayout>(R.id.fr_ads, view)
        // The first required view that the inflated layout lacks, or 0 when all are present
        val missingId = when {
            ViewFinder.findChildViewById<ImageView>(R.id.btnBack, view) == null -> R.id.btnBack
            ViewFinder.findChildViewById<Button>(R.id.btnTryAgain, view) == null -> R.id.btnTryAgain
            ViewFinder.findChildViewById<Button>(R.id.btnUninstall, view) == null -> R.id.btnUninstall
            frAds == null -> R.id.fr_ads
            ViewFinder.findChildViewById<TextView>(R.id.txtDesc, view) == null -> R.id.txtDesc
            ViewFinder.findChildViewById<TextView>(R.id.txtTitle, view) == null -> R.id.txtTitle
            else -> 0
        }
        // The frAds null test repeats the check above so the compiler treats frAds as non-null
        // below. missingId is never 0 here, because a null frAds already yields a nonzero ID.
        if (missingId != 0 || frAds == null) {
            // getResourceName turns the numeric ID into its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // Assumes the layout's root is a ConstraintLayout, otherwise this cast throws.
        val root = view as ConstraintLayout
        binding = UninstallConfirmBinding(root, frAds)
        setContentView(root)

        // Edge-to-edge lets content draw under the system bars, so their insets become padding;
        // returning the insets passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The three listeners differ only by code: back 0, try again 1, uninstall 2.
        findViewById<ImageView>(R.id.btnBack)!!.setOnClickListener(UninstallConfirmClickListener(this, 0))
        findViewById<Button>(R.id.btnTryAgain)!!.setOnClickListener(UninstallConfirmClickListener(this, 1))
        findViewById<Button>(R.id.btnUninstall)!!.setOnClickListener(UninstallConfirmClickListener(this, 2))

        // Both the general ad check and the remote "native_uninstall_enabled" flag must be true.
        if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("native_uninstall_enabled")) {
            MultiHelper.getInstance().loadAndShowNative(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", R.layout.custom_native_admob_free_size, binding.frAds, binding.frAds.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)!!, AdLoadErrorHandler(this, 2))
        } else {
            // GONE removes the empty ad area from the layout instead of leaving blank space.
            binding.frAds.visibility = View.GONE
        }
    }
}
