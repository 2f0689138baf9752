package app.editor

import android.util.Log
import app.adapter.FaceSelectionListener
import app.rating.ColorPalette
import com.garreza.cute.cam.model.FaceData

// mode selects the seek range applied before forwarding the selected item
// Each set*Adapter's icon list and colour list share one mode: 0 recolours the drawer (lips,
// foundation), 1 eyeballs, 2 brows, 3 lashes, 4 liner.
class FaceActionListener private constructor(
    val mode: Int,
    val itemKey: String,
    val controller: MakeupBottomSheet
) : FaceSelectionListener {

    /**
     * This two-argument form fixes mode at 0, so the listener only recolours the drawer and never
     * forwards to the callback.
     */
    constructor(itemKey: String, controller: MakeupBottomSheet) : this(0, itemKey, controller)

    /**
     * Mode comes last here; for example, (sheet, key, 3) builds a mode-3 listener, and any value
     * other than 0 to 3 falls to the else branch.
     */
    constructor(controller: MakeupBottomSheet, itemKey: String, mode: Int) : this(mode, itemKey, controller)

    override fun onFaceSelected(data: FaceData) {
        when (mode) {
            0 -> {
                Log.e("TAG", "onItemClick: $itemKey")
                Log.e("TAG", "onItemClick: ${controller.drawer}")
                // Full intensity colours at 70 without calling setSeekRange, so the seek range
                // keeps whatever an earlier selection set; a key matching none of the three
                // intensity keys does nothing.
                if (itemKey == ColorPalette.fullIntensityKey) {
                    Log.e("TAG", "onItemClick: ${controller.drawer}")
                    controller.drawer?.let { drawer ->
                        drawer.changeColor(70, data.itemName)
                    }
                } else if (itemKey == ColorPalette.mediumIntensityKey) {
                    // The drawer is coloured with the same value given as the second argument
                    // here: 35 for medium, and 15 in the low branch.
                    controller.setSeekRange(70, 35)
                    controller.drawer?.let { it.changeColor(35, data.itemName) }
                } else if (itemKey == ColorPalette.lowIntensityKey) {
                    controller.setSeekRange(30, 15)
                    controller.drawer?.let { it.changeColor(15, data.itemName) }
                }
            }
            1 -> {
                // The seek range is set to 25, 12 only when a callback exists and only after it
                // handles the item, unlike modes 2 and 3, which set it first whether or not a
                // callback exists.
                controller.callback?.let {
                    it.onSubItemClick(data, itemKey)
                    controller.setSeekRange(25, 12)
                }
            }

            2 -> {
                controller.setSeekRange(15, 0)
                controller.callback?.let { it.onSubItemClick(data, itemKey) }
            }

            3 -> {
                controller.setSeekRange(50, 25)
                controller.callback?.let { it.onSubItemClick(data, itemKey) }
            }

            else -> {
                // Mode 4 and any other unmatched mode forward the item without changing the seek
                // range.
                controller.callback?.let { it.onSubItemClick(data, itemKey) }
            }
        }
    }
}
