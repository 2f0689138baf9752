/*
 * Lists the images saved under Downloads/BeautyCamera in a single-column grid through
 * FrameAdapter, and shows no_image_iv instead of the grid when there are none. getSavedImages
 * scans that folder and sorts it. onCreate and onResume both load its result into the adapter and
 * the images field, but only onResume reverses the field. A banner ad loads only when AdConfig
 * allows ads. When another activity returns with a "currentPosition" extra, the shared-element
 * return transition is postponed until the next pre-draw of the decor view.
 */
package com.garreza.cute.cam.activity

import app.adapter.FrameAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.MultiStepFunction
import app.ui.NoOpCallback
import app.ui.PostponedTransitionListener
import com.garreza.cute.cam.R
import bindings.ViewsBinding
import config.AdConfig
import app.helper.MultiHelper
import listener.ClickListener
import views.ViewFinder
import java.io.File
import java.util.ArrayList

class MyWorkActivity : BaseActivity() {
    var adapter: FrameAdapter? = null
    lateinit var binding: ViewsBinding
    
    var images: ArrayList<String?> = ArrayList()

    @Suppress("DEPRECATION")
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)

        if (data != null) {
            val reenterPosition = data.getIntExtra(
                "currentPosition",
                RecyclerView.NO_POSITION
            )
            // NO_POSITION is also the default, so a missing extra leaves the transition running
            // normally.
            if (reenterPosition != RecyclerView.NO_POSITION) {
                // The transition stays postponed until startPostponedEnterTransition is called.
                // The pre-draw listener is given the root view, this activity and the position for
                // that work.
                postponeEnterTransition()
                val rootView = window.decorView
                rootView?.viewTreeObserver?.addOnPreDrawListener(
                    PostponedTransitionListener(rootView, this, reenterPosition)
                )
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Bind the layout's views, remembering the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_my_work, null, false)
        // Same lookup pattern as the other screens. backforcamaera, banner_ads and headr_con are
        // only checked for presence and are not passed to ViewsBinding.
        var missingId = R.id.back_con
        val inflated: ViewsBinding? = run {
            val backCon = ViewFinder.findChildViewById(R.id.back_con, view) as ConstraintLayout?
                ?: return@run null
            missingId = R.id.backforcamaera
            ViewFinder.findChildViewById(R.id.backforcamaera, view) as ImageView?
                ?: return@run null
            missingId = R.id.banner_ads
            ViewFinder.findChildViewById(R.id.banner_ads, view) as RelativeLayout?
                ?: return@run null
            missingId = R.id.bottomad
            val bottomad = ViewFinder.findChildViewById<View>(R.id.bottomad, view)
                ?: return@run null
            missingId = R.id.headr_con
            ViewFinder.findChildViewById(R.id.headr_con, view) as ConstraintLayout?
                ?: return@run null
            // Unchecked cast: a different root type throws ClassCastException rather than the
            // missing-view exception.
            val root = view as ConstraintLayout
            missingId = R.id.mywork_rcy
            val myworkRcy = ViewFinder.findChildViewById(R.id.mywork_rcy, view) as RecyclerView?
                ?: return@run null
            missingId = R.id.no_image_iv
            val noImageIv = ViewFinder.findChildViewById(R.id.no_image_iv, view) as ImageView?
                ?: return@run null
            ViewsBinding(root, backCon, bottomad, myworkRcy, noImageIv, 7)
        }
        if (inflated == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        binding = inflated

        setContentView(binding.b as ConstraintLayout)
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
        

        (binding.c as ConstraintLayout).setOnClickListener(ClickListener(this, 13))

        if (AdConfig.canLoadAds()) {
            // When ads are allowed the banner request goes ahead and its container stays visible.
            MultiHelper.loadBanner(this, "YOUR_MY_WORK_BANNER_AD_UNIT_ID")
        } else {
            (binding.d as View).visibility = View.GONE
        }
        // Here the field keeps oldest-first order. onResume always runs after onCreate and
        // replaces it with the reversed list before any tap can arrive.
        images = getSavedImages()
        if (images.isEmpty()) {
            (binding.f as ImageView).visibility = View.VISIBLE
            (binding.e as RecyclerView).visibility = View.GONE
        } else {
            (binding.f as ImageView).visibility = View.GONE
            (binding.e as RecyclerView).visibility = View.VISIBLE
        }



        (binding.e as RecyclerView).layoutManager = GridLayoutManager(this, 1)
        // The adapter is attached before it gets items, and replaceItems then fills it.
        adapter = FrameAdapter(this, MultiStepFunction(this, 0))

        (binding.e as RecyclerView).adapter = adapter
        adapter!!.replaceItems(images)

        val callback = NoOpCallback()
        // Registered in onCreate so it is in place before any exit transition starts from this
        // screen.
        setExitSharedElementCallback(callback)
    }

    override fun onResume() {
        super.onResume()
        // The adapter and the field each get their own scan of the folder, so an image saved while
        // the screen was away appears on return.
        adapter?.replaceItems(getSavedImages())
        images = getSavedImages()
        // Newest first, as the adapter shows them, so that a tap's position picks the same file.
        images.reverse()
        if (images.isEmpty()) {
            (binding.f as ImageView).visibility = View.VISIBLE
            (binding.e as RecyclerView).visibility = View.GONE
        } else {
            (binding.f as ImageView).visibility = View.GONE
            (binding.e as RecyclerView).visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun getSavedImages(): ArrayList<String?> {
            // Stays empty when the folder is missing or listFiles returns null, which happens when
            // the path is not a directory or cannot be read.
            val images = ArrayList<String?>()
            // Define the directory where images are saved
            val dir: File = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "BeautyCamera"
            )
            // Log the directory path for debugging
            Log.e("TAG", "get_allImage: $dir")
            if (dir.exists()) {
                val files: Array<File>? = dir.listFiles()
                if (files != null) {
                    // Named by the time they were saved: oldest first, which the adapter reverses.
                    files.sort()
                    val filePaths: MutableList<String?> = ArrayList(files.size)
                    for (file in files) {
                        // toString gives the full path, meaning the folder path plus the file
                        // name.
                        filePaths.add(file.toString())
                    }
                    images.addAll(filePaths)
                }
            }
            return images
        }
    }
}
