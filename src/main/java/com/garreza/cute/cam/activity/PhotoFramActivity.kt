/*
 * Shows a photo chosen elsewhere as a sticker beneath a frame image, with horizontal lists of
 * frames and of frame categories. onCreate reads the intent extras (photo URI, frame path, the
 * list of Data and a selected position), builds both lists from the entry at that position,
 * decodes the photo and adds it to stickerView. onResume then loads the frame into frameIv with
 * Glide on every resume, using the photoFrameUrl that onCreate stored. Saving goes through
 * captureBitmap, which renders the sticker view's parent, and then onBitmapCaptured, which wraps
 * the result for CacheActionHandler.
 */
package com.garreza.cute.cam.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FrameAdapter
import app.core.AdapterHolder
import app.helper.MultiHelper
import app.ui.CacheActionHandler
import app.ui.ImageLoadCallback
import app.ui.PhotoFrameClickListener
import com.garreza.cute.cam.R
import com.garreza.cute.cam.databinding.ActivityPhotoFramBinding
import com.garreza.cute.cam.model.apimodel.Data
import com.bumptech.glide.Glide
import config.AdConfig
import callback.FrameCategoryListener
import imaging.BitmapUtils
import java.io.File
import kotlin.jvm.internal.Ref
import sticker.Sticker

class PhotoFramActivity : BaseActivity() {
    var hasAdLoaded = false
    /**
     * Index into the framedata list, taken from the "pos" extra (0 when absent); it picks whose
     * frames and category fill the two lists.
     */
    var position = 0
    /**
     * Set in onCreate and read in onResume, which always runs after it, to build the frame image
     * address.
     */
    var photoFrameUrl: String = ""

    lateinit var binding: ActivityPhotoFramBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPhotoFramBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets, because edge-to-edge drawing otherwise puts
        // content under the status and navigation bars; the insets are returned unconsumed so
        // children still receive them.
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
        binding.backIv.setOnClickListener(PhotoFrameClickListener(this, 0))
        // When ads are not allowed the bottom container is hidden with GONE, so it takes no layout
        // space.
        if (AdConfig.canLoadAds()) {
            MultiHelper.loadBanner(this, "YOUR_PHOTO_FRAME_BANNER_AD_UNIT_ID")
        } else {
            binding.bottomad.visibility = View.GONE
        }
        binding.doneIv.setOnClickListener(PhotoFrameClickListener(this, 1))
        val photoUri = intent.getStringExtra("imageuri")
        // Appending an empty string turns the nullable extra into a non-null String, so the field
        // never holds null.
        photoFrameUrl = intent.getStringExtra("photoframeUrl") + ""
        val frame = intent.getSerializableExtra("framedata") as ArrayList<Data>
        position = intent.getIntExtra("pos", 0)

        Log.e("TAG", "onCreate:possition " + photoFrameUrl)



        binding.frameRcy.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The frame strip lists only the frames of the selected entry, for example frame[2].frame
        // when pos is 2.
        binding.frameRcy.adapter = FrameAdapter(
            frame[position].frame as ArrayList<Any>,
            this,
            AdapterHolder(this, 21)
        )

        binding.categoryRcy.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The category strip gets the whole Data list together with the selected entry's category.
        binding.categoryRcy.adapter =
            FrameAdapter(frame as ArrayList<Any>, frame[position].category, FrameCategoryListener(this, 17))

        val imageUri = Uri.parse(photoUri)
        Log.e("TAG", "uriToDrawable: " + imageUri)
        var drawable: BitmapDrawable? = null
        // The stream is closed once read. A photo that cannot be opened or decoded leaves no bitmap:
        // the screen says so and closes, back to the gallery.
        try {
            contentResolver.openInputStream(imageUri).use { stream ->
                val bitmap = BitmapFactory.decodeStream(
                    stream
                )
                drawable = BitmapDrawable(resources, bitmap)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The safe call covers both failures: drawable stays null when opening throws, and holds a
        // null bitmap when decodeStream cannot decode the data.
        if (drawable?.bitmap == null) {
            Toast.makeText(this, "No Image Found.", Toast.LENGTH_SHORT).show()
            finish()
            // Returning stops the sticker and layout setup from running on an activity that is
            // already finishing.
            return
        }
        val sticker = Sticker(drawable)
        // Adding a sticker needs the view's size, so wait for layout if it has not happened yet
        if (ViewCompat.isLaidOut(binding.stickerView)) {
            binding.stickerView.addSticker(sticker)
        } else {
            binding.stickerView.post { binding.stickerView.addSticker(sticker) }
        }
        // The sticker view takes the frame view's height as read at this point in onCreate.
        val frameHeight = binding.frameIv.height
        val layoutParams = binding.stickerView.layoutParams
        layoutParams.height = frameHeight
        binding.stickerView.layoutParams = layoutParams
    }

    override fun onResume() {
        super.onResume()
        // The progress bar is shown before each request; ImageLoadCallback receives the load
        // result.
        binding.progressBar.visibility = View.VISIBLE
        Glide.with(this)
            .load("https://frames.example/android_stuff/$photoFrameUrl")
            .listener(ImageLoadCallback(this, 1))
            .into(binding.frameIv)
    }

    /** What a save writes: the photo under the frame, as the screen shows them. Runs off the main thread. */
    fun captureBitmap(): Bitmap? = BitmapUtils.captureView(binding.stickerView.parent as View)

    /** Writes the captured image to folder as <startTime>.png; the viewer opens on it when that worked. */
    fun onBitmapCaptured(bitmap: Bitmap?, folder: File, startTime: Long) {
        // The handler takes mutable holders from kotlin.jvm.internal.Ref rather than plain values,
        // so the bitmap and start time are boxed first.
        val bitmapRef = Ref.ObjectRef<Bitmap?>()
        bitmapRef.element = bitmap
        val nameRef = Ref.LongRef()
        nameRef.element = startTime
        CacheActionHandler(bitmapRef, this, nameRef, folder).invoke(null)
    }
}
