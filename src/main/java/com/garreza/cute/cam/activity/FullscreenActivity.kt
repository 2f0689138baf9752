/*
 * Runs a full-screen viewer: a ViewPager over imageList and a horizontal thumbnail strip built
 * from the same list, both starting at startPosition. Page changes go to PageChangeDispatcher and
 * thumbnail taps to FullscreenCallback kind 0. smoothScrollToCenter brings a given thumbnail to
 * the middle of the strip. The intent-sender launcher sends its results to DeleteResultHandler.
 * finishAfterTransition returns startPosition so the calling screen can map its shared element
 * back.
 */
package com.garreza.cute.cam.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FullscreenImageAdapter
import app.adapter.SelectableAdapter
import app.helper.MultiHelper
import app.rating.ActionClickListener
import app.ui.CenterScrollTask
import app.ui.DeleteResultHandler
import app.ui.FullscreenCallback
import app.ui.FullscreenAdListener
import app.ui.ImageOptionsClickListener
import app.ui.PageChangeDispatcher
import app.ui.ScrollSetupTask
import app.ui.SharedElementMapper
import com.garreza.cute.cam.R
import com.garreza.cute.cam.databinding.ActivityFullscreenBinding
import ads.AdPlacement
import java.io.File

/**
 * Shows the images of the "imageList" extra page by page, from "startPosition", with a strip of
 * thumbnails kept in step with the pages. A tap on a page hides or shows the bars; the toolbar
 * goes home, goes back or deletes the image shown. Closing returns the page shown last as
 * "currentPosition".
 */
class FullscreenActivity : BaseActivity() {
    lateinit var binding: ActivityFullscreenBinding
    lateinit var imageList: ArrayList<String>

    /** The page shown. */
    var startPosition = 0

    /** Opened from the camera ("from" = "camera"): the shared element is always image_0. */
    var isCamera = false

    /** Whether the toolbar and the thumbnails show; a tap on a page flips it. */
    var barsVisible = true

    lateinit var pagerAdapter: FullscreenImageAdapter
    lateinit var thumbnailAdapter: SelectableAdapter
    @JvmField var interstitialAd: AdPlacement? = null

    /** The image that the options menu was opened for. */
    lateinit var cameraFile: File
    lateinit var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing list gives an empty viewer rather than a crash.
        imageList = intent.getStringArrayListExtra("imageList") ?: ArrayList()
        // The default is 0. The value is not checked against the size of imageList.
        startPosition = intent.getIntExtra("startPosition", 0)
        // Only an exact match sets this. Any other "from" value, or none, leaves it false.
        isCamera = intent.getStringExtra("from") == "camera"
        // registerForActivityResult must run before the activity is started, which is why the
        // launcher is created here and not when a delete is requested.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), DeleteResultHandler(this))
        setEnterSharedElementCallback(SharedElementMapper(this, 0))

        pagerAdapter = FullscreenImageAdapter(imageList, startPosition, isCamera, FullscreenCallback(this, 1))
        binding.viewPager.adapter = pagerAdapter
        // Passing false jumps to the page without a scroll animation, so startPosition is the
        // first page shown.
        binding.viewPager.setCurrentItem(startPosition, false)
        binding.viewPager.registerOnPageChangeCallback(PageChangeDispatcher(this, 0))

        thumbnailAdapter = SelectableAdapter(imageList, startPosition, FullscreenCallback(this, 0))
        binding.thumbnailList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.thumbnailList.adapter = thumbnailAdapter
        // Both tasks are posted so they run after the strip's first layout pass, in the order they
        // were posted.
        binding.thumbnailList.post(ScrollSetupTask(this, 0))
        binding.thumbnailList.post(ScrollSetupTask(this, 1))

        binding.homeButton.setOnClickListener(ImageOptionsClickListener(this, 0))
        binding.backButton.setOnClickListener(ImageOptionsClickListener(this, 1))
        binding.moreButton.setOnClickListener(ImageOptionsClickListener(this, 2))
        MultiHelper.loadInterstitial(this, "YOUR_FULLSCREEN_INTERSTITIAL_AD_UNIT_ID", FullscreenAdListener(this, 0))
    }

    /** Centres the thumbnail at position in the strip; source only tells the log who asked. */
    fun smoothScrollToCenter(position: Int, source: Int) {
        // This logs at error level under the tag "TAG" on every call.
        Log.e("TAG", "smoothScrollToCenter: $position from $source")
        // The cast holds because onCreate installs a LinearLayoutManager on this list.
        val manager = binding.thumbnailList.layoutManager as LinearLayoutManager
        // The task is posted so the scroll runs after any pending layout.
        binding.thumbnailList.post(CenterScrollTask(manager, position, this, 1))
    }

    /** Asks before cameraFile is deleted; Delete hands it to ActionClickListener. */
    fun confirmDelete() {
        // The positive button gets a null listener here and its real one after show(), because
        // getButton returns null until the dialog is shown. A listener set straight on the button
        // does not dismiss the dialog on its own, which is why the dialog is passed to
        // ActionClickListener.
        val dialog = AlertDialog.Builder(this)
            .setMessage("Delete this image?")
            .setPositiveButton(R.string.delete, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        // cameraFile must be assigned before this point, or the lateinit access throws.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(ActionClickListener(cameraFile.path, this, dialog, 1))
    }

    override fun finishAfterTransition() {
        // The result is set before super so it goes back with the transition. GalleryActivity
        // reads "currentPosition" in onActivityReenter, and a missing value defaults to 0 there.
        setResult(RESULT_OK, Intent().putExtra("currentPosition", startPosition))
        super.finishAfterTransition()
    }
}
