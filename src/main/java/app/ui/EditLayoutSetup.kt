/*
 * Runs one of three setup steps of the photo editor on an EditActivity, chosen by a branch code.
 * Branch 1 decodes the image at imageUri into currentBitmap. The last branch needs that bitmap: it
 * closes the editor when the bitmap is null, and otherwise scales it to 40% of the screen height
 * and keeps it as both currentBitmap and scaledBitmap. It then opens the editing fragment that
 * editType names, fits scaledBitmap into maxWidth by maxHeight, shows it in photoView and posts a
 * delayed ScreenTask. Branch 0 sizes the frame, content, overlay, drawing and mask views to
 * photoView's laid-out size. All state lives in the activity's fields and views.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.EditActivity
import task.ScreenTask
import detection.FaceContourDetector
import kotlinx.coroutines.CoroutineScope
import task.UiAction
import app.editor.BodyFragment
import app.editor.EffectFragment
import app.editor.HairColorFragment
import app.editor.ImageTouchListener
import app.editor.RetouchFragment

class EditLayoutSetup(
    private val activity: EditActivity,
    private val branch: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        when (this.branch) {
            0 -> {
                val editActivity = this.activity
                // Nothing is resized on an activity that is already finishing or destroyed.
                if (!editActivity.isFinishing && !editActivity.isDestroyed) {
                    if (!editActivity.isFaceDetected) {
                        Toast.makeText(editActivity, "No Face Detected", Toast.LENGTH_LONG).show()
                        editActivity.finish()
                    }

                    // These are photoView's laid-out pixel sizes, which are 0 before its first
                    // layout. Every view below is given this same size so the layers line up with
                    // the photo.
                    val layoutHeight = editActivity.binding.photoView.height
                    val layoutWidth = editActivity.binding.photoView.width

                    val layoutParams = editActivity.binding.imageFrame.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = layoutHeight
                    layoutParams.width = layoutWidth
                    // contentLayout gets new RelativeLayout params. The other views keep their
                    // FrameLayout params with only width and height changed.
                    editActivity.binding.contentLayout.layoutParams = RelativeLayout.LayoutParams(layoutWidth, layoutHeight)
                    val layoutParams1 = (editActivity.binding.overlayView.layoutParams as FrameLayout.LayoutParams).apply {
                        height = layoutHeight
                        width = layoutWidth
                    }
                    val layoutParams2 = (editActivity.binding.drawingView.layoutParams as FrameLayout.LayoutParams).apply {
                        height = layoutHeight
                        width = layoutWidth
                    }
                    editActivity.binding.overlayView.layoutParams = layoutParams1
                    editActivity.binding.drawingView.layoutParams = layoutParams2

                    val layoutParams3 = (editActivity.binding.maskView.layoutParams as FrameLayout.LayoutParams).apply {
                        height = layoutHeight
                        width = layoutWidth
                    }
                    Log.e("TAG", "onGlobalLayout: eeeee$layoutHeight")
                    Log.e("TAG", "onGlobalLayout:ddddfdfdf $layoutWidth")
                    editActivity.binding.maskView.layoutParams = layoutParams3
                }
            }

            1 -> {
                val editActivity = this.activity
                // If anything throws, bmp stays null and currentBitmap becomes null. decodeStream
                // also gives null for data it cannot decode.
                val uri = Uri.parse(editActivity.imageUri)
                var bmp: Bitmap? = null
                try {
                    val inputStream = editActivity.getContentResolver().openInputStream(uri)
                    bmp = BitmapFactory.decodeStream(inputStream)
                    inputStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The last branch reads this field, so the editor can open only after this decode
                // has run.
                editActivity.currentBitmap = bmp
                Log.e("TAG", "onCreate:ssssss ${editActivity.currentBitmap}")
            }

            else -> {
                val editActivity = this.activity
                // A photo that could not be opened or decoded closes the editor.
                if (editActivity.currentBitmap == null) {
                    Toast.makeText(editActivity, "Image could not be opened", Toast.LENGTH_SHORT).show()
                    editActivity.finish()
                    return
                }
                val bitmap = editActivity.currentBitmap!!
                // The working copy is 40% of the screen height, with the width taken from the
                // bitmap's aspect ratio. With a 2000 px screen and a 3000x4000 bitmap, the height
                // is 800 and the width 800*0.75 = 600.
                val targetHeight = (editActivity.getResources().displayMetrics.heightPixels * 0.4).toInt()
                val targetWidth = (targetHeight * (bitmap.getWidth().toFloat() / bitmap.getHeight())).toInt()
                // filter=true asks for bilinear filtering, giving a smoother downscale.
                val createScaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
                editActivity.currentBitmap = createScaledBitmap
                // Both fields hold the same bitmap here. Later steps replace currentBitmap only.
                editActivity.scaledBitmap = createScaledBitmap
                Log.e("TAG", "setMaindata: ${editActivity.editType}")
                // editType picks the tool. An unknown type, or filter without a bitmap, opens no
                // fragment, but the photo is still fitted and shown below.
                if (editActivity.editType == "gallery") {
                    Log.e("TAG", "setMaindata: ksksksksks")
                    // Only for gallery is an exception from startMakeup caught and logged. For
                    // makeup it propagates.
                    try {
                        editActivity.startMakeup()
                    } catch (e2: Exception) {
                        Log.e("TAG", "setMaindata:${e2.message} ")
                    }
                } else if (editActivity.editType == "makeup") {
                    editActivity.startMakeup()
                } else if (editActivity.editType == "hair") {
                    // Each tool fragment gets a Bundle with a param entry and replaces whatever is
                    // in frame_add_frag. commitAllowingStateLoss lets the transaction run even
                    // after the activity state is saved, at the cost of losing it if that state is
                    // restored.
                    val hairColorFragment = HairColorFragment()
                    val bundle = Bundle()
                    bundle.putString("param", "")
                    hairColorFragment.setArguments(bundle)
                    hairColorFragment.colorListener = EditFragmentCallback(editActivity, 1)
                    val transaction = editActivity.supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frame_add_frag, hairColorFragment)
                    transaction.commitAllowingStateLoss()
                    val bitmap2 = editActivity.currentBitmap
                    if (bitmap2 != null) {
                        val photoView = editActivity.binding.photoView
                        val cardView = editActivity.binding.cardView
                        // The fragment receives the 40%-height bitmap, not the fitted copy made
                        // further down. It also gets the photo and card views, and buttonsVisible
                        // starts false.
                        hairColorFragment.bitmap = bitmap2
                        hairColorFragment.editActivity = editActivity
                        hairColorFragment.cardView = cardView
                        hairColorFragment.photoView = photoView
                        hairColorFragment.buttonsVisible = false
                    }
                } else if (editActivity.editType == "touchup") {
                    // Touch-up and filter hide the card view, while body shows it.
                    editActivity.binding.cardView.setVisibility(View.INVISIBLE)
                    Log.e("TAG", "setMaindata: slslslsls")
                    if (editActivity.currentBitmap != null) {
                        val retouchFragment = RetouchFragment()
                        val bundle2 = Bundle()
                        bundle2.putString("param", "")
                        retouchFragment.setArguments(bundle2)
                        retouchFragment.retouchDoneCancle = BitmapCallback(editActivity)
                        val bitmap2 = editActivity.currentBitmap!!
                        val cardView = editActivity.binding.cardView
                        val photoView = editActivity.binding.photoView
                        retouchFragment.bitmap = bitmap2
                        retouchFragment.cardView = cardView
                        retouchFragment.photoView = photoView
                        retouchFragment.buttonsVisible = false
                        // The same bitmap is given as both the working and the original bitmap, so
                        // the fragment starts with the two equal.
                        retouchFragment.originalBitmap = bitmap2
                        val transaction = editActivity.supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.frame_add_frag, retouchFragment)
                        transaction.commitAllowingStateLoss()
                    }
                } else if (editActivity.editType == "body") {
                    Log.e("TAG", "setMaindata: slslslsls")
                    if (editActivity.currentBitmap != null) {
                        editActivity.binding.cardView.setVisibility(View.VISIBLE)
                        val bodyFragment = BodyFragment()
                        val bundle3 = Bundle()
                        bundle3.putString("param", "")
                        bodyFragment.setArguments(bundle3)
                        val cardView = editActivity.binding.cardView
                        val photoView = editActivity.binding.photoView
                        val callback = EditVisibilityHandler(editActivity)
                        bodyFragment.editActivity = editActivity
                        bodyFragment.cardView = cardView
                        bodyFragment.photoView = photoView
                        bodyFragment.closeAndApply = callback
                        val transaction = editActivity.supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.frame_add_frag, bodyFragment)
                        transaction.commitAllowingStateLoss()
                    }
                } else if (editActivity.editType == "filter" && editActivity.currentBitmap != null) {
                    val effectFragment = EffectFragment()
                    val bundle4 = Bundle()
                    bundle4.putString("param", "")
                    effectFragment.setArguments(bundle4)
                    Log.e("TAG", "setMaindata: slslslsls")
                    editActivity.binding.cardView.setVisibility(View.INVISIBLE)
                    val bitmap2 = editActivity.currentBitmap!!
                    val cardView = editActivity.binding.cardView
                    val photoView = editActivity.binding.photoView
                    effectFragment.bitmap = bitmap2
                    effectFragment.photoView = photoView
                    effectFragment.previewBitmap = bitmap2
                    effectFragment.hasPendingImage = true
                    // Touches on the card view go to an ImageTouchListener that holds the photo
                    // view, this fragment and the same bitmap the fragment edits.
                    cardView.setOnTouchListener(ImageTouchListener(photoView, effectFragment, bitmap2))
                    val transaction = editActivity.supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.frame_add_frag, effectFragment)
                    transaction.commitAllowingStateLoss()
                }

                // Fitting starts from scaledBitmap, the 40%-height copy, and its result ends up in
                // currentBitmap and in rl_main's size.
                var bitmap3 = editActivity.scaledBitmap
                if (bitmap3 != null) {
                    var layoutWidth = bitmap3.getWidth()
                    var layoutHeight = bitmap3.getHeight()
                    val maxWidth = editActivity.maxWidth
                    val maxHeight = editActivity.maxHeight
                    // Fit the bitmap into the available width and height, keeping its aspect ratio
                    if (layoutWidth > layoutHeight) {
                        if (layoutHeight <= maxHeight) {
                            if (layoutWidth > maxWidth) {
                                layoutHeight = layoutHeight * maxWidth / layoutWidth
                                layoutWidth = maxWidth
                            } else if (layoutHeight < maxHeight) {
                                layoutHeight = layoutHeight * maxWidth / layoutWidth
                                layoutWidth = maxWidth
                            }
                        } else {
                            // Too tall: the height becomes maxHeight and the width shrinks by the
                            // same factor, so 1500x1600 with maxHeight 1200 gives 1125x1200.
                            layoutWidth = layoutWidth * maxHeight / layoutHeight
                            layoutHeight = maxHeight
                        }
                    } else if (layoutHeight <= maxHeight) {
                        if (layoutWidth > maxWidth) {
                            layoutHeight = layoutHeight * maxWidth / layoutWidth
                            layoutWidth = maxWidth
                        } else if (layoutHeight < maxHeight) {
                            layoutHeight = layoutHeight * maxWidth / layoutWidth
                            layoutWidth = maxWidth
                        }
                    } else {
                        // Too tall: the height becomes maxHeight and the width shrinks by the same
                        // factor, so 600x1500 with maxHeight 1200 gives 480x1200.
                        layoutWidth = layoutWidth * maxHeight / layoutHeight
                        layoutHeight = maxHeight
                    }
                    // Widening to maxWidth can make a bitmap taller than the area: it then fits
                    // the height instead.
                    if (layoutHeight > maxHeight) {
                        layoutWidth = layoutWidth * maxHeight / layoutHeight
                        layoutHeight = maxHeight
                    }
                    // createScaledBitmap throws IllegalArgumentException for a size of 0 or less.
                    // That happens when maxWidth or maxHeight is 0, or when integer division
                    // rounds down to 0. In that case the unscaled bitmap is kept, though rl_main
                    // still gets the computed size.
                    if (layoutWidth > 0 && layoutHeight > 0) {
                        bitmap3 = Bitmap.createScaledBitmap(bitmap3, layoutWidth, layoutHeight, false)
                    }
                    val relativeLayout = editActivity.findViewById<RelativeLayout>(R.id.rl_main)!!
                    // rl_main's params are changed in place, and a UiAction built with the layout
                    // and 9 is then posted to the UI thread.
                    relativeLayout.getLayoutParams().width = layoutWidth
                    relativeLayout.getLayoutParams().height = layoutHeight
                    Log.e("TAG", "setRatio:aaaaaaa1111 $layoutWidth")
                    Log.e("TAG", "setRatio:aaaaaaa2222 $layoutHeight")
                    editActivity.runOnUiThread(UiAction(relativeLayout, 9))
                }
                // From here on, photoView shows the fitted bitmap, and the delayed task below
                // receives that same object.
                editActivity.currentBitmap = bitmap3
                val inputPhoto = bitmap3!!
                Log.e("TAG", "loadContoursData: sllslsl")
                editActivity.binding.photoView.setImageBitmap(editActivity.currentBitmap)
                val drawable = editActivity.binding.photoView.getDrawable()
                // The photo view is resized to its drawable's intrinsic size, so the view follows
                // the bitmap just set rather than keeping its earlier size.
                if (drawable != null) {
                    val width2 = drawable.getIntrinsicWidth()
                    val height2 = drawable.getIntrinsicHeight()
                    Log.e("TAG", "loadContoursData:hight " + editActivity.binding.photoView.height)
                    Log.e("TAG", "loadContoursData:width " + editActivity.binding.photoView.width)
                    Log.e("TAG", "loadContoursData:intrinsicWidth $width2")
                    Log.e("TAG", "loadContoursData:intrinsicHeight $height2")
                    editActivity.binding.photoView.setAdjustViewBounds(true)
                    editActivity.binding.photoView.getLayoutParams().width = width2
                    editActivity.binding.photoView.getLayoutParams().height = height2
                    editActivity.binding.photoView.requestLayout()
                }
                editActivity.binding.photoView.setVisibility(View.VISIBLE)
                // findViewById with !! throws NullPointerException if any of these frames is
                // missing from the inflated layout.
                editActivity.findViewById<FrameLayout>(R.id.frame_eyeliner)!!.setVisibility(View.VISIBLE)
                editActivity.findViewById<FrameLayout>(R.id.frame_eyelashes)!!.setVisibility(View.VISIBLE)
                editActivity.findViewById<FrameLayout>(R.id.frame_eyebrow)!!.setVisibility(View.VISIBLE)
                editActivity.binding.overlayView.setVisibility(View.VISIBLE)
                val contourData = FaceContourDetector()
                // The ScreenTask runs on the main looper 200 ms later, not within this call. It
                // gets the fitted bitmap, a new FaceContourDetector and the activity.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(ScreenTask(inputPhoto, contourData, editActivity, 24), 200)
                editActivity.binding.photoView.setImageBitmap(editActivity.currentBitmap)
            }
        }
    }
}
