/*
 * Turns a tap on one of the body panel's buttons into either ending the active edit tool or
 * building a new one over the photo. Every branch works on state held by the panel fragment: its
 * helper field is the active tool, and the edit activity's toolCloseListener is pointed at the
 * same object so both sides reach one tool. A tool branch sets up the panel's buttons and seek
 * bar, then builds the tool's overlay views, working bitmaps and listeners, and stores the tool as
 * the helper last. The height, waist and hips branches also rewire the seek bar, the card's touch
 * listener and the photo view's bitmap to the tool they build.
 */
package app.editor

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SelectableAdapter
import app.edit.tool.CropBarController
import app.edit.tool.DrawTool
import app.edit.tool.EditSeekListener
import app.edit.tool.MeshWarpTool
import app.edit.tool.StickerTouchHandler
import app.touch.TouchListener
import app.work.DispatchRunnable
import com.garreza.cute.cam.R

/**
 * Click handler for the body panel buttons. toolId picks the action: 0 is done, 1 is close, 2
 * height, 3 waist, 4 paint skin, 5 remold, and anything else hips. Each tool branch finishes the
 * current helper with (2, false) before building its own.
 */
class BodyToolClickListener(
    @JvmField val panel: BodyFragment,
    @JvmField val toolId: Int
) : View.OnClickListener {

    /**
     * Click callbacks run on the main thread, and the remold branch relies on this when it creates
     * its Handler.
     */
    override fun onClick(view: View) {
        when (toolId) {
            // Done: the active tool keeps its result and the edited image is shown
            0 -> {
                val fragment = panel
                fragment.setupBodyIcons()
                // The seek bar is hidden whether or not a tool was active.
                fragment.binding.bodySeek.setVisibility(View.GONE)
                fragment.helper?.let {
                    // Done finishes with (0, true) and close with (1, false). In both cases
                    // helper is cleared, so a later tool click finds nothing to finish.
                    it.onToolClosed(0, true)
                    fragment.helper = null
                    // The overlay is hidden only when a helper existed; with no helper it stays as
                    // it was.
                    fragment.closeAndApply.setOverlayVisible(false)
                }

                // Checked through the backing field, so the edited image is shown only when a
                // photo view is attached.
                if (fragment._photoView != null) {
                    // Replaces the tool's working bitmap, which may be a padded or copied bitmap,
                    // with the activity's current bitmap.
                    fragment.photoView.setImageBitmap(fragment.editActivity.currentBitmap)
                }
                return
            }

            // Close: the active tool drops its result
            1 -> {
                val fragment = panel
                fragment.setupBodyIcons()
                fragment.binding.bodySeek.setVisibility(View.GONE)
                fragment.helper?.let {
                    // Unlike done, the photo view is not reset here, so whatever onToolClosed(1,
                    // false) leaves in it stays shown.
                    it.onToolClosed(1, false)
                    fragment.helper = null
                    fragment.closeAndApply.setOverlayVisible(false)
                }
                return
            }

            // Height tool
            2 -> {
                val fragment = panel
                fragment.setupBodyIcons()
                // Shows the close and done buttons, the tool title and the divider line for an
                // active tool.
                fragment.binding.closeIv.setVisibility(View.VISIBLE)
                fragment.binding.type.setVisibility(View.VISIBLE)
                fragment.binding.doneIv.setVisibility(View.VISIBLE)
                fragment.binding.line.setVisibility(View.VISIBLE)
                // The previous helper is told to close with code 2 but is not cleared here; if the
                // build below is skipped, it remains the helper.
                fragment.helper?.let {
                    it.onToolClosed(2, false)
                }

                fragment.closeAndApply.setOverlayVisible(true)
                fragment.binding.bodySeek.setVisibility(View.VISIBLE)
                fragment.resetSeekBars(80, 40)
                // Set after setupBodyIcons, so that call cannot replace this selected drawable
                // afterwards.
                fragment.binding.heightIv.setImageResource(R.drawable.body_small_hight_sl)

                // When the binding is null, nothing is built and helper and toolCloseListener are left as
                // they were.
                if (fragment._binding != null) {
                    val bitmap = fragment.editActivity.currentBitmap
                    val editActivity = fragment.editActivity
                    val photoView = fragment.photoView
                    val seekBar = fragment.binding.bodySeek
                    val card = fragment.cardView
                    val cropTool = CropBarController()
                    val listener = EditSeekListener(cropTool, 0)
                    // Pixel size of one dp, rounded: a density of 2.75 gives 3. It sets the 2-dp
                    // line thickness and the mask's 1-dp top margin.
                    val dp = Math.round(Resources.getSystem().displayMetrics.density)

                    // Each height session starts with an empty history. resultBitmap keeps the
                    // unmodified current bitmap, which is drawn into the taller canvas below.
                    cropTool.history = ArrayList<Any>()
                    cropTool.resultBitmap = bitmap
                    cropTool.editActivity = editActivity
                    cropTool.photoView = photoView
                    cropTool.seekBar = seekBar
                    cropTool.frameLayout = editActivity.findViewById<FrameLayout>(R.id.main_frameView)

                    // The working bitmap is 10% taller, the original is centred vertically in it
                    val newHeight = Math.round(cropTool.resultBitmap.getHeight().toFloat() * 1.1f)
                    // Integer division rounds the margin down: a 1000-px image gives newHeight
                    // 1100 and margin 50, while a 1005-px one gives 1106 and margin 50, leaving 51
                    // px below the image.
                    cropTool.margin = (newHeight - cropTool.resultBitmap.getHeight()) / 2

                    val containerParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    cropTool.containerLayout = ConstraintLayout(editActivity)
                    cropTool.containerLayout.setLayoutParams(containerParams)
                    cropTool.containerLayout.setBackgroundColor(Color.TRANSPARENT)
                    // Fixed ids let the constraint params below reference these siblings through
                    // getId().
                    cropTool.containerLayout.setId(10)

                    val topLine = FrameLayout(editActivity)
                    topLine.setId(4)
                    topLine.setBackgroundColor(
                        ContextCompat.getColor(editActivity.getApplicationContext(), R.color.gradient_2)
                    )

                    // The bottom line and bottom arrow get no id, since no other view is
                    // constrained to them.
                    val bottomLine = FrameLayout(editActivity)
                    bottomLine.setBackgroundColor(
                        ContextCompat.getColor(editActivity.getApplicationContext(), R.color.gradient_2)
                    )

                    cropTool.bandMask = ImageView(editActivity)
                    cropTool.bandMask.setImageResource(R.drawable.height_red_mask)
                    cropTool.bandMask.setId(13)
                    // The mask stays hidden but keeps its size, and the lines
                    // and arrows are constrained against that size.
                    cropTool.bandMask.visibility = View.INVISIBLE

                    val topArrow = ImageView(editActivity)
                    topArrow.setImageResource(R.drawable.iv_body_vertical_1)
                    topArrow.setId(3)

                    val bottomArrow = ImageView(editActivity)
                    bottomArrow.setImageResource(R.drawable.iv_body_vertical_1)

                    // Add order sets drawing order inside the container: the mask first, then the
                    // lines, with the arrows on top.
                    cropTool.containerLayout.addView(cropTool.bandMask)
                    cropTool.containerLayout.addView(topLine)
                    cropTool.containerLayout.addView(bottomLine)
                    cropTool.containerLayout.addView(topArrow)
                    cropTool.containerLayout.addView(bottomArrow)

                    // The top line runs from the container's left edge to the mask's right edge
                    // and is centred vertically on the top arrow, so it sits translationOffset
                    // below the container's top.
                    val topLineParams = ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, dp * 2)
                    topLineParams.leftToLeft = PARENT_ID
                    topLineParams.topToTop = topArrow.getId()
                    topLineParams.rightToRight = cropTool.bandMask.getId()
                    topLineParams.bottomToBottom = topArrow.getId()
                    topLine.setLayoutParams(topLineParams)

                    // The mask hangs one dp below the top line's top, so the band it outlines
                    // starts just under the line.
                    val maskParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    maskParams.leftToLeft = PARENT_ID
                    maskParams.topToTop = topLine.getId()
                    maskParams.topMargin = dp
                    cropTool.bandMask.setLayoutParams(maskParams)

                    // Binding both top and bottom to the mask's bottom centres this 2-dp line on
                    // the mask's lower edge.
                    val bottomLineParams = ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, dp * 2)
                    bottomLineParams.leftToLeft = PARENT_ID
                    bottomLineParams.topToBottom = cropTool.bandMask.getId()
                    bottomLineParams.bottomToBottom = cropTool.bandMask.getId()
                    bottomLineParams.rightToRight = cropTool.bandMask.getId()
                    bottomLine.setLayoutParams(bottomLineParams)

                    // Binding both left and right to the mask's right edge centres the arrow
                    // horizontally on that edge, at the container's top.
                    val topArrowParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    topArrowParams.topToTop = PARENT_ID
                    topArrowParams.rightToRight = cropTool.bandMask.getId()
                    topArrowParams.leftToRight = cropTool.bandMask.getId()
                    topArrow.setLayoutParams(topArrowParams)

                    // The bottom arrow is centred on the mask's bottom-right corner, at the same
                    // edge as the bottom line.
                    val bottomArrowParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    bottomArrowParams.topToBottom = cropTool.bandMask.getId()
                    bottomArrowParams.bottomToBottom = cropTool.bandMask.getId()
                    bottomArrowParams.rightToRight = cropTool.bandMask.getId()
                    bottomArrowParams.leftToRight = cropTool.bandMask.getId()
                    bottomArrow.setLayoutParams(bottomArrowParams)

                    // E.g. a 60 × 40 arrow drawable gives translationOffset 20 and arrowHalfWidth 30.
                    cropTool.translationOffset = topArrow.getDrawable().getIntrinsicHeight() / 2
                    cropTool.arrowHalfWidth = topArrow.getDrawable().getIntrinsicWidth() / 2
                    // Index 1 puts the overlay just above the frame's first child.
                    cropTool.frameLayout.addView(cropTool.containerLayout, 1)

                    // The panel's height is read from the photo view now, so it is 0 if the view
                    // has not been laid out yet.
                    val panelLayout = LinearLayout(editActivity)
                    cropTool.panelLayout = panelLayout
                    panelLayout.setLayoutParams(
                        ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, photoView.getHeight())
                    )
                    // The panel starts invisible and gets its width below, once the image's
                    // screen span is known.
                    cropTool.panelLayout.setGravity(Gravity.CENTER_VERTICAL)
                    cropTool.panelLayout.setOrientation(LinearLayout.VERTICAL)

                    // One params object is shared by all three strips. Each strip fills the
                    // panel's width and, with adjustViewBounds, takes the height its bitmap's
                    // aspect ratio gives.
                    val linearParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    cropTool.upperStripView = ImageView(editActivity)
                    cropTool.upperStripView.setLayoutParams(linearParams)
                    cropTool.upperStripView.setAdjustViewBounds(true)

                    cropTool.bandView = ImageView(editActivity)
                    cropTool.bandView.setLayoutParams(linearParams)
                    cropTool.bandView.setAdjustViewBounds(true)

                    cropTool.lowerStripView = ImageView(editActivity)
                    cropTool.lowerStripView.setLayoutParams(linearParams)
                    cropTool.lowerStripView.setAdjustViewBounds(true)

                    // Add order fixes the vertical stacking: upper strip, band, lower strip.
                    cropTool.panelLayout.addView(cropTool.upperStripView)
                    cropTool.panelLayout.addView(cropTool.bandView)
                    cropTool.panelLayout.addView(cropTool.lowerStripView)
                    // Inserted at index 1, the panel pushes the overlay container to index 2, so
                    // the lines and arrows draw over the panel.
                    cropTool.frameLayout.addView(cropTool.panelLayout, 1)
                    cropTool.panelLayout.setVisibility(View.INVISIBLE)

                    val width = cropTool.resultBitmap.getWidth()
                    val config = Bitmap.Config.ARGB_8888
                    // Same width as the original and 10% taller. A new ARGB_8888 bitmap starts
                    // fully transparent, so the bands above and below the image stay clear.
                    cropTool.sourceBitmap = Bitmap.createBitmap(width, newHeight, config)

                    // Canvas throws on an immutable bitmap. A mutable copy replaces the original,
                    // which is recycled to release its pixels.
                    if (!cropTool.sourceBitmap.isMutable()) {
                        val mutableCopy = cropTool.sourceBitmap.copy(config, true)
                        cropTool.sourceBitmap.recycle()
                        cropTool.sourceBitmap = mutableCopy
                    }

                    val canvasBitmap = cropTool.sourceBitmap
                    cropTool.canvas = Canvas(canvasBitmap)
                    // Draws the image starting at y = margin; in the 1000-px example, rows 50 to
                    // 1049 hold the image and 50 transparent rows lie on each side.
                    cropTool.canvas.drawBitmap(cropTool.resultBitmap, 0f, cropTool.margin.toFloat(), null)

                    // cropBitmap is a separate mutable copy of the padded image, so later drawing
                    // on sourceBitmap does not change it.
                    cropTool.cropBitmap = cropTool.sourceBitmap.copy(config, true)
                    // Card touches now go to the new tool, replacing any listener an earlier tool
                    // set.
                    card.setOnTouchListener(TouchListener(cropTool, 1))
                    // Progress is zeroed before this tool's listener is attached, so only a
                    // listener left by an earlier tool, if any, sees the reset; seekProgress is
                    // set to match.
                    seekBar.setProgress(0)
                    seekBar.setProgress(0)
                    cropTool.seekProgress = 0
                    seekBar.setOnSeekBarChangeListener(listener)

                    photoView.setImageBitmap(cropTool.sourceBitmap)
                    // From here on, one-finger touches on the photo view go to the tool, in bitmap
                    // pixels.
                    photoView.getAttacher().touchListener = cropTool
                    // Half an arrow width of padding on each side narrows the image's drawing
                    // area, leaving room for the arrows centred on the mask's right edge. update()
                    // then recomputes the attacher for the new padding.
                    photoView.setPadding(cropTool.arrowHalfWidth, 0, cropTool.arrowHalfWidth, 0)
                    photoView.getAttacher().update()

                    // The mask and the panel take the width between the values mapX gives for
                    // bitmap x = 0 and x = width.
                    val startX = photoView.getAttacher().mapX(0.0f)
                    val endX = photoView.getAttacher().mapX(cropTool.resultBitmap.getWidth().toFloat())
                    cropTool.bandMask.getLayoutParams().width = (endX - startX).toInt()

                    val originalHeight = cropTool.resultBitmap.getHeight().toFloat()
                    val scaledHeight = (photoView.getMinimumScale() * originalHeight).toInt()
                    // Uses the original image height, not the padded one: 1000 px at a minimum
                    // scale of 0.5 gives 500, which is capped at 300.
                    val maskHeight = Math.min(300, scaledHeight)
                    cropTool.bandMask.getLayoutParams().height = maskHeight

                    // Scales half the arrow height by the minimum scale: 20 at scale 0.5 gives 40.
                    cropTool.handleSlop = (cropTool.translationOffset / photoView.getMinimumScale()).toInt()
                    val maskHeightF = maskHeight.toFloat()
                    val bitmapHeight = cropTool.sourceBitmap.getHeight().toFloat()
                    // Centres the band in the padded bitmap: 300 on screen at scale 0.5 is 600
                    // bitmap rows, and (1100 − 600) / 2 = 250 places it at rows 250 to 850.
                    cropTool.offsetY = (((bitmapHeight - maskHeightF / photoView.getMinimumScale()) / 2.0f)).toInt()
                    cropTool.cropHeight = (maskHeightF / photoView.getMinimumScale()).toInt()

                    val viewHeight = photoView.getHeight().toFloat()
                    val sourceHeight = cropTool.sourceBitmap.getHeight().toFloat()
                    // Top of the padded bitmap when it is centred vertically at minimum scale: an
                    // 800-px view showing 1100 × 0.5 = 550 px gives 125.
                    cropTool.baseTranslationY = (viewHeight - (photoView.getMinimumScale() * sourceHeight)) / 2.0f

                    cropTool.containerLayout.setTranslationX(startX)
                    // Moves the overlay so the top line's centre lands on bitmap row offsetY: 125
                    // + 0.5 × 250 − 20 = 230 for the container top, with the line's centre 20 px
                    // lower at 250.
                    cropTool.containerLayout.setTranslationY(
                        cropTool.baseTranslationY +
                            photoView.getMinimumScale() * cropTool.offsetY.toFloat() -
                            cropTool.translationOffset.toFloat()
                    )

                    // The panel starts at the same x as the overlay; panelEndX repeats the earlier
                    // mapX call, so the panel and the mask get the same width.
                    cropTool.panelLayout.setTranslationX(startX)
                    val panelEndX = photoView.getAttacher().mapX(cropTool.resultBitmap.getWidth().toFloat())
                    cropTool.panelLayout.getLayoutParams().width = (panelEndX - startX).toInt()

                    // Stored last, once the views and bitmaps are set up; the activity's
                    // toolCloseListener then points at the same tool.
                    fragment.helper = cropTool
                    fragment.editActivity.toolCloseListener = fragment.helper
                }

                // The title is set even when the binding check skipped the build.
                fragment.binding.type.setText(fragment.resources.getString(R.string.s_height))
                return
            }

            // Waist tool
            3 -> {
                val fragment = panel
                // Unlike the height branch, this branch closes the previous tool before
                // setupBodyIcons runs.
                fragment.helper?.onToolClosed(2, false)
                fragment.setupBodyIcons()
                fragment.binding.closeIv.setVisibility(View.VISIBLE)
                fragment.binding.type.setVisibility(View.VISIBLE)
                fragment.binding.doneIv.setVisibility(View.VISIBLE)
                fragment.binding.line.setVisibility(View.VISIBLE)
                fragment.closeAndApply.setOverlayVisible(true)
                fragment.binding.bodySeek.setVisibility(View.VISIBLE)
                fragment.binding.wastIv.setImageResource(R.drawable.body_small_waist_sl)
                fragment.resetSeekBars(80, 40)

                val bitmap = fragment.editActivity.currentBitmap
                val editActivity = fragment.editActivity
                val photoView = fragment.photoView
                val seekBar = fragment.binding.bodySeek
                val card = fragment.cardView
                // The same handler class serves the hips branch with argument 0 and seek listener
                // mode 1; here they are 1 and 5.
                val waistTool = StickerTouchHandler(1)
                val listener = EditSeekListener(waistTool, 5)

                waistTool.history = ArrayList<Any>()
                waistTool.imageMatrixValues = FloatArray(9)
                // sourceBitmap keeps the activity's bitmap; the editable copy made further down
                // goes into resultBitmap.
                waistTool.sourceBitmap = bitmap
                waistTool.editActivity = editActivity
                waistTool.photoView = photoView
                waistTool.seekBar = seekBar
                waistTool.overlayFrame = editActivity.findViewById<FrameLayout>(R.id.main_frameView)
                waistTool.stickerLayout = ConstraintLayout(editActivity)

                waistTool.cornerHandle = ImageView(editActivity).apply {
                    setId(14)
                    setImageResource(R.drawable.up_icon)
                }
                waistTool.leftHandle = ImageView(editActivity).apply {
                    setId(8)
                    setImageResource(R.drawable.down_icon)
                }
                waistTool.rightHandle = ImageView(editActivity).apply {
                    setId(11)
                    setImageResource(R.drawable.left_icon)
                }
                waistTool.bottomHandle = ImageView(editActivity).apply {
                    setId(12)
                    setImageResource(R.drawable.right_icon)
                }
                waistTool.topHandle = ImageView(editActivity).apply {
                    setId(9)
                    setImageResource(R.drawable.stretch_icon)
                }

                val midLineA = FrameLayout(editActivity).apply {
                    setId(6)
                    setBackgroundResource(R.drawable.right_line2)
                }
                val midLineB = FrameLayout(editActivity).apply {
                    setId(7)
                    setBackgroundResource(R.drawable.left_line2)
                }
                val contentSpace = FrameLayout(editActivity).apply {
                    setId(1)
                }

                // Frame size comes from the handle drawables: a corner handle 48 px tall and a
                // right handle 40 px wide give a 120 × 192 frame, and lastIndex also gets 192.
                val handleHeight = waistTool.cornerHandle.getDrawable().getIntrinsicHeight()
                waistTool.lastIndex = handleHeight * 4
                val frameWidth = waistTool.rightHandle.getDrawable().getIntrinsicWidth() * 3
                waistTool.boundWidth = frameWidth
                val frameHeight = handleHeight * 4

                // topHandle sits at the frame's centre.
                waistTool.topHandle.let {
                    val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    lp.leftToLeft = PARENT_ID
                    lp.rightToRight = PARENT_ID
                    lp.topToTop = PARENT_ID
                    lp.bottomToBottom = PARENT_ID
                    it.setLayoutParams(lp)
                }
                // cornerHandle is pinned top centre; leftHandle below is pinned bottom centre.
                waistTool.cornerHandle.let {
                    val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    lp.leftToLeft = PARENT_ID
                    lp.rightToRight = PARENT_ID
                    lp.topToTop = PARENT_ID
                    it.setLayoutParams(lp)
                }
                waistTool.leftHandle.let {
                    val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    lp.leftToLeft = PARENT_ID
                    lp.rightToRight = PARENT_ID
                    lp.bottomToBottom = PARENT_ID
                    it.setLayoutParams(lp)
                }
                // Binding both left and right to midLineA's right edge centres rightHandle on that
                // edge, halfway down contentSpace.
                waistTool.rightHandle.let {
                    val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    lp.leftToRight = midLineA.getId()
                    lp.rightToRight = midLineA.getId()
                    lp.topToTop = contentSpace.getId()
                    lp.bottomToBottom = contentSpace.getId()
                    it.setLayoutParams(lp)
                }
                // bottomHandle is centred on midLineB's left edge in the same way.
                waistTool.bottomHandle.let {
                    val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    lp.leftToLeft = midLineB.getId()
                    lp.rightToLeft = midLineB.getId()
                    lp.topToTop = contentSpace.getId()
                    lp.bottomToBottom = contentSpace.getId()
                    it.setLayoutParams(lp)
                }
                // Half-handle margins make contentSpace run from the middle of the top handle to
                // the middle of the bottom one: 24 px in from each end for a 48-px handle.
                contentSpace.let {
                    val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, MATCH_CONSTRAINT)
                    lp.leftToLeft = PARENT_ID
                    lp.rightToRight = PARENT_ID
                    lp.topToTop = PARENT_ID
                    lp.bottomToBottom = PARENT_ID
                    lp.bottomMargin = handleHeight / 2
                    lp.topMargin = handleHeight / 2
                    it.setLayoutParams(lp)
                }
                // With no horizontal constraint, midLineA stays at the frame's left edge; midLineB
                // is pinned to the right.
                midLineA.let {
                    val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, MATCH_CONSTRAINT)
                    lp.topToTop = contentSpace.getId()
                    lp.bottomToBottom = contentSpace.getId()
                    it.setLayoutParams(lp)
                }
                midLineB.let {
                    val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, MATCH_CONSTRAINT)
                    lp.topToTop = contentSpace.getId()
                    lp.bottomToBottom = contentSpace.getId()
                    lp.rightToRight = PARENT_ID
                    it.setLayoutParams(lp)
                }

                // Add order sets drawing order: the lines and contentSpace first, the handles over
                // them, and topHandle last so it is on top.
                waistTool.stickerLayout.addView(midLineA)
                waistTool.stickerLayout.addView(midLineB)
                waistTool.stickerLayout.addView(contentSpace)
                waistTool.stickerLayout.addView(waistTool.cornerHandle)
                waistTool.stickerLayout.addView(waistTool.bottomHandle)
                waistTool.stickerLayout.addView(waistTool.leftHandle)
                waistTool.stickerLayout.addView(waistTool.rightHandle)
                waistTool.stickerLayout.addView(waistTool.topHandle)

                // In the example this gives a 120 × 192 frame, whose size is read back below to
                // centre it.
                val finalParams = ConstraintLayout.LayoutParams(frameWidth, frameHeight)
                waistTool.stickerLayout.setLayoutParams(finalParams)
                waistTool.overlayFrame.addView(waistTool.stickerLayout, 1)
                // minHeight takes the photo view's width and boundHeight its height; both are 0 if
                // the view has not been laid out yet.
                waistTool.minHeight = photoView.getWidth()
                waistTool.boundHeight = photoView.getHeight()
                // Centres the frame in the photo view: a 1080 × 1500 view and the 120 × 192 frame
                // give translations 480 and 654.
                waistTool.stickerLayout.setTranslationX(
                    (waistTool.minHeight - finalParams.width) / 2.0f
                )
                waistTool.stickerLayout.setTranslationY(
                    (waistTool.boundHeight - finalParams.height) / 2.0f
                )

                // A single listener object serves all five handles.
                waistTool.cornerHandle.setOnTouchListener(waistTool)
                waistTool.leftHandle.setOnTouchListener(waistTool)
                waistTool.rightHandle.setOnTouchListener(waistTool)
                waistTool.bottomHandle.setOnTouchListener(waistTool)
                waistTool.topHandle.setOnTouchListener(waistTool)

                // currentBitmap must not be null here, or !! throws. The copy is mutable, as the
                // Canvas needs.
                waistTool.resultBitmap = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
                val canvasBitmap = waistTool.resultBitmap
                waistTool.drawCanvas = Canvas(canvasBitmap)

                // Card touches now go to the waist tool, replacing the previous tool's listener.
                card.setOnTouchListener(TouchListener(waistTool, 6))
                seekBar.setProgress(0)
                seekBar.setProgress(0)
                seekBar.setOnSeekBarChangeListener(listener)

                photoView.setImageDrawable(null)
                photoView.setImageBitmap(waistTool.resultBitmap)

                fragment.helper = waistTool
                fragment.editActivity.toolCloseListener = fragment.helper
                fragment.binding.type.setText(fragment.resources.getString(R.string.s_waist))
                return
            }

            // Paint skin tool
            4 -> {
                val fragment = panel
                val context = fragment.requireActivity()
                // The dialog shows whenever the showpaindialog flag in this preferences file is
                // true, which is the default when the key is absent. Nothing in this branch
                // changes the flag.
                val prefs = context.getSharedPreferences("beautypluse", Context.MODE_PRIVATE)
                if (prefs.getBoolean("showpaindialog", true)) {
                    val dialogOwner = fragment.requireActivity()
                    val dialog = Dialog(dialogOwner, R.style.full_screen_dialog)
                    dialog.setContentView(R.layout.drawdialog)
                    // !! throws if the dialog layout has no btn_done; tapping that button only
                    // dismisses the dialog.
                    dialog.findViewById<TextView>(R.id.btn_done)!!
                        .setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }

                // The tool is set up right after show(), without waiting for the dialog to be
                // dismissed.
                fragment.helper?.onToolClosed(2, false)
                fragment.setupBodyIcons()
                fragment.binding.closeIv.setVisibility(View.VISIBLE)
                fragment.binding.type.setVisibility(View.VISIBLE)
                fragment.binding.doneIv.setVisibility(View.VISIBLE)
                fragment.closeAndApply.setOverlayVisible(true)
                fragment.binding.bodySeek.setVisibility(View.VISIBLE)
                // Of the branches here, only this one shows the colour tools.
                fragment.binding.painColorTools.setVisibility(View.VISIBLE)
                fragment.binding.line.setVisibility(View.VISIBLE)

                val paintList = fragment.binding.colorRcy
                val listContext = fragment.requireContext()
                // A new horizontal layout manager and a new adapter are attached on every
                // paint-skin click.
                val lm = LinearLayoutManager(listContext, LinearLayoutManager.HORIZONTAL, false)
                paintList.setLayoutManager(lm)

                val adapterContext = fragment.requireContext()
                val adapter = SelectableAdapter(adapterContext)
                fragment.binding.colorRcy.setAdapter(adapter)
                fragment.binding.paintSkinIv.setImageResource(R.drawable.body_small_paint_skin_sl)

                val bitmap = fragment.editActivity.currentBitmap
                val editActivity = fragment.editActivity
                val photoView = fragment.photoView
                val colorList = fragment.binding.colorRcy
                val seekBar = fragment.binding.bodySeek
                val seekPanel = fragment.binding.seekview
                val card = fragment.cardView
                val brushPanel = fragment.binding.earserLl
                val brushToggle = fragment.binding.earserIv

                // Unlike the other tools, all views and the adapter go into DrawTool's
                // constructor. This branch has no binding null check and does no further seek bar
                // setup.
                fragment.helper = DrawTool(bitmap, editActivity, photoView, colorList, seekBar, seekPanel, card, brushPanel, brushToggle, adapter, 1)
                fragment.editActivity.toolCloseListener = fragment.helper
                fragment.binding.type.setText(fragment.resources.getString(R.string.s_paint_skin))
                return
            }

            // Remold tool
            5 -> {
                val fragment = panel
                fragment.helper?.onToolClosed(2, false)
                fragment.setupBodyIcons()
                fragment.binding.closeIv.setVisibility(View.VISIBLE)
                fragment.binding.type.setVisibility(View.VISIBLE)
                fragment.binding.doneIv.setVisibility(View.VISIBLE)
                fragment.closeAndApply.setOverlayVisible(true)
                fragment.binding.bodySeek.setVisibility(View.VISIBLE)
                fragment.binding.line.setVisibility(View.VISIBLE)
                fragment.binding.remondIv.setImageResource(R.drawable.body_small_remold_sl)

                if (fragment._binding != null) {
                    val bitmap = fragment.editActivity.currentBitmap
                    val activity = fragment.editActivity
                    val photoView = fragment.photoView
                    val seekBar = fragment.binding.bodySeek
                    val card = fragment.cardView
                    val meshTool = MeshWarpTool()
                    // historyIndex starts at -1 alongside the new empty history.
                    meshTool.historyIndex = -1
                    meshTool.history = ArrayList<Any>()
                    meshTool.ownerPanel = EditSeekListener(meshTool, 2)
                    meshTool.sourceBitmap = bitmap
                    meshTool.activity = activity
                    meshTool.photoView = photoView
                    meshTool.card = card
                    meshTool.seekBar = seekBar
                    // Handler() binds to the looper of the thread running onClick, the main
                    // thread, so anything the setup thread posts to it runs back there.
                    val handler = Handler()
                    val setupRunnable = DispatchRunnable(meshTool, false, handler, 1)
                    // The setup thread starts, and the tool becomes the helper straight away,
                    // without waiting for that thread to finish.
                    Thread(setupRunnable).start()
                    fragment.helper = meshTool
                }

                // This is a second binding check; when the first one skipped the build, the
                // activity's listener is left unchanged.
                if (fragment._binding != null) {
                    fragment.editActivity.toolCloseListener = fragment.helper
                }
                fragment.binding.type.setText(fragment.resources.getString(R.string.s_remold))
                return
            }

            // Hips tool
            else -> {
                val fragment = panel
                fragment.helper?.onToolClosed(2, false)
                fragment.setupBodyIcons()
                fragment.binding.closeIv.setVisibility(View.VISIBLE)
                fragment.binding.type.setVisibility(View.VISIBLE)
                fragment.binding.doneIv.setVisibility(View.VISIBLE)
                fragment.closeAndApply.setOverlayVisible(true)
                fragment.binding.bodySeek.setVisibility(View.VISIBLE)
                fragment.binding.line.setVisibility(View.VISIBLE)
                fragment.binding.hipsIv.setImageResource(R.drawable.body_small_hips_sl)

                if (fragment._binding != null) {
                    val bitmap = fragment.editActivity.currentBitmap
                    val editActivity = fragment.editActivity
                    val photoView = fragment.photoView
                    val seekBar = fragment.binding.bodySeek
                    val card = fragment.cardView

                    val hips = StickerTouchHandler(0)
                    val listener = EditSeekListener(hips, 1)

                    hips.history = ArrayList<Any>()
                    hips.imageMatrixValues = FloatArray(9)
                    // drawBitmap keeps the activity's bitmap and the editable copy goes into
                    // sourceBitmap, the opposite field use from the waist branch.
                    hips.drawBitmap = bitmap
                    hips.editActivity = editActivity
                    hips.photoView = photoView
                    hips.seekBar = seekBar
                    hips.overlayFrame = editActivity.findViewById<FrameLayout>(R.id.main_frameView)
                    hips.stickerLayout = ConstraintLayout(editActivity)

                    // The waist branch's ids appear on different fields here: 11 goes to topHandle
                    // and 9 to rightHandle.
                    hips.cornerHandle = ImageView(editActivity).apply {
                        setId(14)
                        setImageResource(R.drawable.iv_up_arrow)
                    }
                    hips.leftHandle = ImageView(editActivity).apply {
                        setId(8)
                        setImageResource(R.drawable.iv_down_arraow)
                    }
                    hips.topHandle = ImageView(editActivity).apply {
                        setId(11)
                        setImageResource(R.drawable.iv_left_arrow)
                    }
                    hips.bottomHandle = ImageView(editActivity).apply {
                        setId(12)
                        setImageResource(R.drawable.iv_right_arrow)
                    }
                    hips.rightHandle = ImageView(editActivity).apply {
                        setId(9)
                        setImageResource(R.drawable.testing)
                    }

                    val contentSpace = FrameLayout(editActivity).apply {
                        setId(1)
                        setBackgroundResource(R.drawable.iv_center_line)
                    }
                    val gapZone = FrameLayout(editActivity).apply {
                        setBackgroundResource(R.drawable.iv_hips_center_horizontal)
                    }
                    val midLeft = FrameLayout(editActivity).apply {
                        setId(6)
                        setBackgroundResource(R.drawable.iv_hips_left_line)
                    }
                    val midRight = FrameLayout(editActivity).apply {
                        setId(7)
                        setBackgroundResource(R.drawable.iv_hips_right_line)
                    }

                    // minHeight is four handle heights and minSize four topHandle widths: a
                    // 50-px-tall handle and a 45-px-wide topHandle give 200 and 180.
                    val handleHeight = hips.cornerHandle.getDrawable().getIntrinsicHeight()
                    val frameHeight = handleHeight * 4
                    hips.minHeight = frameHeight
                    hips.minSize = hips.topHandle.getDrawable().getIntrinsicWidth() * 4

                    // The centre piece's width comes from the frame height and its height from the
                    // frame width: 200 / 2.5 = 80 and 180 / 2.5 = 72.
                    val centerWidth = Math.round(hips.minHeight / 2.5f)
                    val centerHeight = Math.round(hips.minSize / 2.5f)

                    // rightHandle is the sized centre piece, placed at the frame's middle.
                    hips.rightHandle.let {
                        val lp = ConstraintLayout.LayoutParams(centerWidth, centerHeight)
                        lp.leftToLeft = PARENT_ID
                        lp.rightToRight = PARENT_ID
                        lp.topToTop = PARENT_ID
                        lp.bottomToBottom = PARENT_ID
                        it.setLayoutParams(lp)
                    }
                    hips.cornerHandle.let {
                        val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                        lp.leftToLeft = PARENT_ID
                        lp.rightToRight = PARENT_ID
                        lp.topToTop = PARENT_ID
                        it.setLayoutParams(lp)
                    }
                    hips.leftHandle.let {
                        val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                        lp.leftToLeft = PARENT_ID
                        lp.rightToRight = PARENT_ID
                        lp.bottomToBottom = PARENT_ID
                        it.setLayoutParams(lp)
                    }
                    // topHandle has only vertical constraints, so it sits at the left edge halfway
                    // down; bottomHandle mirrors it on the right.
                    hips.topHandle.let {
                        val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                        lp.topToTop = PARENT_ID
                        lp.bottomToBottom = PARENT_ID
                        it.setLayoutParams(lp)
                    }
                    hips.bottomHandle.let {
                        val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                        lp.rightToRight = PARENT_ID
                        lp.topToTop = PARENT_ID
                        lp.bottomToBottom = PARENT_ID
                        it.setLayoutParams(lp)
                    }
                    contentSpace.let {
                        val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, MATCH_CONSTRAINT)
                        lp.leftToLeft = PARENT_ID
                        lp.rightToRight = PARENT_ID
                        lp.topToTop = PARENT_ID
                        lp.bottomToBottom = PARENT_ID
                        lp.bottomMargin = handleHeight / 2
                        lp.topMargin = handleHeight / 2
                        it.setLayoutParams(lp)
                    }
                    midLeft.let {
                        val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, MATCH_CONSTRAINT)
                        lp.topToTop = contentSpace.getId()
                        lp.bottomToBottom = contentSpace.getId()
                        it.setLayoutParams(lp)
                    }
                    midRight.let {
                        val lp = ConstraintLayout.LayoutParams(WRAP_CONTENT, MATCH_CONSTRAINT)
                        lp.topToTop = contentSpace.getId()
                        lp.bottomToBottom = contentSpace.getId()
                        lp.rightToRight = PARENT_ID
                        it.setLayoutParams(lp)
                    }
                    // gapZone spans the full frame width across the frame's vertical middle.
                    gapZone.let {
                        val lp = ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, WRAP_CONTENT)
                        lp.topToTop = PARENT_ID
                        lp.bottomToBottom = PARENT_ID
                        lp.leftToLeft = PARENT_ID
                        lp.rightToRight = PARENT_ID
                        it.setLayoutParams(lp)
                    }

                    // rightHandle is added last, so it draws over the other handles.
                    hips.stickerLayout.addView(midLeft)
                    hips.stickerLayout.addView(midRight)
                    hips.stickerLayout.addView(contentSpace)
                    hips.stickerLayout.addView(gapZone)
                    hips.stickerLayout.addView(hips.cornerHandle)
                    hips.stickerLayout.addView(hips.bottomHandle)
                    hips.stickerLayout.addView(hips.leftHandle)
                    hips.stickerLayout.addView(hips.topHandle)
                    hips.stickerLayout.addView(hips.rightHandle)

                    // Width is minSize and height is minHeight: 180 × 200 in the example.
                    val frameParams = FrameLayout.LayoutParams(hips.minSize, hips.minHeight)
                    hips.stickerLayout.setLayoutParams(frameParams)
                    hips.overlayFrame.addView(hips.stickerLayout, 1)

                    hips.boundWidth = photoView.getWidth()
                    hips.boundHeight = photoView.getHeight()

                    // A 1080 × 1500 view centres that frame at translations 450 and 650.
                    hips.stickerLayout.setTranslationX(
                        (hips.boundWidth - frameParams.width) / 2.0f
                    )
                    hips.stickerLayout.setTranslationY(
                        (hips.boundHeight - frameParams.height) / 2.0f
                    )

                    hips.cornerHandle.setOnTouchListener(hips)
                    hips.leftHandle.setOnTouchListener(hips)
                    hips.topHandle.setOnTouchListener(hips)
                    hips.bottomHandle.setOnTouchListener(hips)
                    hips.rightHandle.setOnTouchListener(hips)

                    // currentBitmap must not be null here, or !! throws. The mutable copy is what
                    // drawCanvas draws on and what the photo view shows.
                    hips.sourceBitmap = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
                    val canvasBitmap = hips.sourceBitmap
                    hips.drawCanvas = Canvas(canvasBitmap)

                    // Card touches now go to the hips tool, replacing the previous tool's
                    // listener.
                    card.setOnTouchListener(TouchListener(hips, 2))
                    seekBar.setProgress(0)
                    seekBar.setProgress(0)
                    seekBar.setOnSeekBarChangeListener(listener)

                    photoView.setImageBitmap(hips.sourceBitmap)
                    fragment.helper = hips
                    fragment.editActivity.toolCloseListener = fragment.helper
                }

                // The title is set even when the binding check skipped the build.
                fragment.binding.type.setText(fragment.resources.getString(R.string.s_hips))
                return
            }
        }
    }
}
