/*
 * Shows one of six kinds of grid or list rows in a RecyclerView: frame thumbnails, category chips,
 * gallery images, saved work and catalogue frames. A constructor fixes kind for the adapter's
 * lifetime, and with it how items, source and listener must be read. onCreateViewHolder picks a
 * layout binding by kind, and onBindViewHolder casts source, listener and each item to the types
 * that kind expects, then loads images with Glide and wires taps. Saved-work and gallery lists can
 * be refilled later through replaceItems.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.GalleryActivity
import com.garreza.cute.cam.activity.Img
import com.garreza.cute.cam.activity.MyWorkActivity
import com.garreza.cute.cam.databinding.AllFrameCategoryItemBinding
import com.garreza.cute.cam.databinding.AllcategoryFrameItemBinding
import com.garreza.cute.cam.databinding.CategoryFrameItemBinding
import com.garreza.cute.cam.databinding.GalleryBinding
import com.garreza.cute.cam.databinding.MyworkItemBinding
import com.garreza.cute.cam.model.apimodel.Data
import com.garreza.cute.cam.model.apimodel.Frame
import com.bumptech.glide.Glide
import app.ui.MultiStepFunction
import java.util.Collections

/**
 * Each constructor sets kind once, and every later method branches on it, so items, source and
 * listener must match that kind or the casts in onBindViewHolder throw.
 */
class FrameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: all-category frames, 1: categories, 2: gallery, 3: my work, 4: sub-category frames,
    // 5: frames of the catalogue screen
    val kind: Int
    /**
     * Element type depends on kind: Frame for 0 and 4, Data for 1, image path strings for 2 and 3,
     * Img for 5.
     */
    lateinit var items: ArrayList<Any>
    /**
     * For kind 1 this is the selected category name, for kinds 0, 4 and 5 a Context, for kind 3
     * the MyWorkActivity and for kind 2 a GalleryActivity. The kind 2 constructor leaves it null,
     * so it must be assigned before rows are bound.
     */
    @JvmField
    var source: Any? = null
    /**
     * Holds a listener for every kind; for kind 2 it is the gallery's GalleryPickListener, which the
     * image-pick handler reads. A listener of the wrong type for the kind fails with
     * ClassCastException on the first click.
     */
    @JvmField
    var listener: Any? = null

    // gallery
    constructor() {
        // Sets neither items nor source; both must be assigned before the list is counted or
        // bound.
        kind = 2
    }

    // category
    constructor(items: ArrayList<Any>, source: String, listener: FilterTypeListener) {
        // A row matching the source name is drawn as selected.
        kind = 1

        this.items = items
        this.source = source
        this.listener = listener

    }


    // for frame
    constructor(items: ArrayList<Any>, source: Context, listener: FrameSelectionListener) {
        // Rows are square thumbnails sized from the screen width held in source.
        kind = 0

        this.items = items
        this.source = source
        this.listener = listener

    }

    constructor(activity: MyWorkActivity, listener: MultiStepFunction) {
        // Starts with an empty list that replaceItems fills.
        kind = 3
        this.source = activity
        this.listener = listener
        items = ArrayList()

    }

    override fun getItemCount(): Int {


        // Every kind reports the size of items, so items must be set before the RecyclerView asks
        // for a count.
        return when (kind) {
            0 -> { items.size }
            1 -> { items.size }
            2 -> { items.size }
            3 -> { items.size }
            else -> { items.size }
        }
    }

    /**
     * viewType is ignored: the layout depends only on kind, so all rows of one adapter share one
     * holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (kind) {
            // Kinds 0 and 5 share the same row layout and FrameViewHolder.
            0, 5 -> {
                val view = AllcategoryFrameItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FrameViewHolder(view.root).apply {
                    binding = view
                }
            }

            1 -> {
                val view = AllFrameCategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CategoryViewHolder(view.root).apply {
                    binding = view
                }
            }

            3 -> {
                val view = MyworkItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                MyWorkViewHolder(view.root).apply {
                    binding = view
                }
            }

            4 -> {
                val view = CategoryFrameItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CategoryFrameViewHolder(view.root).apply {
                    binding = view
                }
            }

            else -> {

                // Kind 2 and any unlisted kind fall through to the gallery layout.
                val view = GalleryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                GalleryViewHolder(view.root).apply {
                    binding = view
                }
            }

        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // Each branch casts the holder to the type created for the same kind in
        // onCreateViewHolder.
        when (kind) {
            0 -> {
                (holder as FrameViewHolder).binding.apply {


                    Log.e("TAG", "onBindViewHolder:vvvvv ${items.get(position)}")

                    // A third of the screen width less 20 pixels, used for both sides: on a
                    // 1080-pixel-wide screen each thumbnail is 340 by 340.
                    val width: Int = (source!!
                            as Context).getResources().getDisplayMetrics().widthPixels / 3 - 20
                    Log.e("TAG", "onBindViewHolder: $width")
                    val layoutParams = frameImg.layoutParams
                    layoutParams.width = width
                    layoutParams.height = width
                    frameImg.layoutParams = layoutParams
                    // The click handler gets the adapter, the row position and kind 0 so it can
                    // look up the tapped item.
                    frameImg.setOnClickListener(ClickActionListener(this@FrameAdapter, position, 0))
                    premiumImg.visibility = View.GONE
                    val context = source as Context
                    Glide.with(context).load(
                        "https://assets.example/android_stuff/" + (items[position] as Frame)
                            .thumUrl
                    )
                        .into(frameImg)

                }
            }

            1 -> {
                (holder as CategoryViewHolder).binding.apply {


                    // Compares the selected name in source with this row's category; the matching
                    // row gets a pink card with white text, all others white with black text.
                    if ((source as String)
                                .equals(
                                    (items[position] as Data).category
                                )
                    ) {
                        // Both branches set both colours, so a recycled row never keeps the
                        // highlight of the row it showed before.
                        catergoryCard.setCardBackgroundColor(root.context.getColor(R.color.pink))
                        categoryTv.setTextColor(root.context.getColor(R.color.white))
                    } else {
                        catergoryCard.setCardBackgroundColor(root.context.getColor(R.color.white))
                        categoryTv.setTextColor(root.context.getColor(R.color.black))
                    }
                    categoryTv.setText((items[position] as Data).category)
                    // Selects the tapped category and sends it with its frames.
                    catergoryCard.setOnClickListener(ClickActionListener(this@FrameAdapter, position, 1))



                }
            }

            3 -> {
                (holder as MyWorkViewHolder).binding.apply {
                    // Gives each image a transition name unique to its position, so a
                    // shared-element transition can find it.
                    ViewCompat.setTransitionName(
                        gelleryImg,
                        "image_$position"
                    )
                    val item = this
                    // With a 1080-pixel screen width is 360, so the image is 350 wide and 370
                    // high.
                    val width = (source!! as MyWorkActivity).resources.displayMetrics.widthPixels / 3
                    gelleryImg.layoutParams.width = width - 10
                    gelleryImg.layoutParams.height = (width + 10)
                    // Glide is tied to the application context here, not to the activity as in the
                    // gallery branch.
                    Glide.with(
                        (source!!
                                as MyWorkActivity).applicationContext
                    )
                        .load(
                            items.get(position) as String
                        )
                        .into(item.gelleryImg)
                    // The tapped image is passed along as the shared element of the viewer.
                    gelleryImg.setOnClickListener(View.OnClickListener {
                        (listener!!
                                as MultiStepFunction).invoke(
                            position,
                            gelleryImg
                        )
                    })


                }
            }

            // Sub-category frames, bound like kind 0 but without resizing the image.
            4 -> {
                (holder as CategoryFrameViewHolder).binding.apply {
                    Log.e("TAG", "onBindViewHolder:vvvvv ${items.get(position)}")

                    // Passes kind 4 so the click handler treats the tap as a sub-category frame.
                    frameImg.setOnClickListener(ClickActionListener(this@FrameAdapter, position, 4))
                    premiumIv.visibility = View.GONE
                    Glide.with(source as Context)
                        .load(
                            "https://assets.example/android_stuff/" + (items[position] as Frame).thumUrl
                        )
                        .into(frameImg)


                }
            }

            5 -> {
                (holder as FrameViewHolder).binding.apply {
                    // Catalogue items are Img values; the thumbnail path is built from the image's
                    // name.
                    val image = items[position] as Img
                    premiumImg.visibility = View.GONE
                    Glide.with(source as Context).load("https://frames.example/android_stuff/" + image.name).into(frameImg)
                    // listener holds the function passed to the kind 5 constructor, so the cast to
                    // that function type matches.
                    frameImg.setOnClickListener { (listener as (Img, Boolean) -> Unit).invoke(image, false) }
                }
            }

            else -> {
                (holder as GalleryViewHolder).binding.apply {
                    // Same naming scheme as the saved-work rows.
                    ViewCompat.setTransitionName(
                        gelleryImg,
                        "image_$position"
                    )
                    // With a 1080-pixel screen the cell is 350 by 370, the same as in saved work.
                    val width =
                        (source!! as GalleryActivity).resources.displayMetrics.widthPixels / 3
                    gelleryImg.layoutParams.width = width - 10
                    gelleryImg.layoutParams.height = width + 10
                    // dontAnimate turns off Glide's fade-in on these images.
                    Glide.with(source as GalleryActivity)
                        .load(items[position] as String)
                        .dontAnimate()
                        .into(gelleryImg)
                    // The popup receives the whole list and the tapped index, not just one path.
                    gelleryImg.setOnClickListener(View.OnClickListener {

                        (source as GalleryActivity)
                            .showPopup(
                                items, position
                            )
                    })
                }
            }


        }


    }

    /**
     * Replaces the shown paths with the given list in reverse order, so a list of a, b, c is shown
     * as c, b, a.
     */
    fun replaceItems(list: ArrayList<String?>) {
        this.items.clear()

        // Collections.reverse reorders the caller's list in place, so the caller sees it reversed
        // too.
        Collections.reverse(list)

        // toString turns a null entry into the text "null" rather than skipping it.
        items.addAll(list.map { it.toString() })
        // Rebinds every row, since a full replacement has no smaller change to report.
        notifyDataSetChanged()
    }

    constructor(items: ArrayList<Any>, activity: Context, listener: OnImageSelectedListener) {
        // Sub-category frames: items are Frame values, and source must be a Context for Glide.
        kind = 4

        this.items = items
        this.source = activity
        this.listener = listener
    }

    /**
     * Kind 5, the frames of the catalogue screen. A tap hands the frame to listener; the flag
     * tells whether the tap came from an ad, which it never does here.
     */
    constructor(context: Context, items: ArrayList<Img>, listener: (Img, Boolean) -> Unit) {
        kind = 5

        // The cast keeps the same list object, so later changes to the caller's list show up here
        // once the adapter is notified.
        this.items = items as ArrayList<Any>
        this.source = context
        this.listener = listener
    }
}
