/*
 * Applies lists loaded for GalleryActivity to its state and views. Type 0 takes the album list of
 * BucketBin items, records their names and installs an AlbumTypeAdapter. It then loads the first
 * album's images on the executor through ScreenTask mode 25, which reports back to a type 1
 * handler. Type 1 replaces imageList and rebuilds the loader through initLoader. Any other type
 * swaps the existing loader's items in place and scrolls to the top. Types 1 and other show the
 * empty text and icon for an empty list and hide them otherwise.
 */
package app.ui

import android.view.View
import app.adapter.AlbumTypeAdapter
import com.garreza.cute.cam.activity.GalleryActivity
import com.garreza.cute.cam.model.BucketBin
import task.ScreenTask

class GalleryDataHandler(private val activity: GalleryActivity, private val type: Int) :
    Function1<ArrayList<Any>, Unit> {

    override fun invoke(result: ArrayList<Any>) {
        when (type) {
            // Albums loaded: show them and load the images of the first one
            0 -> {
                val gallery = activity

                // loadedItems is rebuilt from scratch, so it holds one name per album in the same
                // order as selectedItems.
                activity.selectedItems = result
                activity.loadedItems.clear()
                for (e in activity.selectedItems) {
                    activity.loadedItems.add((e as BucketBin).name)
                }
                val albumAdapter =
                    AlbumTypeAdapter(0)
                albumAdapter.context = activity
                albumAdapter.items = gallery.selectedItems
                albumAdapter.listener = activity
                activity.getBinding().albumRecycler.adapter = albumAdapter
                if (gallery.selectedItems.isNotEmpty()) {
                    val id = (gallery.selectedItems[0] as BucketBin).id ?: ""
                    activity.executor.execute(ScreenTask(id, activity, GalleryDataHandler(activity, 1), 25))
                } else {
                    // With no albums, the image list is cleared before initLoader, so the loader
                    // starts with nothing to show.
                    activity.imageList.clear()
                    activity.initLoader()
                    activity.getBinding().emptyText.visibility = View.VISIBLE
                    activity.getBinding().emptyIcon.visibility = View.VISIBLE
                }
            }

            1 -> {
                activity.imageList = result as ArrayList<String>
                activity.initLoader()
                if (activity.imageList.isEmpty()) {
                    activity.getBinding().emptyText.visibility = View.VISIBLE
                    activity.getBinding().emptyIcon.visibility = View.VISIBLE
                } else {
                    activity.getBinding().emptyText.visibility = View.GONE
                    activity.getBinding().emptyIcon.visibility = View.GONE
                }
            }

            else -> {
                activity.imageList = result as ArrayList<String>
                // Unlike type 1, this keeps the current loader and only replaces its items and
                // notifies it, so initLoader must already have run.
                activity.galleryLoader.items = result
                activity.galleryLoader.notifyDataSetChanged()
                if (activity.imageList.isEmpty()) {
                    activity.getBinding().emptyText.visibility = View.VISIBLE
                    activity.getBinding().emptyIcon.visibility = View.VISIBLE
                } else {
                    activity.getBinding().emptyText.visibility = View.GONE
                    activity.getBinding().emptyIcon.visibility = View.GONE
                }
                activity.getBinding().recyclerView.scrollToPosition(0)
            }
        }

    }
}
