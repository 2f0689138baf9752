/*
 * Runs one makeup-panel action on a MakeupBottomSheet, chosen by the option number given at
 * construction: 0 and 1 switch the pattern and colour tabs, 2 cancels and 3 applies the current
 * edit, and 4 to 8 plus the else branch open foundation, lips, eyelashes, eyeballs, liner and
 * eyebrow. The tool branches set the fragment's selectedItem (all except foundation) and the
 * shared ColorPalette.selectedStyle. The tab branches read selectedItem to choose a style 1 or
 * style 2 adapter, so a tool must be opened before the tabs have an effect. Cancel and apply end
 * the fragment's drawer and pass selectedItem to the callback with false or true.
 */
package app.editor

import android.util.Log
import android.view.View
import app.rating.ColorPalette
import com.garreza.cute.cam.R

/**
 * Holds no state of its own; every field it changes lives on the fragment or in ColorPalette, so a
 * fresh instance per button behaves the same as a reused one.
 */
class MakeupOptionClickListener(
    private val fragment: MakeupBottomSheet,
    private val option: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (option) {
            // Pattern tab: highlights the pattern card in pink and loads style 1 for the current
            // item. For eyeballs the adapter is reloaded but selectedStyle is left unchanged. An
            // item that matches none of the four cases only gets the tab colours.
            0 -> {
                fragment.apply {
                    binding.patterCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.pink))
                    binding.colorCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.white))
                    binding.patternTv.setTextColor(resources.getColor(R.color.white))
                    binding.colorTv.setTextColor(resources.getColor(R.color.black))

                    when(selectedItem){
                        ColorPalette.liner -> {
                            setLinerAdapter(ColorPalette.linerStyle1)
                            ColorPalette.selectedStyle = ColorPalette.linerStyle1
                        }
                        ColorPalette.eyebrow -> {
                            setBrowAdapter(ColorPalette.eyebrowStyle1)
                            ColorPalette.selectedStyle = ColorPalette.eyebrowStyle1
                        }
                        ColorPalette.eyeballs -> {
                            setEyeballAdapter(ColorPalette.eyeballs)
                        }
                        ColorPalette.eyelashes -> {
                            setEyelashAdapter(ColorPalette.eyelashesStyle1)
                            ColorPalette.selectedStyle = ColorPalette.eyelashesStyle1
                        }
                    }
                }
            }
            // Colour tab: the mirror of option 0 with style 2. Eyeballs has no second style, so
            // only the tab colours change. For example, with selectedItem set to eyebrow,
            // selectedStyle becomes eyebrowStyle2 and the brow adapter is rebuilt with it.
            1 -> {
                fragment.apply {
                    binding.colorCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.pink))
                    binding.patterCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.white))
                    binding.colorTv.setTextColor(resources.getColor(R.color.white))
                    binding.patternTv.setTextColor(resources.getColor(R.color.black))

                    when(selectedItem){
                        ColorPalette.liner -> {
                            setLinerAdapter(ColorPalette.linerStyle2)
                            ColorPalette.selectedStyle = ColorPalette.linerStyle2
                        }
                        ColorPalette.eyebrow -> {
                            setBrowAdapter(ColorPalette.eyebrowStyle2)
                            ColorPalette.selectedStyle = ColorPalette.eyebrowStyle2
                        }
                        ColorPalette.eyeballs -> {
                        }
                        ColorPalette.eyelashes -> {
                            setEyelashAdapter(ColorPalette.eyelashesStyle2)
                            ColorPalette.selectedStyle = ColorPalette.eyelashesStyle2
                        }
                    }
                }
            }
            // Cancel: tells the callback to drop the edit for selectedItem by passing false. When
            // showBottomBar is true only the overlays are cleared and the drawer is finished
            // further down; otherwise the drawer ends here, both seek rows hide and the panel
            // closes. Either way the tabs return to pattern-selected.
            2 -> {
                fragment.apply {
                    callback.onItemSelected(selectedItem, false)
                    setIconImages()
                    if (showBottomBar) {
                        callback.clearOverlays()
                    } else {
                        drawer?.finish(false)
                        drawer =null
                        binding.colorSeek.visibility = View.GONE
                        binding.seekview.visibility = View.GONE
                        callback.setPanelVisible(false)
                    }
                    // On the else path drawer is already null by now, so this logs null.
                    Log.e("TAG", "onViewCreated: " + drawer)

                    // Finishes with false after the callback has run; on the else path this finds
                    // drawer null and does nothing.
                    drawer?.finish(false)
                    drawer = null
                    binding.patterCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.pink))
                    binding.colorCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.white))
                    binding.patternTv.setTextColor(resources.getColor(R.color.white))
                    binding.colorTv.setTextColor(resources.getColor(R.color.black))
                }
            }
            // Apply: hides the colour seek bar at once and, unlike cancel, hides the panel on both
            // showBottomBar paths; seekview stays visible when showBottomBar is true.
            3 -> {
                fragment.apply {
                    binding.colorSeek.visibility = View.GONE
                    // The drawer is finished with true on both paths; when showBottomBar is false
                    // the call below finds it already dropped. It goes first, so the overlays that
                    // onItemSelected captures lie over its colour.
                    drawer?.finish(true)
                    drawer = null
                    callback.onItemSelected(selectedItem, true)
                    setIconImages()
                    if (showBottomBar) {
                        callback.clearOverlays()
                    } else {
                        drawer?.finish(true)
                        drawer =null
                        binding.colorSeek.visibility = View.GONE
                        binding.seekview.visibility = View.GONE
                    }

                    binding.patterCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.pink))
                    binding.colorCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.white))
                    binding.patternTv.setTextColor(resources.getColor(R.color.white))
                    binding.colorTv.setTextColor(resources.getColor(R.color.black))

                    callback.setPanelVisible(false)
                }
            }

            // Foundation: hides the pattern and colour tabs, shows the panel and builds a
            // MaskDrawer over the current bitmap. It leaves selectedItem unchanged and does not
            // call setSeekRange, so a later apply or cancel still uses the previously selected
            // item, and the seek range stays where the last tool set it.
            4 -> {
                fragment.apply {
                    binding.patterColorLn.visibility = View.GONE
                    callback.setPanelVisible(true)
                    currentType = ColorPalette.foundation
                    showControls()
                    setIconImages()
                    setColorAdapter(currentType)
                    binding.colorSeek.visibility = View.VISIBLE
                    binding.typeTv.text = getText(R.string.s_foundation)
                    binding.foundationIv.setImageResource(R.drawable.makeup_foundation_sl)
                    // bitmap must be non-null here or the !! throws. colorItems needs at least one
                    // entry after the setColorAdapter call above, since the name of its first item
                    // is passed to the drawer.
                    drawer = MaskDrawer(
                        bitmap!!, editActivity, photoView,
                        binding.colorSeek, cardView, colorItems[0].itemName, 35
                    )
                    // Called a second time, now that drawer holds the new MaskDrawer.
                    setColorAdapter(currentType)
                    callback.onItemClick(currentType)
                    binding.colorRcy.visibility = View.VISIBLE
                    binding.seekview.visibility = View.VISIBLE
                }
            }

            // Lips: sets both selectedItem and currentType to lips, keeps the panel visible and
            // passes lipsItem to the callback rather than lips. The pattern and colour tabs stay
            // hidden, so options 0 and 1 cannot be tapped while lips is open.
            5 -> {
                fragment.apply {
                    setSeekRange(140, 70)
                    binding.patterColorLn.visibility = View.GONE
                    setIconImages()
                    showControls()
                    callback.setPanelVisible(true)
                    binding.colorSeek.visibility = View.VISIBLE
                    binding.typeTv.text = getText(R.string.s_lips)
                    // Set after setIconImages, so this highlighted icon is the last image written
                    // to lipsIv.
                    binding.lipsIv.setImageResource(R.drawable.makeup_lip_sl)

                    currentType = ColorPalette.lips
                    setColorAdapter(currentType)
                    callback.onItemClick(ColorPalette.lipsItem)
                    selectedItem = currentType
                    binding.colorRcy.visibility = View.VISIBLE
                    binding.seekview.visibility = View.VISIBLE
                }
            }

            // Eyelashes: shows the tabs reset to pattern, starts at eyelashesStyle1 and hides the
            // panel; it shares setSeekRange(50, 25) with liner.
            6 -> {
                fragment.apply {
                    setSeekRange(50, 25)
                    binding.colorSeek.visibility = View.VISIBLE
                    binding.patterColorLn.visibility = View.VISIBLE
                    binding.patterCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.pink))
                    binding.colorCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.white))
                    binding.patternTv.setTextColor(resources.getColor(R.color.white))
                    binding.colorTv.setTextColor(resources.getColor(R.color.black))
                    setIconImages()
                    showControls()

                    ColorPalette.selectedStyle = ColorPalette.eyelashesStyle1
                    selectedItem = ColorPalette.eyelashes
                    binding.typeTv.text = getText(R.string.s_eyelashes)
                    binding.eyelashedIv.setImageResource(R.drawable.makeup_eyelashes_sl)

                    setEyelashAdapter(ColorPalette.eyelashesStyle1)
                    callback.onItemClick(ColorPalette.eyelashesStyle1)
                    binding.colorRcy.visibility = View.VISIBLE
                    binding.seekview.visibility = View.VISIBLE
                    callback.setPanelVisible(false)
                }
            }

            // Eyeballs: selectedStyle and selectedItem both become ColorPalette.eyeballs, and the
            // tabs are hidden even though their colours are still reset. There is no setSeekRange
            // call, so the range from the previous tool remains.
            7 -> {
                fragment.apply {
                    binding.colorSeek.visibility = View.VISIBLE
                    ColorPalette.selectedStyle = ColorPalette.eyeballs
                    selectedItem = ColorPalette.eyeballs
                    binding.patterColorLn.visibility = View.GONE
                    binding.patterCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.pink))
                    binding.colorCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.white))
                    binding.patternTv.setTextColor(resources.getColor(R.color.white))
                    binding.colorTv.setTextColor(resources.getColor(R.color.black))
                    setIconImages()
                    showControls()
                    binding.typeTv.text = getText(R.string.s_eyeballs)
                    binding.eyesIv.setImageResource(R.drawable.makeup_eye_sl)
                    setEyeballAdapter(ColorPalette.eyeballs)
                    callback.onItemClick(ColorPalette.eyeballs)

                    binding.colorRcy.visibility = View.VISIBLE
                    binding.seekview.visibility = View.VISIBLE
                    callback.setPanelVisible(false)
                }
            }

            // Liner: the same steps as eyelashes with linerStyle1, but the callback gets
            // ColorPalette.liner, the item itself, where eyelashes and eyebrow pass their style 1
            // value.
            8 -> {
                fragment.apply {
                    setSeekRange(50, 25)
                    binding.colorSeek.visibility = View.VISIBLE
                    ColorPalette.selectedStyle = ColorPalette.linerStyle1
                    selectedItem = ColorPalette.liner
                    binding.patterColorLn.visibility = View.VISIBLE
                    binding.patterCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.pink))
                    binding.colorCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.white))
                    binding.patternTv.setTextColor(resources.getColor(R.color.white))
                    binding.colorTv.setTextColor(resources.getColor(R.color.black))

                    setIconImages()
                    showControls()
                    binding.typeTv.text = getText(R.string.s_liner)
                    binding.eylinerIv.setImageResource(R.drawable.makeup_liner_sl)
                    setLinerAdapter(ColorPalette.linerStyle1)
                    callback.onItemClick(ColorPalette.liner)

                    binding.colorRcy.visibility = View.VISIBLE
                    binding.seekview.visibility = View.VISIBLE
                    callback.setPanelVisible(false)

                }

            }

            else -> {
                // Any option not matched above, including 9 or a negative number, opens eyebrow
                // with setSeekRange(15, 0) and eyebrowStyle1.
                fragment.apply {
                    setSeekRange(15, 0)
                    binding.colorSeek.visibility = View.VISIBLE
                    ColorPalette.selectedStyle = ColorPalette.eyebrowStyle1
                    selectedItem = ColorPalette.eyebrow
                    binding.patterColorLn.visibility = View.VISIBLE
                    binding.patterCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.pink))
                    binding.colorCard.setCardBackgroundColor(requireContext().resources.getColor(R.color.white))
                    binding.patternTv.setTextColor(resources.getColor(R.color.white))
                    binding.colorTv.setTextColor(resources.getColor(R.color.black))
                    setIconImages()
                    showControls()
                    binding.typeTv.text = getText(R.string.s_eyebrow)
                    binding.eyebrowIv.setImageResource(R.drawable.makeup_eyebrow_sl)

                    setBrowAdapter(ColorPalette.eyebrowStyle1)
                    callback.onItemClick(ColorPalette.eyebrowStyle1)
                    binding.colorRcy.visibility = View.VISIBLE
                    binding.seekview.visibility = View.VISIBLE
                    callback.setPanelVisible(false)

                }
            }
        }
    }
}
