/*
 * The home screen: onCreate inflates the layout, checks that each required view exists, keeps
 * eleven of them in a PanelBinding and wires eight of them to HomeButtonListener with codes 0 to
 * 7. On API 25 and above, it also publishes four launcher shortcuts when MultiHelper's secondary
 * flag is false. It records a session start time and posts a two-minute RatingPromptTask, then
 * loads a native ad and a collapsible banner, each gated by its own remote-config flag. onResume
 * requests an interstitial while the interstitialAd field is null, and requestCameraPermission
 * passes that field to MultiHelper.showInterstitial once camera access is granted.
 */
package com.garreza.cute.cam.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.garreza.cute.cam.R
import listener.SettingsDialogListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.Dexter
import views.ScreenCallbacks

import ads.AdEventListener
import ads.AdManager

import ads.AdPlacement

import config.AdConfig

import util.SessionTimer

import app.helper.MultiHelper

import app.ui.AdLoadListener
import app.ui.DialogButtonListener
import app.ui.HomeButtonListener
import app.ui.HomeMenuAction
import app.ui.HomeRequestAction
import app.ui.PermissionCallback

import app.ui.binding.PanelBinding

import views.ViewFinder

import listener.ClickListener

import task.RatingPromptTask

import java.util.UUID

import kotlin.jvm.internal.Ref

class HomeActivity : BaseActivity() {

    /**
     * The back press never calls super, so leaving the screen depends on the exit row's listener.
     * A new bottom sheet is inflated and shown on every press. The exit row gets
     * HomeButtonListener code 8, and "not now" gets a ClickListener holding the dialog reference
     * with code 11.
     */
    override fun onBackPressed() {
        val dialogView = layoutInflater.inflate(R.layout.exit_dailoge_layout, null, false)
        // A missing row fails fast with a NullPointerException that names the resource through
        // getResourceName, instead of failing later on a null listener target.
        val buttonExit = ViewFinder.findChildViewById<RelativeLayout>(R.id.exit_rl, dialogView) ?: throw NullPointerException("Missing required view with ID: ${(dialogView.resources.getResourceName(R.id.exit_rl))}")
        val buttonNotNow = ViewFinder.findChildViewById<RelativeLayout>(R.id.notnow_rl, dialogView) ?: throw NullPointerException("Missing required view with ID: ${(dialogView.resources.getResourceName(R.id.notnow_rl))}")
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException here.
        val root = (dialogView) as ConstraintLayout
        // The "not now" listener receives the dialog through a shared reference
        val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
        dialogRef.element = BottomSheetDialog(this)

        dialogRef.element.setContentView(root)
        // Showing before the listeners are attached still works, because clicks are dispatched on
        // the main thread only after this method returns.
        dialogRef.element.show()

        buttonExit.setOnClickListener(HomeButtonListener(this, 8))
        buttonNotNow.setOnClickListener(ClickListener(dialogRef, 11))
    }

    /**
     * If camera access is already granted, the dialog step is skipped:
     * MultiHelper.showInterstitial gets HomeMenuAction code 0 and the current interstitialAd,
     * which may still be null. Otherwise Dexter asks, and PermissionCallback type 0 receives
     * HomeRequestAction code 3.
     */
    fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            MultiHelper.showInterstitial(HomeMenuAction(this, 0), this, interstitialAd)
            return
        }

        val mainHandler = HomeRequestAction(this, 3)

        Dexter.withContext(this)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(PermissionCallback(mainHandler, this, 0))
            .check()
    }

    /**
     * API 33 (TIRAMISU) and above checks READ_MEDIA_IMAGES, and older versions check
     * READ_EXTERNAL_STORAGE. This matches the choice in requestStoragePermission, so the check and
     * the request always concern the same permission.
     */
    fun isMediaPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    /**
     * Unlike the camera path, there is no granted pre-check here: Dexter runs every time, and
     * PermissionCallback type 1 gets the caller's lambda.
     */
    fun requestStoragePermission(mainHandler: () -> Any?) {
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_MEDIA_IMAGES
            else
                Manifest.permission.READ_EXTERNAL_STORAGE

        Dexter.withContext(this)
            .withPermission(permission)
            .withListener(PermissionCallback(mainHandler, this, 1))
            .check()
    }
    /**
     * This is assigned in onCreate before setContentView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PanelBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val view = layoutInflater.inflate(R.layout.activity_home_new, null, false)
        // The results of these lookups are discarded, but each one still throws if its id is
        // absent. The layout must therefore hold all of these views, not only the ones kept in the
        // binding.
        ViewFinder.findChildViewById<RelativeLayout>(R.id.aaa, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.aaa))}")
        ViewFinder.findChildViewById<TextView>(R.id.aaa1, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.aaa1))}")
        ViewFinder.findChildViewById<TextView>(R.id.aaa2, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.aaa2))}")
        ViewFinder.findChildViewById<ImageView>(R.id.acdc, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.acdc))}")
        val listPanel = ViewFinder.findChildViewById<LinearLayout>(R.id.body_lay, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.body_lay))}")
        val divider = ViewFinder.findChildViewById<View>(R.id.bottomad, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.bottomad))}")
        // Go by the ids rather than the variable names: panelRoot is R.id.btncamera, leftPanel is
        // R.id.camera_view_activity, rightPanel is R.id.filter_iv and divider is R.id.bottomad.
        val panelRoot = ViewFinder.findChildViewById<ConstraintLayout>(R.id.btncamera, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.btncamera))}")
        val leftPanel = ViewFinder.findChildViewById<LinearLayout>(R.id.camera_view_activity, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.camera_view_activity))}")
        ViewFinder.findChildViewById<ImageView>(R.id.camicon, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.camicon))}")
        val rightPanel = ViewFinder.findChildViewById<LinearLayout>(R.id.filter_iv, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.filter_iv))}")
        val frame = ViewFinder.findChildViewById<FrameLayout>(R.id.fr_ads, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.fr_ads))}")
        ViewFinder.findChildViewById<LinearLayout>(R.id.framesandsave, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.framesandsave))}")
        ViewFinder.findChildViewById<ImageView>(R.id.iiicam, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.iiicam))}")
        val iconView = ViewFinder.findChildViewById<ImageView>(R.id.imgSettings, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.imgSettings))}")
        ViewFinder.findChildViewById<LinearLayout>(R.id.llIcons, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.llIcons))}")
        val root = (view) as ConstraintLayout
        val actionPanel = ViewFinder.findChildViewById<LinearLayout>(R.id.touch_up_lay, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.touch_up_lay))}")
        val contentRoot = ViewFinder.findChildViewById<ConstraintLayout>(R.id.txtFrames, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.txtFrames))}")
        val footerRoot = ViewFinder.findChildViewById<ConstraintLayout>(R.id.txtSaved, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.txtSaved))}")
        ViewFinder.findChildViewById<ImageView>(R.id.txtTitle, view) ?: throw NullPointerException("Missing required view with ID: ${(view.resources.getResourceName(R.id.txtTitle))}")
        // The arguments are positional, so their order must match PanelBinding's constructor.
        // Swapping two views of the same type would compile but would wire the wrong click codes
        // below.
        binding = PanelBinding(
            root, listPanel, divider, panelRoot, leftPanel, rightPanel,
            frame, iconView, actionPanel, contentRoot, footerRoot
        )

        setContentView(binding.root)

        // The inset listener is attached to R.id.main inside the content just set. The !! throws
        // if that id is absent.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!, ScreenCallbacks(26))


        // API level 25 is where ShortcutManager first exists, and getSystemService may still
        // return null, which the safe call skips.
        if (Build.VERSION.SDK_INT >= 25) {
            // The cast fails at runtime if secondary is null or not a Boolean. The same cast is
            // repeated on the next line.
            Log.e("TAG", "onCreate: "+(MultiHelper.getInstance().secondary as Boolean).not())
            if (!(MultiHelper.getInstance().secondary as Boolean)) {
                (getSystemService(ShortcutManager::class.java))?.let { sm ->
                    val list = mutableListOf<ShortcutInfo>()

                    // The uninstall shortcut targets SplashScreen with type "uninstall". The other
                    // three target GalleryActivity with types "gallery", "body" and "filter", each
                    // with from="shortcut".
                    val uninstallIntent = Intent(
                        this,
                        SplashScreen::class.java
                    ).apply {
                        action = Intent.ACTION_VIEW
                        putExtra("type", "uninstall")
                    }
                    // Shortcut ids ("uninstall", "makeup", "body", "filter") are distinct. Reusing
                    // an id would make one entry overwrite another.
                    list += ShortcutInfo.Builder(this, "uninstall")
                        .setShortLabel(getString(R.string.uninstall))
                        .setLongLabel(getString(R.string.uninstall))
                        .setIcon(Icon.createWithResource(this, R.drawable.uninstall_1))
                        .setIntent(uninstallIntent).build()


                    val makeupIntent = Intent(
                        this,
                        GalleryActivity::class.java
                    ).apply {
                        action = Intent.ACTION_VIEW
                        putExtra("type", "gallery")
                        putExtra("from", "shortcut")
                    }
                    list += ShortcutInfo.Builder(this, "makeup")
                        .setShortLabel(getString(R.string.shortcut_makeup))
                        .setLongLabel(getString(R.string.shortcut_makeup))
                        .setIcon(Icon.createWithResource(this, R.drawable.ic_makeup))
                        .setIntent(makeupIntent).build()


                    val bodyIntent = Intent(
                        this,
                        GalleryActivity::class.java
                    ).apply {
                        action = Intent.ACTION_VIEW
                        putExtra("type", "body")
                        putExtra("from", "shortcut")
                    }
                    list += ShortcutInfo.Builder(this, "body")
                        .setShortLabel(getString(R.string.shortcut_body_shape))
                        .setLongLabel(getString(R.string.shortcut_body_shape))
                        .setIcon(Icon.createWithResource(this, R.drawable.body_icon))
                        .setIntent(bodyIntent).build()


                    val filterIntent = Intent(
                        this,
                        GalleryActivity::class.java
                    ).apply {
                        action = Intent.ACTION_VIEW
                        putExtra("type", "filter")
                        putExtra("from", "shortcut")
                    }
                    list += ShortcutInfo.Builder(this, "filter")
                        .setShortLabel(getString(R.string.shortcut_filters))
                        .setLongLabel(getString(R.string.shortcut_filters))
                        .setIcon(Icon.createWithResource(this, R.drawable.ic_filter))
                        .setIntent(filterIntent).build()

                    // Assigning dynamicShortcuts replaces the app's whole dynamic set. Running
                    // onCreate again republishes the same four instead of adding copies.
                    sm.dynamicShortcuts = list
                }
            }
        }

        // Record the session start and run the delayed task after two minutes
        val handler: Handler = SessionTimer.handler
        // This is overwritten on every onCreate, including recreation, and each onCreate posts one
        // more RatingPromptTask (code 16) on the shared SessionTimer handler.
        SessionTimer.startTime = System.currentTimeMillis()
        handler.postDelayed(RatingPromptTask(16), 120000L)

        // Both AdConfig.canLoadAds and the native_home_enabled flag must be true; otherwise the
        // whole native frame is hidden. The shimmer placeholder is looked up inside binding.frame,
        // and the !! throws if that layout lacks it. The completion callback is HomeMenuAction
        // code 6.
        if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("native_home_enabled")) {
            MultiHelper.getInstance().loadAndShowNative(
                this,
                "YOUR_NATIVE_HOME_AD_UNIT_ID",
                R.layout.custom_native_admob_free_size_newcolor,
                binding.frame,
                binding.frame.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)!!,
                HomeMenuAction(this, 6)
            )
        } else {
            binding.frame.visibility = View.GONE
        }




        // When this branch is skipped, only binding.divider (the R.id.bottomad view) is hidden.
        // banner_container and its shimmer are left as the layout defines them.
        if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("banner_collap_home_enabled")) {
            MultiHelper.getInstance()
            val loadListener = AdLoadListener(0)
            val adManager = AdManager.getInstance()
            val bannerContainer = findViewById<FrameLayout>(R.id.banner_container)!!
            val shimmerBanner = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner)!!
            // Even with ads loadable and the flag on, AdConfig's adsRemoved flag hides the banner
            // shimmer and creates no AdView.
            if (AdConfig.getInstance().adsRemoved) {
                shimmerBanner.visibility = View.GONE
            } else {
                shimmerBanner.visibility = View.VISIBLE
                shimmerBanner.startShimmer()
                // The shimmer is started before this try, so if anything inside throws, the
                // exception is only printed and the shimmer stays visible and running.
                try {
                    val adView = AdView(this)
                    adView.adUnitId = "YOUR_BANNER_HOME_AD_UNIT_ID"
                    bannerContainer.addView(adView)
                    val adSize: AdSize = AdManager.getAdaptiveBannerSize(this, "")
                    // The adaptive size is in dp and is converted to pixels, rounded to the
                    // nearest pixel. For example, 50 dp at density 2.75 gives 137.5 + 0.5 = 138
                    // px. The shimmer then matches the banner's height. The density comes from
                    // Resources.getSystem, not from this activity's resources.
                    shimmerBanner.layoutParams.height =
                        (adSize.height * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    adView.setAdSize(adSize)
                    adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    val builder = AdRequest.Builder()
                    // Ask AdMob for a banner that collapses to the bottom
                    val extras = Bundle()
                    extras.putString("collapsible", "bottom")
                    // A fresh random id goes with each request, so each onCreate sends a new
                    // collapsible request id.
                    extras.putString("collapsible_request_id", UUID.randomUUID().toString())
                    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    adView.loadAd(builder.build())
                    // The listener is attached after loadAd. It receives the manager, the shimmer,
                    // the container, the load listener (code 0) and the AdView itself.
                    adView.adListener =
                        AdEventListener(adManager, shimmerBanner, bannerContainer, loadListener, adView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            binding.divider.visibility = View.GONE
        }

        // The eight bound views get codes 0 to 7 in this order. Code 8 is used by the exit row in
        // onBackPressed, so HomeButtonListener tells these actions apart only by number.
        binding.iconView.setOnClickListener(HomeButtonListener(this, 0))
        binding.footerRoot.setOnClickListener(HomeButtonListener(this, 1))
        binding.leftPanel.setOnClickListener(HomeButtonListener(this, 2))
        binding.panelRoot.setOnClickListener(HomeButtonListener(this, 3))
        binding.contentRoot.setOnClickListener(HomeButtonListener(this, 4))
        binding.actionPanel.setOnClickListener(HomeButtonListener(this, 5))
        binding.listPanel.setOnClickListener(HomeButtonListener(this, 6))
        binding.rightPanel.setOnClickListener(HomeButtonListener(this, 7))

    }

    @JvmField
    var interstitialAd: AdPlacement? = null

    /**
     * An interstitial is requested only while the field is null and both canLoadAds and
     * inter_home_enabled are true. The load callback is HomeMenuAction code 13.
     */
    override fun onResume() {
        super.onResume()

        if (interstitialAd == null && AdConfig.canLoadAds() &&
            AdConfig.getRemoteConfig().getBoolean("inter_home_enabled")

        ) {
            MultiHelper.loadInterstitial(
                this,
                "YOUR_INTERSTITIAL_HOME_AD_UNIT_ID",
                HomeMenuAction(this, 13)
            )
        }
    }
    companion object {
        /**
         * The positive listener gets the activity, while the negative one is given only code 0.
         */
        @JvmStatic
        fun showPermissionDialog(activity: HomeActivity) {
            // The title, message and button labels are literal strings rather than resources, so
            // they are not localized.
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("Permissions Required")
            builder.setMessage("This app needs permissions to work properly. Please grant them in settings.")
            builder.setPositiveButton("Go to Settings", SettingsDialogListener(activity, 2))
            builder.setNegativeButton("Cancel", DialogButtonListener(0))
            // Each call builds and shows a new dialog, and the dialog keeps the builder's default
            // cancelable behavior.
            builder.create().show()
        }
    }
}
