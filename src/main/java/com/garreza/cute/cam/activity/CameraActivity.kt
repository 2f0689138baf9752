/*
 * Runs a camera screen built on the CameraView library. Setup happens in onCreate: it inflates the
 * layouts, builds the effect bottom sheet, applies the ad and permission setup and configures the
 * camera. Then onResume reads the stored settings again, reloads the saved-image list and its
 * circular thumbnail, restores the torch and recreates the shutter sound. onPause switches the
 * flash off and closes the camera, and onDestroy releases the sound and destroys the view. Click
 * listeners are built with the activity itself, so its public fields are state it shares with
 * them.
 */
package com.garreza.cute.cam.activity

import android.graphics.drawable.Drawable
import android.media.MediaActionSound
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import com.garreza.cute.cam.R
import com.garreza.cute.cam.databinding.ActivityCameraActitivityBinding
import com.garreza.cute.cam.databinding.ShapeDailogeLayoutBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.garreza.cute.cam.Utils.CameraSettings
import task.ScreenTask
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.WhiteBalance
import com.otaliastudios.cameraview.filter.Filters
import com.otaliastudios.cameraview.filter.SimpleFilter
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import views.ScreenCallbacks
import config.AdConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.helper.MultiHelper
import util.ScreenUtils
import com.garreza.cute.cam.Utils.AppLanguage
import java.io.File
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.rating.EditTags
import app.ui.PictureSaveListener
import app.ui.CameraClickListener
import app.ui.CameraControlListener
import app.ui.HomeExitAction
import app.ui.ImageFileFilter

class CameraActivity : BaseActivity() {
    /**
     * Assigned in onCreate; onPause, onResume and onDestroy all use it, so it must be set before
     * any of them run.
     */
    lateinit var binding: ActivityCameraActitivityBinding
    var dialog: BottomSheetDialog? = null
    var torchOn = false
    /**
     * Volatile, so a write made on one thread is seen by reads on other threads without locking.
     */
    @Volatile
    var isCapturing = false


    /**
     * Filled in onCreate with 17 entries drawn from five drawables, several of them repeated.
     */
    val modelDrawables = ArrayList<Drawable>()
    /**
     * Rebuilt in onResume from downloadedFiles in the same order, so index i holds the absolute
     * path of file i.
     */
    val downloadedPaths = ArrayList<String>()


    val downloadedFiles = ArrayList<File>()
    var adLoaded = false

    /**
     * Snapshot of every constant in the library's Filters enum, in declaration order.
     */
    val filters = Filters.values()

    /**
     * Filled by onCreate according to the SDK level, two entries per call.
     */
    val permissions = ArrayList<String?>()
    var lastClickTime: Long = 0


    var filterIndex = 0
    var effectIndex = 0
    var effectDialog: BottomSheetDialog? = null
    lateinit var effectBinding: ShapeDailogeLayoutBinding

    /**
     * Twenty-two display labels, held in order.
     */
    val filterNames = arrayListOf(
        "Filter 1", "Filter 2", "Filter 3",
        "Filter 4", "Filter 5", "Filter 6",
        "Filter 7", "Filter 8", "Filter 9",
        "Filter 10", "Filter 11", "Filter 12",
        "Filter 13", "Filter 14", "Filter 15",
        "Filter 16", "Filter 17", "Filter 18",
        "Filter 19", "Filter 20", "Filter 21",
        "Filter 22"
    )

    /**
     * Null until onResume runs with the "sound" setting on.
     */
    var shutterSound: MediaActionSound? =null
    var mirrorIndex = 0


    /**
     * Posts a ScreenTask to the camera view's message queue, so it runs on the main thread after
     * the work already queued there; the filter may be null.
     */
    fun applyFilter(filter: SimpleFilter?) {
        val view = binding.cameraView
        view.post(ScreenTask(view, this, filter, 22))
    }

    /**
     * Resets the six grid icons and hides the seek bar.
     */
    fun initGridIcons() {
        effectBinding.Grid1.setImageResource(R.drawable.grid_1)
        effectBinding.Grid2.setImageResource(R.drawable.grid_2)
        effectBinding.Grid3.setImageResource(R.drawable.grid_3)
        effectBinding.Grid4.setImageResource(R.drawable.grid_4)
        effectBinding.Grid5.setImageResource(R.drawable.grid_5)
        effectBinding.Grid6.setImageResource(R.drawable.grid_6)
        effectBinding.effectseekBar.setVisibility(View.GONE)
    }

    /**
     * Resets the four mirror icons and hides the same seek bar as the grid setup.
     */
    fun initMirrorIcons() {
        effectBinding.mirror1.setImageResource(R.drawable.mirror_1)
        effectBinding.mirror2.setImageResource(R.drawable.mirror_2)
        effectBinding.mirror3.setImageResource(R.drawable.mirror_3)
        effectBinding.mirror4.setImageResource(R.drawable.mirror_4)
        effectBinding.effectseekBar.setVisibility(View.GONE)
    }


    /**
     * super.onBackPressed is not called, so this method never finishes the activity itself; the
     * back press is handed to MultiHelper together with a HomeExitAction.
     */
    override fun onBackPressed() {
        MultiHelper.showInterstitial(HomeExitAction(this, 0), this, null)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()


        // Runs before the layout is inflated.
        ScreenUtils.applyLanguage(AppLanguage.code, this)
        binding = ActivityCameraActitivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the layout has no view with id main.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!, ScreenCallbacks(22))


        // Created and given its content here but not shown here.
        effectDialog = BottomSheetDialog(this)

        // effectBinding is lateinit. initGridIcons and initMirrorIcons throw
        // UninitializedPropertyAccessException if called before this line runs.
        effectBinding = ShapeDailogeLayoutBinding.inflate(layoutInflater)

        effectDialog!!.setContentView(effectBinding.root)

        // When ads cannot load, the banner container is hidden so it takes no space.
        if (AdConfig.canLoadAds()) {
            MultiHelper.loadBanner(this, "ca-app-pub-0000000000000000/0000000000")
        } else {
            binding.bottomad.visibility = View.GONE
        }


        // On API 33 (Android 13) and above, storage read access is split into per-media
        // permissions, so those two are used; older levels use the storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.READ_MEDIA_IMAGES")
            permissions.add("android.permission.READ_MEDIA_VIDEO")
        } else {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE")
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }

        binding.captueRl.setOnClickListener(CameraControlListener(this, 10))

        // Ties the camera view to this activity's lifecycle so the library can open and close it
        // with it.
        binding.cameraView.setLifecycleOwner(this)
        // Starts on the front camera, so onResume's torch branch does nothing until the camera is
        // flipped to the back.
        binding.cameraView.setFacing(Facing.FRONT)
        binding.cameraView.addCameraListener(PictureSaveListener(this))
        binding.cameraView.setPlaySounds(
            CameraSettings.isOn(
                this,
                "sound"
            )
        )

        // Each of these setting blocks is repeated in onResume, which always follows onCreate, so
        // the values applied there are the ones that hold.
        if (CameraSettings.isOn(this, "grid")) {
            binding.cameraView.setGrid(Grid.DRAW_4X4)
        } else {
            binding.cameraView.setGrid(Grid.OFF)
        }
        Log.e("TAG", "onCreate:sdfsdfsdff " + binding.cameraView.getGrid())


        if (CameraSettings.isOn(this, "hdr")) {
            binding.cameraView.setHdr(Hdr.ON)
        } else {
            binding.cameraView.setHdr(Hdr.OFF)
        }


        if (CameraSettings.isOn(this, "zoom")) {
            binding.cameraView.mapGesture(
                Gesture.PINCH,
                GestureAction.ZOOM
            )
        } else {
            binding.cameraView.mapGesture(
                Gesture.PINCH,
                GestureAction.NONE
            )
        }


        // The "night" setting selects DAYLIGHT white balance instead of AUTO.
        if (CameraSettings.isOn(this, "night")) {
            binding.cameraView.setWhiteBalance(WhiteBalance.DAYLIGHT)
        } else {
            binding.cameraView.setWhiteBalance(WhiteBalance.AUTO)
        }

        if (CameraSettings.isOn(this, "touch")) {
            binding.cameraView.mapGesture(
                Gesture.TAP,
                GestureAction.AUTO_FOCUS
            )
        } else {
            binding.cameraView.mapGesture(
                Gesture.TAP,
                GestureAction.NONE
            )
        }


        binding.cameraflip.setOnClickListener(CameraControlListener(this, 20))

        binding.capcherimag.setOnClickListener(CameraControlListener(this, 26))
        binding.settingimg.setOnClickListener(CameraControlListener(this, 27))
        binding.flashicon.setOnClickListener(CameraControlListener(this, 28))



        // Loaded one by one through the resources API; the order here sets which drawable each
        // index returns.
        modelDrawables.add(getResources().getDrawable(R.drawable.modelnormal1))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelauto2))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelbw3))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelbrightness4))
        modelDrawables.add(getResources().getDrawable(R.drawable.model5))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelnormal1))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelbw3))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelauto2))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelbrightness4))
        modelDrawables.add(getResources().getDrawable(R.drawable.model5))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelnormal1))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelbw3))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelauto2))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelbrightness4))
        modelDrawables.add(getResources().getDrawable(R.drawable.model5))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelnormal1))
        modelDrawables.add(getResources().getDrawable(R.drawable.modelauto2))

        binding.filterimg.setOnClickListener(CameraControlListener(this, 29))

        binding.effectimg.setImageResource(R.drawable.effect)

        binding.effectimg.setOnClickListener(CameraClickListener(this, 0))
        binding.homelayout.setOnClickListener(CameraClickListener(this, 1))
    }

    /**
     * The shutter sound is released and the flash turned off before the camera view is destroyed.
     */
    public override fun onDestroy() {
        super.onDestroy()
        shutterSound?.release()
        binding.cameraView.setFlash(Flash.OFF)

        binding.cameraView.destroy()
    }

    public override fun onPause() {
        super.onPause()

        // Flash goes off before close so the torch is not left on while paused; onResume turns it
        // back on for the back camera when torchOn is set.
        binding.cameraView.setFlash(Flash.OFF)
        binding.cameraView.close()
    }

    /**
     * Re-reading every setting here means changes made on another screen take effect when the user
     * returns.
     */
    public override fun onResume() {
        super.onResume()

        downloadedFiles.clear()
        // File.listFiles returns null when the directory is missing or cannot be read, and gives
        // no guaranteed order.
        val savedFiles: Array<File>? = EditTags.dir.listFiles(ImageFileFilter())
        if (savedFiles != null) {
            Log.e("akki", "getDownloaded: " + savedFiles.size)
        } else {
            Log.e("akki", "getDownloaded: no files")
        }
        if (savedFiles != null) {
            // On null nothing is added, so both lists stay empty after the clears above.
            downloadedFiles.addAll(savedFiles.asList())
        }
        downloadedPaths.clear()
        downloadedPaths.addAll(downloadedFiles.map { it.absolutePath })


        // With no files, binding.foreground keeps whatever image it already had.
        if (!downloadedFiles.isEmpty()) {
            // Thumbnail of the last file in the list
            val lastImage = downloadedFiles[downloadedFiles.size - 1]
            Glide.with(this).load(lastImage.absolutePath)
                .transform(CircleCrop())
                .into(binding.foreground)
        }

        if (CameraSettings.isOn(this, "grid")) {
            binding.cameraView.setGrid(Grid.DRAW_4X4)
        } else {
            binding.cameraView.setGrid(Grid.OFF)
        }
        Log.e("TAG", "onCreate:sdfsdfsdff " + binding.cameraView.getGrid())


        if (CameraSettings.isOn(this, "hdr")) {
            binding.cameraView.setHdr(Hdr.ON)
        } else {
            binding.cameraView.setHdr(Hdr.OFF)
        }


        if (CameraSettings.isOn(this, "zoom")) {
            binding.cameraView.mapGesture(
                Gesture.PINCH,
                GestureAction.ZOOM
            )
        } else {
            binding.cameraView.mapGesture(
                Gesture.PINCH,
                GestureAction.NONE
            )
        }


        if (CameraSettings.isOn(this, "night")) {
            binding.cameraView.setWhiteBalance(WhiteBalance.DAYLIGHT)
        } else {
            binding.cameraView.setWhiteBalance(WhiteBalance.AUTO)
        }

        if (CameraSettings.isOn(this, "touch")) {
            binding.cameraView.mapGesture(
                Gesture.TAP,
                GestureAction.AUTO_FOCUS
            )
        } else {
            binding.cameraView.mapGesture(
                Gesture.TAP,
                GestureAction.NONE
            )
        }
        // Torch state is applied only for the back camera; on the front camera the flash stays as
        // onPause left it, which is OFF.
        if (binding.cameraView.getFacing() == Facing.BACK) {
            if (torchOn) {
                Log.e("TAG", "onCameraOpened:onnnnnn ")
                binding.cameraView.setFlash(Flash.TORCH)
            } else {
                Log.e("TAG", "onCameraOpened:offffffffffff ")
                binding.cameraView.setFlash(Flash.OFF)
            }
        }

        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.setPlaySounds(
            CameraSettings.isOn(
                this,
                "sound"
            )
        )
        // A new MediaActionSound is created and loaded on each resume while "sound" is true. When
        // it is false, shutterSound keeps its previous value, which is null on the first pass.
        // The sound it replaces is released first, and the last one at destroy.
        if (CameraSettings.isOn(this, "sound")) {
            shutterSound?.release()
            shutterSound = MediaActionSound()
            shutterSound!!.load(MediaActionSound.SHUTTER_CLICK)
        }

        Log.e("TAG", "onCreate: sdasdasdasdasd" + CameraSettings.isOn(this, "sound"))
    }

    /**
     * One value shared by every instance of the activity; JvmField exposes it to Java as a plain
     * static field with no getter or setter.
     */
    companion object {
        @JvmField
        var selectedFilter: Int = 0
    }
}
