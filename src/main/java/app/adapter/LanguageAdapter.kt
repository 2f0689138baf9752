/*
 * Lists languages in a RecyclerView with a single native-ad row mixed in, and highlights the
 * selected language. setLanguages removes any existing "ad" placeholders and inserts one new
 * placeholder at index 3 when at least three languages remain. It then swaps the contents of the
 * shared list. getItemViewType turns a placeholder into the ad view type, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder either starts the ad load once or fills a
 * language row and attaches a mode-1 ItemClickListener, which writes selectedPosition and
 * selectedLanguageCode back into this adapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helper.MultiHelper
import app.ui.AdLoadListener
import views.ViewFinder
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.LanguageActivity
import com.garreza.cute.cam.model.LaungageModal
import com.facebook.shimmer.ShimmerFrameLayout
import bindings.ViewsBinding
import com.google.android.material.imageview.ShapeableImageView
import java.util.ArrayList
import java.util.Objects

/**
 * The ad load uses activity, while languageScreen is the screen that ItemClickListener updates on
 * a click.
 */
class LanguageAdapter(
    val activity: LanguageActivity,
    languages: ArrayList<LaungageModal>,
    languageScreen: LanguageActivity,
    selectedLanguageCode: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val adViewType = 1

    var adLoaded: Boolean = false
    /**
     * This holds the caller's list itself, not a copy, so setLanguages clearing it also empties
     * the list that was passed in.
     */
    val adLanguages: MutableList<LaungageModal> = languages
    val languageScreen: LanguageActivity
    /**
     * -1 means no row is selected yet, and binding a row whose code matches sets this value.
     */
    var selectedPosition: Int = -1
    var selectedLanguageCode: String

    init {
        this.languageScreen = languageScreen
        this.selectedLanguageCode = selectedLanguageCode
    }

    fun setLanguages(languages: ArrayList<*>){
        val langlist=ArrayList<LaungageModal>()
        languages.forEach{
            // Every entry must be a LaungageModal, or the cast throws. Dropping old "ad" entries
            // means repeated calls never stack placeholders.
            if((it as LaungageModal).language_name!="ad"){
                langlist.add(it)
            }
        }
        // For example, 5 languages give 6 rows with the ad at index 3, exactly 3 languages put the
        // ad last, and 2 languages give no ad row.
        if(langlist.size>=3) {
            langlist.add(3, LaungageModal(-1,"ad",""))
        }
        adLanguages.clear()
        adLanguages.addAll(langlist)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return adLanguages.size
    }

    /**
     * Type-1 rows are built as BlankViewHolder ad rows, and every other row is type 0.
     */
    override fun getItemViewType(position: Int): Int {
        // if ad at position
        return if (adLanguages[position].language_name == "ad") adViewType else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BlankViewHolder) {
            // This flag ensures a rebound or recycled ad row never starts a second request from
            // this adapter.
            if (!adLoaded) {
                adLoaded = true
                val multiHelper: MultiHelper = MultiHelper.getInstance()
                val adContainer: FrameLayout = holder.itemView.findViewById<FrameLayout>(
                    R.id.fr_ads
                )!!
                val shimmerLayout = holder.itemView.findViewById<FrameLayout>(R.id.fr_ads)!!
                    .findViewById<ShimmerFrameLayout>(
                        R.id.shimmer_container_native
                    )!!
                multiHelper.loadAndShowNative(
                    activity,
                    "ca-app-pub-0000000000000000/0000000000",  // Ad unit ID
                    R.layout.custom_native_admob_free_size,
                    adContainer,
                    shimmerLayout,
                    AdLoadListener(6)
                )
            }
        } else if (holder is LanguageViewHolder) {
            val model = adLanguages[position]
            (holder.binding.f as TextView).text = model.language_name
            (holder.binding.d as ShapeableImageView).setImageResource(model.flag)
            // A row counts as selected if its code matches or its position is the stored one.
            // Binding then writes that position back, so the row with the current code claims
            // selectedPosition when it is drawn.
            val isSelected = model.language_code == selectedLanguageCode || position == selectedPosition

            // Update selectedPosition if selected
            if (isSelected) selectedPosition = position

            // Set background based on selection
            val backgroundResId = if (isSelected) R.drawable.ln_selected_bg else R.color.search_bg
            (holder.binding.c as RelativeLayout).setBackgroundResource(backgroundResId)

            // Attach ClickListener
            (holder.binding.b as RelativeLayout).setOnClickListener(ItemClickListener(this, position, model, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == adViewType) {
            return BlankViewHolder(
                Objects.requireNonNull(
                    LayoutInflater.from(
                        parent.context
                    )
                        .inflate(R.layout.item_native_ad, parent, false)
                )
            )
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.lungage_layout, parent, false)
            // bind the required child views, remembering the first one that is missing
            var missingId = R.id.ad
            // The checks run in a fixed order and missingId ends as the first id not found. For
            // example, if data exists but flage_si is absent, the error names flage_si.
            if (ViewFinder.findChildViewById(R.id.ad, view) as RelativeLayout? != null) {
                val root = view as RelativeLayout
                missingId = R.id.data
                if (ViewFinder.findChildViewById(R.id.data, view) as RelativeLayout? != null) {
                    missingId = R.id.flage_si
                    val flagView = ViewFinder.findChildViewById(R.id.flage_si, view) as ShapeableImageView?
                    if (flagView != null) {
                        missingId = R.id.fr_ads
                        val adFrame = ViewFinder.findChildViewById(R.id.fr_ads, view) as FrameLayout?
                        if (adFrame != null) {
                            missingId = R.id.l_tv
                            val nameView = ViewFinder.findChildViewById(R.id.l_tv, view) as TextView?
                            if (nameView != null) {
                                missingId = R.id.langueage_ln
                                if (ViewFinder.findChildViewById(R.id.langueage_ln, view) as RelativeLayout? != null) {
                                    missingId = R.id.select_iv
                                    if (ViewFinder.findChildViewById(R.id.select_iv, view) as ImageView? != null) {
                                        // Only the root, flag, ad frame and name views go into the
                                        // binding, while data, langueage_ln and select_iv are only
                                        // checked for presence.
                                        return LanguageViewHolder(
                                            ViewsBinding(root, root, flagView, adFrame, nameView, 10)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }


}
