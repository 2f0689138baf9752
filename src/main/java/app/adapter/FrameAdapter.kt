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
import util.FragmentTransactions
import java.util.Collections

/**
 * One adapter serves five layouts. The kind is fixed at construction, and each kind casts items,
 * source and listener to the types its own constructor took.
 */
class FrameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: all-category frames, 1: categories, 2: gallery, 3: my work, 4: sub-category frames
    val kind: Int
    lateinit var items: ArrayList<Any>
    /**
     * Typed Any because its meaning depends on kind. It holds a category name for kind 1, a
     * Context for kinds 0 and 4, and the hosting activity for kinds 2 and 3.
     */
    var source: Any? = null
    /**
     * Holds a listener for every kind except 2. A listener of the wrong type for the kind fails
     * with ClassCastException on the first click.
     */
    var listener: Any? = null

    // gallery
    constructor() {
        kind = 2
    }

    // category
    constructor(items: ArrayList<Any>, source: String, listener: FilterTypeListener) {
        kind = 1

        this.items = items
        this.source = source
        this.listener = listener

    }


    // for frame
    constructor(items: ArrayList<Any>, source: Context, listener: ClickHandler) {
        kind = 0

        this.items = items
        this.source = source
        this.listener = listener

    }

    constructor(activity: MyWorkActivity, listener: MultiStepFunction) {
        kind = 3
        this.source = activity
        this.listener = listener
        items = ArrayList()

    }

    override fun getItemCount(): Int {


        // Every kind counts the same backing list.
        return when (kind) {
            0 -> { items.size }
            1 -> { items.size }
            2 -> { items.size }
            3 -> { items.size }
            else -> { items.size }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is ignored, because every row of one adapter uses the same layout. Kind 2 and
        // any unlisted value fall through to the gallery layout.
        return when (kind) {
            0 -> {
                val view = AllcategoryFrameItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                BindingViewHolder(view.root).apply {
                    binding = view
                }
            }

            1 -> {
                val view = AllFrameCategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LifecycleViewHolder(view.root).apply {
                    owner = view
                }
            }

            3 -> {
                val view = MyworkItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                GenericViewHolder(view.root).apply {
                    binding = view
                }
            }

            4 -> {
                val view = CategoryFrameItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemViewHolder(view.root).apply {
                    binding = view
                }
            }

            else -> {

                val view = GalleryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SimpleViewHolder(view.root).apply {
                    binding = view
                }
            }

        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        when (kind) {
            0 -> {
                (holder as BindingViewHolder).binding.apply {


                    Log.e("TAG", "onBindViewHolder:vvvvv ${items.get(position)}")

                    // Square cell about a third of the screen wide. For example, 1080 px / 3 =
                    // 360, minus 20 gives 340 x 340.
                    val width: Int = (source!!
                            as Context).getResources().getDisplayMetrics().widthPixels / 3 - 20
                    Log.e("TAG", "onBindViewHolder: $width")
                    val layoutParams = frameImg.layoutParams
                    layoutParams.width = width
                    layoutParams.height = width
                    frameImg.layoutParams = layoutParams
                    frameImg.setOnClickListener {
                        // Reads the position captured when this row was bound.
                        val modelclass: Frame = this@FrameAdapter.items.get(position) as Frame
                        (listener as ClickHandler).invoke(
                            position,
                            modelclass.frameurl,
                            modelclass.thumUrl
                        )
                    }
                    // The premium badge is always hidden for these frames.
                    premiumImg.visibility = View.GONE
                    val context = source as Context
                    Glide.with(context).load(
                        "https://assets.example/android_stuff/" + (items[position] as Frame)
                            .getThumUrl()
                    )
                        .into(frameImg)

                }
            }

            1 -> {
                (holder as LifecycleViewHolder).owner.apply {


                    // Highlights the row whose category equals the selected name passed in as
                    // source. Every other row gets the plain colours back, because recycled views
                    // keep their old colours.
                    if ((source as String)
                                .equals(
                                    (items[position] as Data).category
                                )
                    ) {
                        catergoryCard.setCardBackgroundColor(root.context.getColor(R.color.pink))
                        categoryTv.setTextColor(root.context.getColor(R.color.white))
                    } else {
                        catergoryCard.setCardBackgroundColor(root.context.getColor(R.color.white))
                        categoryTv.setTextColor(root.context.getColor(R.color.black))
                    }
                    categoryTv.setText((items[position] as Data).category)
                    // Sends the shown text, which was set from category, together with
                    // backCategory.
                    catergoryCard.setOnClickListener(View.OnClickListener {
                        (listener!!
                                as FilterTypeListener).invoke(
                            categoryTv.getText().toString(),
                            (items[position] as Data).backCategory
                        )
                    })



                }
            }

            3 -> {
                (holder as GenericViewHolder).binding.apply {
                    // The transition name is derived from the position, so each row's image gets
                    // its own shared-element name.
                    ViewCompat.setTransitionName(
                        gelleryImg,
                        FragmentTransactions.transitionName(
                            position,
                            "image_"
                        )
                    )
                    val item = this
                    // For example, 1080 px / 3 = 360 gives an image 350 wide and 370 tall.
                    val width = (source!! as MyWorkActivity).resources.displayMetrics.widthPixels / 3
                    gelleryImg.layoutParams.width = width - 10
                    gelleryImg.layoutParams.height = (width + 10)
                    // Uses the application context, so the load follows the app's lifecycle rather
                    // than the activity's.
                    Glide.with(
                        (source!!
                                as MyWorkActivity).applicationContext
                    )
                        .load(
                            items.get(position) as String
                        )
                        .into(item.gelleryImg)
                    // The holder is passed along so the listener can reach the clicked row's
                    // views.
                    gelleryImg.setOnClickListener(View.OnClickListener {
                        (listener!!
                                as MultiStepFunction).invoke(
                            position,
                            holder
                        )
                    })


                }
            }

            4 -> {
                (holder as ItemViewHolder).binding.apply {
                    Log.e("TAG", "onBindViewHolder:vvvvv ${items.get(position)}")

                    frameImg.setOnClickListener {
                        val modelclass: Frame = this@FrameAdapter.items.get(position) as Frame
                        (listener as OnImageSelectedListener).invoke(
                            position,
                            modelclass.frameurl,
                            modelclass.thumUrl
                        )
                    }
                    // The premium badge is always hidden here as well.
                    premiumIv.visibility = View.GONE
                    Glide.with(source as Context)
                        .load(
                            "https://assets.example/android_stuff/" + (items[position] as Frame).getThumUrl()
                        )
                        .into(frameImg)


                }
            }

            else -> {
                (holder as SimpleViewHolder).binding.apply {
                    ViewCompat.setTransitionName(
                        gelleryImg,
                        FragmentTransactions.transitionName(
                            position,
                            "image_"
                        )
                    )
                    val width =
                        (source!! as GalleryActivity).resources.displayMetrics.widthPixels / 3
                    gelleryImg.layoutParams.width = width - 10
                    gelleryImg.layoutParams.height = width + 10
                    // dontAnimate skips Glide's fade, so the image appears in one step.
                    Glide.with(source as GalleryActivity)
                        .load(items[position] as String)
                        .dontAnimate()
                        .into(gelleryImg)
                    // The popup receives the whole list plus the index, not a single path.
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
     * Replaces the contents with the given paths in reverse order. The caller's list is reversed
     * in place as well.
     */
    fun replaceItems(list: ArrayList<String>) {
        this.items.clear()

        Collections.reverse(list)

        items.addAll(list.map { it.toString() })
        // Refreshes the whole list, with no per-item change animation.
        notifyDataSetChanged()
    }

    /**
     * Kind 4, sub-category frames. Clicks go to an OnImageSelectedListener, not a ClickHandler.
     */
    constructor(items: ArrayList<Any>, activity: Context, listener: OnImageSelectedListener) {
        kind = 4

        this.items = items
        this.source = activity
        this.listener = listener
    }

}
