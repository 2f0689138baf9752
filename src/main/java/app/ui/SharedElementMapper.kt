/*
 * Supplies shared-element mappings for the image transition between the gallery and the fullscreen
 * viewer. Mode 0 finds the photo view of the page at startPosition inside ViewPager2's
 * RecyclerView and maps it by transition name. Any other mode acts only while the gallery is
 * reentering. It maps the grid image at the position saved in sharedElementBundle and then clears
 * that reentry state.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FullscreenImageViewHolder
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.BaseActivity
import com.garreza.cute.cam.activity.FullscreenActivity
import com.garreza.cute.cam.activity.GalleryActivity

class SharedElementMapper(private val activity: BaseActivity, private val mode: Int) :
    SharedElementCallback() {

    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        when (mode) {
            0 -> {
                val fullscreen = activity as FullscreenActivity
                val recyclerViewChild =
                    fullscreen.binding.viewPager.getChildAt(0) as? RecyclerView
                val viewHolder =
                    recyclerViewChild?.findViewHolderForAdapterPosition(fullscreen.startPosition)
                val imageView =
                    (viewHolder as? FullscreenImageViewHolder)?.photoView
                if (imageView != null) {
                    // The camera case always uses image_0. Otherwise the name follows the
                    // position, e.g. position 4 gives image_4, which matches the name the gallery
                    // maps for that position.
                    imageView.transitionName = if (fullscreen.isCamera) {
                        "image_0"
                    } else {
                        "image_${fullscreen.startPosition}"
                    }
                    sharedElements.clear()
                    if (fullscreen.isCamera) {
                        sharedElements["image_0"] = imageView
                    } else {
                        sharedElements["image_${fullscreen.startPosition}"] = imageView
                    }
                    // On every path image_0 is also mapped to the same view, so for position 4 the
                    // map holds both image_4 and image_0.
                    sharedElements["image_0"] = imageView
                    Log.d("SharedElement", "✅ Mapped to image_${fullscreen.startPosition}")
                } else {
                    Log.w("SharedElement", "⚠️ Image view not ready at ${fullscreen.startPosition}")
                }
            }

            else -> {
                val gallery = activity as GalleryActivity
                if (gallery.isReentering) {
                    val bundle: Bundle? = gallery.sharedElementBundle
                    if (bundle == null) {
                        return
                    }
                    // A missing key gives -1, which finds no view holder, so names and the map
                    // stay unchanged.
                    val currentPosition = bundle.getInt("currentPosition", -1)
                    val viewHolder =
                        gallery.getBinding().recyclerView.findViewHolderForAdapterPosition(currentPosition)
                    val imageView = viewHolder?.itemView?.findViewById<ImageView>(R.id.gellery_img)

                    if (imageView != null) {
                        names.clear()
                        names.add("image_${currentPosition}")
                        sharedElements.clear()
                        sharedElements["image_${currentPosition}"] = imageView
                    }
                    Log.e("TAG", "onMapSharedElements: $names")
                    // The reentry state is reset even when no view was found, so this mapping runs
                    // at most once per return.
                    gallery.isReentering = false
                    gallery.sharedElementBundle = null
                    return
                }
            }
        }

    }
}
