/*
 * Routes a click to one of four behaviours chosen by mode. Mode 0 is an image in the gallery
 * picker, 1 is a language row, 2 is a saved-work item, and any other value is an album entry,
 * which the three-argument constructor always produces. Each branch casts the adapter, the data
 * object and the adapter's listener to the concrete types it expects, so a listener built with the
 * wrong pairing throws ClassCastException. Picked images lead to a frame editor, a fullscreen
 * viewer or a crop, depending on the gallery activity's type string. Language clicks switch the
 * app locale in place and redraw both the old and the new row.
 */
package app.adapter

import android.app.ActivityOptions
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ads.AdType
import app.binding.GalleryPickListener
import app.task.LanguageDelayTask
import app.ui.GalleryDataHandler
import app.ui.MultiStepFunction
import app.ui.MultiTypeHandler
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.FullscreenActivity
import com.garreza.cute.cam.activity.GalleryActivity
import com.garreza.cute.cam.activity.PhotoFramActivity
import com.garreza.cute.cam.model.BucketBin
import com.garreza.cute.cam.model.LaungageModal
import task.ScreenTask
import language.LanguageAds
import java.io.File
import java.util.Locale

class ItemClickListener : View.OnClickListener {

    val mode: Int
    val position: Int

    val adapter: RecyclerView.Adapter<*>
    val data: Any

    /**
     * Always sets mode 3, which falls into the album branch of onClick.
     */
    constructor(position: Int, adapter: AlbumTypeAdapter, data: AlbumViewHolder) : super() {
        this.mode = 3
        this.position = position
        this.adapter = adapter
        this.data = data
    }

    /**
     * type selects the branch, and data must be the holder or model class that branch casts to.
     */
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, data: Any, type: Int) : super() {
        this.mode = type
        this.adapter = adapter
        this.position = position
        this.data = data
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val frameAdapter = adapter as FrameAdapter // single select adapter
                val pickListener = frameAdapter.listener as GalleryPickListener

                val holder = (data as GalleryViewHolder)
                val selected_img_url = frameAdapter.items[position] as String?
                val imageView: ImageView = holder.binding.root as ImageView

                val parentActivity = pickListener.activity as GalleryActivity

                // A null entry leaves the click with no effect.
                if (selected_img_url != null) {
                    // content, file and http paths are parsed, plain paths become file uris if the file exists
                    Log.e("TAG", "item_click: path=$selected_img_url , type=" + parentActivity.type)
                    // Stays null when a plain path names no existing file or parsing throws, and
                    // the later branches then fall back to parsing the raw string.
                    var new_img_uri: Uri? = null
                    try {
                        if (!selected_img_url.startsWith("content://") &&
                            !selected_img_url.startsWith("file://") &&
                            !selected_img_url.startsWith("http")
                        ) {
                            val file =
                                File(selected_img_url)
                            if (file.exists()) {
                                new_img_uri = Uri.fromFile(file)
                            }
                        } else {
                            //path has file or uri protocol
                            new_img_uri = selected_img_url.toUri()
                        }
                    } catch (e: Exception) {
                    }

                    // "photoframe" opens the frame editor, "gallery1" opens the fullscreen viewer
                    // over the whole list, and any other type crops into a new private file.
                    if (parentActivity.type.equals("photoframe")) {
                        parentActivity.inputUri = new_img_uri ?: selected_img_url.toUri()
                        val intent =
                            Intent(parentActivity, PhotoFramActivity::class.java)
                        intent.putExtra("imageuri", parentActivity.inputUri.toString())
                        intent.putExtra("photoframeUrl", parentActivity.photoFrameUrl)
                        intent.putExtra("framedata", parentActivity.intentData)
                        intent.putExtra("pos", parentActivity.startPosition)
                        parentActivity.startActivity(intent)
                    } else if (parentActivity.type.equals("gallery1")) {
                        // With an empty image list only a toast is shown and no activity starts.
                        if (parentActivity.imageList.isNotEmpty()) {
                            val intent = Intent(
                                parentActivity,
                                FullscreenActivity::class.java
                            )
                            intent.putStringArrayListExtra(
                                "imageList",
                                java.util.ArrayList<String?>(parentActivity.imageList)
                            )
                            intent.putExtra("startPosition", position)
                            intent.putExtra("from", "camera11")
                            // If the view has no transition name, "image_$position" is used
                            // instead, so position 4 gives "image_4".
                            val shareElementName = ViewCompat.getTransitionName(imageView)
                            val options = ActivityOptions.makeSceneTransitionAnimation(
                                parentActivity,
                                imageView,
                                shareElementName ?: "image_$position"
                            )
                            parentActivity.startActivity(intent, options.toBundle())
                        } else {
                            Toast.makeText(parentActivity, "No Image Found.", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        try {
                            val uri = new_img_uri ?: selected_img_url.toUri()

                            // The output file is named by the current time in milliseconds under
                            // filesDir; only its path is formed here, and it is not written.
                            val image_file = parentActivity.let {
                                File(
                                    it.filesDir,
                                    System.currentTimeMillis().toString()
                                )
                            }

                            // The authority must match a FileProvider declared by the app,
                            // otherwise getUriForFile throws and the catch below shows "Please try
                            // again".
                            val authority: String = parentActivity.packageName + ".provider"
                            val image_uri = FileProvider.getUriForFile(
                                parentActivity,
                                authority,
                                image_file
                            )

                            // Both uris are stored on the activity before the crop starts.
                            parentActivity.outputUri = image_uri
                            parentActivity.inputUri = uri

                            parentActivity.startCrop(uri, image_uri)
                        } catch (img_ex: Exception) {
                            Log.e("error", "item_click exception: " + img_ex.message)
                            Toast.makeText(
                                parentActivity.applicationContext,
                                "Please try again",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            1 -> {
                val adapt_lang =
                    adapter as LanguageAdapter
                val data_lang =
                    data as LaungageModal

                // selected Language position logic
                val oldPos = adapt_lang.selectedPosition
                adapt_lang.selectedPosition = position
                adapt_lang.selectedLanguageCode = data_lang.language_code
                val context = adapt_lang.languageScreen
                val languageCode = data_lang.language_code
                // The locale becomes the process default and is also applied to the screen's
                // resources, so the three labels below re-read their strings in the new language
                // at once.
                val locale = Locale(languageCode)
                Locale.setDefault(locale)
                context.languageCode = languageCode
                // A LanguageDelayTask with code 11 is posted to the main looper to run after 1000
                // ms.
                Handler(Looper.getMainLooper()).postDelayed(LanguageDelayTask(context, 11), 1000L)
                val configuration = Configuration()
                configuration.setLocale(locale)
                val resources: Resources = context.resources
                resources.updateConfiguration(configuration, resources.displayMetrics)
                (context.binding.chooseTv as TextView).text = context.getString(R.string.s_language)
                (context.binding.searchView as SearchView).queryHint = context.getString(R.string.s_search)
                (context.binding.donetext as TextView).text = context.getString(R.string.done)
                // The click ad shows at most once per screen, because showAdOnClick is cleared
                // before showing it.
                if (LanguageAds.nativeAdSecondary != null && context.showAdOnClick) {
                    context.showAdOnClick = false
                    context.adType = AdType.CLICK
                    context.adLoaded = false
                    context.loadNativeAd()
                    LanguageAds.callback = MultiTypeHandler(context, 20)
                }
                // -1 means no row was selected before, so only the new row is redrawn.
                if (oldPos != -1) {
                    adapt_lang.notifyItemChanged(oldPos)
                }
                adapt_lang.notifyItemChanged(position)
            }

            2 -> {
                // FrameAdapter
                val frameAdapter = this.adapter as FrameAdapter
                // The adapter's listener must be a MultiStepFunction, and it receives the position
                // and the holder's image view.
                val holder = data as MyWorkViewHolder
                (frameAdapter.listener as MultiStepFunction).invoke(this.position, holder.binding.gelleryImg)
            }

            else -> {
                // AlbumViewHolder
                val albumAdapter = adapter as AlbumTypeAdapter // single select adapter
                val albumHolder = data as AlbumViewHolder
                Log.e("TAG", "onClick: $position")

                val galleryActivity = albumAdapter.listener as GalleryActivity

                // A null bucket id becomes an empty string, while a failed lookup or cast is only
                // logged and the selection below still moves.
                try {
                    val albumName =
                        (galleryActivity.bucketList[position] as BucketBin).id
                    val albumId = albumName ?: ""
                    val handler = GalleryDataHandler(galleryActivity, 2)
                    // The album is loaded by a ScreenTask on the activity's executor, which is
                    // handed the bucket id, the handler built with code 2, and code 25.
                    galleryActivity.executor.execute(
                        ScreenTask(albumId, galleryActivity, handler, 25)
                    )
                } catch (e: Exception) {
                    Log.e("TAG", "album_name error: " + e.message)
                }

                albumAdapter.selectedIndex = position
                // The tapped holder is marked at once, then the full refresh redraws every row
                // against the new selectedIndex.
                albumHolder.selectedOverlay.isSelected = true

                albumAdapter.notifyDataSetChanged()
            }
        }
    }
}
