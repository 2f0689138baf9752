/*
 * Handles taps on two kinds of list item, and the mode given at construction picks which. In mode
 * 0, a tap on an effects entry moves the highlight on the screen's effects adapter. It then runs
 * that entry's filter configuration over a fresh mutable copy of the screen's bitmap through the
 * native image library and shows the result. In any other mode, a tap on a collection entry moves
 * the album selection and reloads that collection's filter previews on an IO coroutine. In both
 * modes a tap on the entry that is already selected does nothing. The adapter is cast to the
 * concrete type each mode expects, so a mismatched pairing throws ClassCastException.
 */
package app.adapter

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.MultiSelectionCall
import app.common.FilterState
import app.effect.FilterParam
import com.garreza.cute.cam.model.FiltersTypeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.wysaid.nativePort.CGENativeLibrary
import java.util.HashMap

class FilterClickListener : View.OnClickListener {

    /**
     * Mode 0 takes the effects branch and every other value takes the collection branch.
     */
    val mode: Int
    val position: Int
    val adapter: RecyclerView.Adapter<*>

    constructor(adapter: RecyclerView.Adapter<*>, mPos: Int, mode: Int) {
        this.mode = mode
        this.adapter = adapter
        position = mPos
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val adapt = adapter as EffectsAdapter
                val oldPos = adapt.selectedPosition
                val data = adapt.listener
                // oldPos is read from this adapter, but the new selection is written to the
                // screen's adapter below, so the two must be the same object for the repeat-tap
                // check to work.
                if (oldPos != position) {
                    val filterName = "Filter $position"
                    var filterConfig = adapt.items[position] as String?
                    val screen = data.screen
                    val effectsAdapter = screen.adapter
                    if (effectsAdapter != null) {
                        effectsAdapter.selectedPosition = position
                        effectsAdapter.notifyDataSetChanged()
                    }
                    // A null entry becomes an empty configuration string, so the native call still
                    // receives a non-null string.
                    if (filterConfig == null) {
                        filterConfig = ""
                    }
                    val configs = screen.names
                    val intensities = screen.scales
                    HashMap<FilterParam, Int>().put(FilterParam.COLOR, 0)
                    val source = screen.bitmap!!
                    val bitmaps = arrayOf(source.copy(source.config!!, true))
                    FilterState.filterName = filterName
                    // Strength is fixed at half for every new filter, so the bar below is set to
                    // 0.5 * 100 = 50.
                    intensities[0] = 0.5f
                    configs[0] = filterConfig
                    // filter a fresh copy of the source image
                    val current = screen.bitmap!!
                    // The native call gets a mutable copy, not bitmap itself.
                    bitmaps[0] = current.copy(current.config!!, true)
                    Log.e("TAG", "onItemClick: $filterConfig/$filterName")
                    val filtered =
                        CGENativeLibrary.cgeFilterImage_MultipleEffects(bitmaps[0], configs[0], intensities[0])
                    // The native result replaces the copy and becomes the only bitmap that is
                    // displayed and kept.
                    bitmaps[0] = filtered
                    screen.photoView.setImageBitmap(filtered)
                    // Done keeps what is shown, and the strength bar starts from the new filter's strength.
                    screen.previewBitmap = filtered
                    screen.strengthBar.progress = (intensities[0] * 100).toInt()
                }
            }

            else -> {
                // Update selected position
                val albumAdapter = adapter as AlbumTypeAdapter
                val items = albumAdapter.items
                val oldPos = albumAdapter.selectedIndex
                if (oldPos != position) {
                    albumAdapter.selectedIndex = position
                    val callback = albumAdapter.listener as MultiSelectionCall
                    val collectionName =
                        (items[position] as FiltersTypeData).filter
                    val bitmap = callback.bitmap
                    val screen = callback.screen
                    // The preview load runs on an IO-dispatcher coroutine, so the click returns at
                    // once and the redraw on the next line does not wait for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        screen.loadFilterPreviews(collectionName, bitmap)
                    }
                    albumAdapter.notifyDataSetChanged()
                }
            }
        }
    }

}
