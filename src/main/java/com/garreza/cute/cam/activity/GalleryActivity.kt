/*
 * Runs the photo picker. onCreate reads the extras, sets up a horizontal album strip over a
 * three-column grid, and queues the album query on the single-thread executor; GalleryDataHandler
 * receives the results. selectedItems holds the albums and imageList holds the shown album's
 * paths, and the grid reflects imageList only when initLoader rebuilds it. A tapped photo is
 * passed on through GalleryPickListener or showPopup, and startCrop hands it to EditActivity.
 * Coming back from the viewer, onActivityReenter holds the return transition until the grid has
 * scrolled to the page that was shown last.
 */
package com.garreza.cute.cam.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FrameAdapter
import app.adapter.ItemClickListener
import app.binding.GalleryPickListener
import app.helper.MultiHelper
import app.ui.AdLoadErrorHandler
import app.ui.GalleryDataHandler
import app.ui.GalleryTransitionListener
import app.ui.SharedElementMapper
import com.garreza.cute.cam.R
import com.garreza.cute.cam.databinding.ActivityGalleryBinding
import task.ScreenTask
import java.io.Serializable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Picks a photo from the device: the albums on top, the chosen album's images in a grid below. A
 * tapped photo goes on as the "type" extra says: "photoframe" into the frame screen, "gallery1"
 * into the viewer, any other type through the crop step into the editor.
 */
class GalleryActivity : BaseActivity() {
    private lateinit var binding: ActivityGalleryBinding

    var type = ""
    lateinit var inputUri: Uri
    lateinit var outputUri: Uri
    var photoFrameUrl = ""
    var intentData: Serializable? = null
    var startPosition = 0

    /** Paths of the shown album's images. */
    var imageList = ArrayList<String>()

    /** The albums (BucketBin), and their names in the same order. */
    var selectedItems = ArrayList<Any>()
    val loadedItems: MutableList<String> = ArrayList()

    /** The albums, as the album tap reads them. */
    val bucketList: List<Any>
        get() = selectedItems

    /** Runs the MediaStore queries off the main thread. */
    val executor: Executor = Executors.newSingleThreadExecutor()
    lateinit var galleryLoader: FrameAdapter

    /** Set when the viewer returns, for the shared-element mapping of the grid cell. */
    var isReentering = false
    var sharedElementBundle: Bundle? = null

    fun getBinding(): ActivityGalleryBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        type = intent.getStringExtra("type") ?: ""
        photoFrameUrl = intent.getStringExtra("photoframeUrl") ?: ""
        intentData = intent.getSerializableExtra("data")
        startPosition = intent.getIntExtra("pos", 0)
        setExitSharedElementCallback(SharedElementMapper(this, 1))

        binding.albumRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The grid shows three images per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // This runs before any query, so the grid starts empty.
        initLoader()
        MultiHelper.loadNative(this, "YOUR_GALLERY_NATIVE_AD_UNIT_ID", R.layout.custom_native_admob_free_size, AdLoadErrorHandler(this, 0))
        // A null bucket asks for the albums; the first album's images follow.
        executor.execute(ScreenTask(null, this, GalleryDataHandler(this, 0), 25))
    }

    /** Builds the grid again from imageList. */
    fun initLoader() {
        galleryLoader = FrameAdapter()
        // The adapter gets a copy of imageList. Later changes to imageList show only after
        // initLoader runs again.
        galleryLoader.items = ArrayList<Any>(imageList)
        galleryLoader.source = this
        galleryLoader.listener = GalleryPickListener(this)
        binding.recyclerView.adapter = galleryLoader
    }

    /** A tap on the image at position of the grid: the image-pick handler sends it on. */
    fun showPopup(items: ArrayList<Any>, position: Int) {
        // Returns without action when that cell has no view holder, for example when it is
        // scrolled off screen.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position) ?: return
        // This runs the same click path as a real tap on the cell.
        ItemClickListener(galleryLoader, position, holder, 0).onClick(holder.itemView)
    }

    /**
     * The crop step: the photo is written whole to dest, and the editor opens on it with the
     * screen's type as its tool.
     */
    fun startCrop(source: Uri, dest: Uri) {
        // The whole photo is streamed from source to dest on the calling thread. use closes both
        // streams even if the copy throws, and !! turns a missing stream into a
        // NullPointerException.
        contentResolver.openInputStream(source)!!.use { input ->
            contentResolver.openOutputStream(dest)!!.use { output -> input.copyTo(output) }
        }
        val intent = Intent(this, EditActivity::class.java)
        intent.putExtra("imageUri", dest.toString())
        // The picker's type becomes the editor's editType, which selects the tool it starts.
        intent.putExtra("editType", type)
        startActivity(intent)
    }

    /** Back from the viewer: the grid cell of the page shown last takes the shared element. */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // Without result data there is nothing to map, so the normal transition runs.
        if (data == null) {
            return
        }
        isReentering = true
        sharedElementBundle = data.extras
        // The default is 0 when the viewer sent no position.
        val position = data.getIntExtra("currentPosition", 0)
        // The return animation waits until startPostponedEnterTransition is called. Meanwhile the
        // grid scrolls to the page shown last, and the pre-draw listener sees that cell once it is
        // laid out.
        postponeEnterTransition()
        binding.recyclerView.scrollToPosition(position)
        binding.recyclerView.viewTreeObserver.addOnPreDrawListener(GalleryTransitionListener(this, position))
    }
}
