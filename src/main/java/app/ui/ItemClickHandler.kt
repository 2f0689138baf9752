/*
 * Routes taps on the edit screen's feature tabs and sub-item lists to the EditActivity it wraps.
 * It keeps no state of its own: it reads and writes that activity's views, landmark point arrays
 * and style fields directly. onItemClick builds or re-shows the overlay for a chosen feature; for
 * eyeballs and eyebrows it sizes and places bitmaps from face landmarks. onSubItemClick stores the
 * picked icon or colour on the activity and calls the matching apply method. onItemSelected and
 * clearOverlays take overlays down, and in the non-gallery path they first flatten the editor
 * layout into the current bitmap.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.rating.ColorPalette
import app.rating.EditTags
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.EditActivity
import com.garreza.cute.cam.model.FaceData
import androidx.core.content.ContextCompat
import imaging.BitmapUtils
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import zoom.AttacherZoomTask

/**
 * Holds only the activity reference, and every method changes that activity's views, so calls
 * belong on the UI thread. The eyeball and eyebrow paths force-unwrap landmark points, so those
 * arrays must already be filled.
 */
class ItemClickHandler(val activity: EditActivity) {

    /**
     * Shows the control panel and clears the eyeball layer, then branches on the type. Most
     * comparisons with ColorPalette keys ignore case; the outline check uses exact equality.
     */
    fun onItemClick(type: String) {
        val leftTouchListener = activity.leftEyeballTouchListener
        val rightTouchListener = activity.rightEyeballTouchListener

        activity.binding.controlPanel.visibility=View.VISIBLE
        // Any type except exactly "Eyes" or "makeup_eyeballColor" (case-sensitive equals) animates
        // the photo back to its base scale. Those two keep the current zoom.
        if(!type.equals("Eyes") && !type.equals("makeup_eyeballColor")) {
            Log.e("TAG", "onItemClick:ddddd$type")

            // animate the photo back to its base scale around the current display centre
            val attacher = activity.binding.photoView.getAttacher()
            val displayRect = attacher.displayRect()
            // With no display rectangle, no zoom-back is posted.
            displayRect?.let {
                // Posting puts the zoom task on the image view's message queue. It runs from the
                // current scale to baseScale, pivoting on the rectangle centre.
                attacher.imageView.post(
                    AttacherZoomTask(
                        attacher,
                        attacher.currentScale(),
                        attacher.baseScale,
                        displayRect.centerX(),
                        displayRect.centerY()
                    )
                )
            }
        }
        activity.binding

        // Every click empties the eyeball layer and drops both container references. The eyeball
        // branch then builds fresh containers, and the other branches leave no eyeballs on screen.
        activity.binding.eyeballLayer.removeAllViews()
        activity.leftEyeballContainer = null
        activity.rightEyeballContainer = null

        // If both accent views exist, they are shown again at alpha 225 of 255. If either is
        // missing, addAccent creates them.
        if (type.equals(ColorPalette.accentStyle, true)) {
            // !== compares references; reuse needs both views present.
            if (activity.firstAccentView!==null && activity.secondAccentView!==null) {
                activity.secondAccentView!!.imageAlpha = 225
                activity.firstAccentView?.imageAlpha = 225
            }
             else {
                activity.addAccent()
            }
        }
        else if(type.equals(ColorPalette.eyeball, true))
        {   if (activity.leftEyeballContainer!=null && activity.rightEyeballContainer!=null)
            {   activity.leftEyeballContainer!!.setOnTouchListener(leftTouchListener)
                activity.rightEyeballContainer!!.setOnTouchListener(rightTouchListener)
            }

                // Each eye centre takes x as the midpoint of contour points 0 and 8, and y as the
                // midpoint of points 4 and 12. For example, x values 100 and 140 with y values 60
                // and 80 give (120, 70).
                val x = (activity.rightEyePoints[0]!!.x + activity.rightEyePoints[8]!!.x) / 2
                val y1 = (activity.rightEyePoints[4]!!.y + activity.rightEyePoints[12]!!.y) / 2

                var x2 = (activity.leftEyePoints[0]!!.x + activity.leftEyePoints[8]!!.x) / 2
                var y2 = (activity.leftEyePoints[4]!!.y + activity.leftEyePoints[12]!!.y) / 2

                // focusPoints[1] is the pivot for the zoom and for the delayed MatrixUpdater at
                // the end of this branch.
                val converteX = activity.focusPoints[1]!!.x
                val converteY = activity.focusPoints[1]!!.y
                Log.e("DBNgSVXHcGSXchgxv", converteX.toString() + ":")

                // Eyeball diameter is the Euclidean distance between left-eye points 4 and 12,
                // truncated to Int; a 12 by 16 offset gives 20. A zero result would make
                // createScaledBitmap throw, because bitmap sides must be positive.
                activity.leftEyeballSize = Math.sqrt(
                    (activity.leftEyePoints[4]!!.x - activity.leftEyePoints[12]!!.x).toDouble().pow(2.0) +
                            (activity.leftEyePoints[4]!!.y - activity.leftEyePoints[12]!!.y).toDouble().pow(2.0)
                ).toInt()

                val pMid2 = PointF(x2, y2)

                // One decoded icon is scaled separately for each eye, so both eyeballs share a
                // source but get their own sizes.
                val bm =
                    BitmapFactory.decodeResource(activity.resources, activity.eyeballIcon)
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // The left eyeball bitmap is square, with leftEyeballSize on both sides.
                val back2 = Bitmap.createScaledBitmap(bm, activity.leftEyeballSize, activity.leftEyeballSize, true)

                activity.leftEyeballImage = ImageView(activity)
                activity.leftEyeballImage!!.setImageBitmap(back2)
                activity.leftEyeballHolder = LinearLayout(activity)
                activity.leftEyeballHolder!!.setLayoutParams(lp)


                // The face span that sizes the offsets is the distance between face points 35 and
                // 18.
                val p26=activity.facePoints[35]
                val p24=activity.facePoints[18]
                val p29=activity.facePoints[27]
                val p28=activity.facePoints[8]


                // These are squared distances; the square roots follow.
                val eyebroww= (p26!!.x - p24!!.x).toDouble().pow(2.0) +
                        (p26.y - p24.y).toDouble().pow(2.0)
                val eyebroowwW= (p29!!.x - p28!!.x).toDouble().pow(2.0) +
                        (p29.y - p28.y).toDouble().pow(2.0)

                val eyebrowww=Math.sqrt(eyebroww)
                val eyebroowwWW=Math.sqrt(eyebroowwW)

                Log.e("SIIIIIIIIIXIIXIIX","::$eyebrowww"+"::$eyebroowwWW")

                // Offsets scale linearly with the span. A span of 740 gives 25, 20 and 10; a span
                // of 370 gives 12, 10 and 5 after truncation.
                val targetWidth: Int = (eyebrowww * 25 / 740).toInt()
                val targetheight: Int = (eyebrowww * 20 / 740).toInt()
                val targetframe: Int = (eyebrowww * 10 / 740).toInt()



                // Each eye's views nest innermost first: the image sits in a ring with 1 px
                // margins, then a holder, then a frame with a stroked background, then a container
                // that is translated and takes touches.
                activity.leftEyeballRing = LinearLayout(activity)
                val window = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window.setMargins(1, 1, 1, 1)

                activity.leftEyeballRing!!.setLayoutParams(window)
                activity.leftEyeballRing!!.addView(activity.leftEyeballImage)
                activity.leftEyeballHolder!!.addView(activity.leftEyeballRing)
                activity.leftEyeballFrame = LinearLayout(activity)

                val window2 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The frame gets 99 px margins on each side, and the frame and holder chain sits
                // inside those.
                window2.setMargins(99, 99, 99, 99)

                activity.leftEyeballFrame!!.setLayoutParams(window2)
                activity.leftEyeballFrame!!.setPadding(3, 3, 3, 3)
                activity.leftEyeballFrame!!.addView(activity.leftEyeballHolder)

                // mutate() gives this frame its own drawable state, so the stroke does not change
                // other users of eyeball_back1. The cast needs the resource to be a
                // GradientDrawable shape.
                val shape = activity.resources.getDrawable(R.drawable.eyeball_back1)
                val gradientDrawable = shape.mutate() as GradientDrawable
                gradientDrawable.setStroke(
                    2,
                    ContextCompat.getColor(activity, R.color.gradient_2)
                )
                activity.leftEyeballFrame!!.setBackground(gradientDrawable)

                activity.leftEyeballContainer = LinearLayout(activity)
                activity.leftEyeballContainer!!.setLayoutParams(
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // The container is shifted up and left of the eye centre by the offsets plus 100
                // px. For example, centre (300, 200) with targetheight 20 and targetWidth 25 gives
                // a translation of (180, 75).
                activity.leftEyeballContainer!!.setTranslationX(pMid2.x - (targetheight + 100))
                activity.leftEyeballContainer!!.setTranslationY(pMid2.y - (targetWidth + 100))
                activity.leftEyeballContainer!!.addView(activity.leftEyeballFrame)
                // The listener was read from the activity at method start, so drags go to whatever
                // listener the activity held then.
                activity.leftEyeballContainer!!.setOnTouchListener(leftTouchListener)

                // The right eyeball diameter uses the same formula on right-eye points 4 and 12.
                activity.rightEyeballSize =
                    Math.sqrt(
                        (activity.rightEyePoints[4]!!.x - activity.rightEyePoints[12]!!.x).toDouble().pow(2.0) +
                                (activity.rightEyePoints[4]!!.y - activity.rightEyePoints[12]!!.y).toDouble().pow(2.0)
                    ).toInt()
                val pMid= PointF(x, y1)

                // This is scaled from the same decoded bm as the left eyeball.
                val back1 = Bitmap.createScaledBitmap(bm, activity.rightEyeballSize, activity.rightEyeballSize, true)

                activity.rightEyeballImage = ImageView(activity)
                activity.rightEyeballImage!!.setImageBitmap(back1)

                val lp2 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )


                activity.rightEyeballHolder = LinearLayout(activity)
                activity.rightEyeballHolder!!.setLayoutParams(lp2)

                activity.rightEyeballRing = LinearLayout(activity)
                val window1 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window1.setMargins(1, 1, 1, 1)

                activity.rightEyeballRing!!.setLayoutParams(window1)
                activity.rightEyeballRing!!.addView(activity.rightEyeballImage)
                activity.rightEyeballHolder!!.addView(activity.rightEyeballRing)

                // A single drawable, with the eyeball colour as a 4 px stroke at alpha 150,
                // becomes the background of both rings. Later changes to it show on both eyes.
                // Color.parseColor throws IllegalArgumentException if eyeballColor is not a colour
                // string it accepts.
                val shapce = activity.resources.getDrawable(R.drawable.eyeball_back1)
                val gradientDrawab = shapce.mutate() as GradientDrawable
                gradientDrawab.setStroke(4, Color.parseColor(activity.eyeballColor))
                gradientDrawab.alpha =
                    150 // semi-transparent (range from 0 to 255)

                if (activity.leftEyeballRing != null)
                    activity.leftEyeballRing!!.setBackground(gradientDrawab)
                if (activity.rightEyeballRing != null)
                    activity.rightEyeballRing!!.setBackground(gradientDrawab)

                activity.rightEyeballFrame = LinearLayout(activity)

                val window2pre = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window2pre.setMargins(99, 99, 99, 99)

                activity.rightEyeballFrame!!.setLayoutParams(window2pre)
                activity.rightEyeballFrame!!.setPadding(3, 3, 3, 3)
                activity.rightEyeballFrame!!.addView(activity.rightEyeballHolder)

                // The right frame gets its own mutated copy with the same 2 px stroke as the left
                // frame.
                val shapcpre = activity.resources.getDrawable(R.drawable.eyeball_back1)
                val gradientDrawabpre = shapcpre.mutate() as GradientDrawable
                gradientDrawabpre.setStroke(
                    2,
                    ContextCompat.getColor(activity, R.color.gradient_2)
                )
                activity.rightEyeballFrame!!.setBackground(gradientDrawabpre)


                activity.rightEyeballContainer = LinearLayout(activity)
                activity.rightEyeballContainer!!.setLayoutParams(
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                // Horizontally, the right container uses targetframe where the left uses
                // targetheight; vertically, both use targetWidth.
                activity.rightEyeballContainer!!.setTranslationX(pMid.x - (targetframe + 100))
                activity.rightEyeballContainer!!.setTranslationY(pMid.y - (targetWidth + 100))
                activity.rightEyeballContainer!!.addView(activity.rightEyeballFrame)
                activity.rightEyeballContainer!!.setOnTouchListener(rightTouchListener)

                // The left container is added first, so it becomes child 0 and the right child 1.
                // This makes the childCount check below pass.
                activity.binding.eyeballLayer.addView(activity.leftEyeballContainer)
                activity.binding.eyeballLayer.addView(activity.rightEyeballContainer)

                // Eyeball images start half-see-through, at alpha 150 of 255.
                activity.leftEyeballImage!!.imageAlpha = 150
                activity.rightEyeballImage!!.imageAlpha = 150

                if (activity.binding.eyeballLayer.childCount != 0) {
                    // ColorPalette.eyeball is force-unwrapped here, so it must be non-null when
                    // this branch runs.
                    activity.applyEyeball(ColorPalette.eyeball!!)
                }
            // Zooms with animation to scale 1 around the focus point.
            activity.binding.photoView.attacher.zoomTo(1f, converteX, converteY, true)

            // Handler() binds to the calling thread's Looper, so MatrixUpdater runs on this thread
            // at least 100 ms later, using the same focus point.
            Handler().postDelayed(MatrixUpdater(activity,converteX,converteY), 100)



        }
        else {

            // The outline tab is matched by exact equality. Existing outline views return to alpha
            // 225; otherwise addOutline creates them.
            if (type == ColorPalette.outlineTab) {
                Log.e("TAG", "onItemClick:lki $type")
              if(activity.firstOutlineView!==null && activity.secondOutlineView!==null) {

                    activity.secondOutlineView!!.imageAlpha = 225
                    activity.firstOutlineView!!.imageAlpha = 225

                }
                else {
                    activity.addOutline()
                }

            }
            else if (type.equals(ColorPalette.eyebrow, true)) {
                // Photo view size is read first and applied to the editor layout at the end of
                // this branch, on both the re-show and build paths.
                val h = activity.binding.photoView.getHeight()
                val w = activity.binding.photoView.getWidth()
                // Records eyebrow as the selected tag in ColorPalette's shared state.
                ColorPalette.selectedTag = ColorPalette.eyebrow

                var bitimmm = activity.rightEyebrowView
                // If both brow views exist, only their alpha drops to 70. Otherwise both are built
                // anew below.
                if (activity.leftEyebrowView !==null && bitimmm!==null) {

                    bitimmm.imageAlpha =70
                    activity.leftEyebrowView!!.imageAlpha = 70
                }
                 else {

                    // This horizontal flip matrix (x scaled by -1) mirrors the right brow bitmap
                    // later.
                    val matrixx = Matrix()
                    matrixx.preScale(-1.0f, 1.0f)

                    // Brows go into the frame_eyebrow container; the !! throws if the layout lacks
                    // that id.
                    val v2 = activity.findViewById<FrameLayout>(R.id.frame_eyebrow)!!
                    activity.leftEyebrowView= ImageView(activity)
                     Log.e("TAG", "setNewEyeBrows: "+activity.leftEyebrowView)

                    val back1 =
                        BitmapFactory.decodeResource(activity.resources, activity.eyebrowIcon)
                    // The left eyebrow shows the brow icon, as the right one does.
                    var bitimageMa2 = back1
                    // The 20 by 10 bitmap only provides the fallback height, which is used when
                    // the icon width is not positive.
                    var lashFrameBitmap2 = Bitmap.createScaledBitmap(bitimageMa2, 20, 10, true)

                    // The left brow is anchored at leftEyebrowAnchors[0].
                    var pMid2 = PointF(
                        (activity.leftEyebrowAnchors[0]!!.x) ,
                        ((activity.leftEyebrowAnchors[0]!!.y) )
                    )

                    // Brow width is the distance between left-brow points 0 and 4.
                    activity.leftEyebrowWidth = Math.sqrt(
                        (activity.leftEyebrowPoints[0]!!.x - activity.leftEyebrowPoints[4]!!.x).toDouble().pow(2.0) +
                                (activity.leftEyebrowPoints[0]!!.y - activity.leftEyebrowPoints[4]!!.y).toDouble().pow(2.0)
                    ).toInt()

                    val bitmapWidth = bitimageMa2!!.getWidth()
                    Log.e("SJGHDHS", activity.leftEyebrowWidth.toString() + ":::eyebrow")
                    // Width is clamped to 20..165 px, so 12 becomes 20 and 200 becomes 165.
                    if (activity.leftEyebrowWidth < 20) {
                        activity.leftEyebrowWidth = 20
                    } else if (activity.leftEyebrowWidth > 165) {
                        activity.leftEyebrowWidth = 165
                    }
                    var bittProg: Int = lashFrameBitmap2.height
                    if (bitmapWidth > 0) {

                        // Height keeps the icon's aspect ratio using integer maths. A 200 by 50
                        // icon at width 120 gives 50*120/200 = 30.
                        val destHeight = bitimageMa2.height * activity.leftEyebrowWidth / bitmapWidth
                        bittProg = destHeight
                        bitimageMa2 = Bitmap.createScaledBitmap(
                            bitimageMa2!!,
                            activity.leftEyebrowWidth,
                            destHeight,
                            false
                        )
                    }


                      // The wrapper is sized exactly to the scaled brow bitmap.
                      val lp2 = LinearLayout.LayoutParams(
                        activity.leftEyebrowWidth,bittProg
                    )

                    var llEyeBrows2 = LinearLayout(activity)
                    llEyeBrows2.setLayoutParams(lp2)

                    // setColorFilter with a colour int tints the image white in SRC_ATOP mode.
                    if (activity.leftEyebrowView!== null)
                    activity.leftEyebrowView!!.setColorFilter(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )

                    activity.leftEyebrowView?.setImageBitmap(bitimageMa2)

                    llEyeBrows2.addView(activity.leftEyebrowView)

                    // This is the same face span as in the eyeball branch, between points 35 and
                    // 18, used here to offset the left brow.
                    val p26: PointF? =
                        activity.facePoints.get(35)
                    val p24: PointF? =
                        activity.facePoints.get(18)
                    val p29: PointF? =
                        activity.facePoints.get(27)
                    val p28: PointF? =
                        activity.facePoints.get(8)
                    val a: Double =
                        abs(p26!!.x - p24!!.x)
                            .toDouble()
                    val b: Double =
                        abs(p26.y - p24.y)
                            .toDouble()
                    val distance = sqrt(a * a + b * b)
                    val x: Double =
                        abs(p29!!.x - p28!!.x)
                            .toDouble()
                    val y: Double =
                        abs(p29.y - p28.y)
                            .toDouble()
                    val distanceEye = sqrt(x* x + y * y)
                    Log.e(
                        "SIIIIIIIIIXIIXIIX",
                        "::$distance::$distanceEye"
                    )

         // A span of 740 moves the left brow 25 px left and 30 px up from its anchor; a span of
         // 370 gives 12 and 15.
         val targetFlapping = ((distance * 25) / 740).toInt()
                    val mAddWidth = ((distance * 30) / 740).toInt()

                    // setX and setY place the wrapper relative to its parent's origin.
                    llEyeBrows2.setX(pMid2.x-targetFlapping)


                    llEyeBrows2.setY(pMid2.y-mAddWidth)

               activity.rightEyebrowView= ImageView(activity)


                    val back11 =
                        BitmapFactory.decodeResource(activity.resources, activity.eyebrowIcon)
                    var lashFrameBitmap21 = Bitmap.createScaledBitmap(back11, 20, 10, true)
                    // The right brow sits exactly at rightEyebrowAnchors[4], with no offset.
                    var pMid21 = PointF(
                        activity.rightEyebrowAnchors[4]!!.x ,
                        activity.rightEyebrowAnchors[4]!!.y
                    )
                    // Right brow width is the distance between right-brow points 0 and 4, clamped
                    // to 20..180 px.
                    activity.rightEyebrowWidth = Math.sqrt(
                        (activity.rightEyebrowPoints[0]!!.x - activity.rightEyebrowPoints[4]!!.x).toDouble().pow(2.0) +
                                (activity.rightEyebrowPoints[0]!!.y - activity.rightEyebrowPoints[4]!!.y).toDouble().pow(2.0)
                    ).toInt()
                    Log.e("SJGHDHS", activity.leftEyebrowWidth.toString() + ":::eyebrowrr")
                    if (activity.rightEyebrowWidth < 20) {
                        activity.rightEyebrowWidth = 20
                    } else if (activity.rightEyebrowWidth > 180) {
                        activity.rightEyebrowWidth = 180
                    }

                    // Stays 0 when the icon width is not positive, which gives a zero-height
                    // wrapper.
                    var bittProg1 = 0
                    if (back11!!.getWidth() > 0) {
                        // Same aspect rule as the left brow: a 200 by 50 icon at width 180 gives a
                        // height of 45.
                        val destHeightBit = back11.getHeight() * activity.rightEyebrowWidth / back11.getWidth()
                          bittProg1 = destHeightBit
                        val resizedLashesBitmap = Bitmap.createScaledBitmap(
                            back11!!,
                            activity.rightEyebrowWidth,
                            destHeightBit,
                            false
                        )
                        lashFrameBitmap21 = resizedLashesBitmap!!
                    }
                    // mirrored copy for the right eyebrow
                    val rotatedBitmap = Bitmap.createBitmap(
                        lashFrameBitmap21!!,
                        0,
                        0,
                        lashFrameBitmap21.getWidth(),
                        lashFrameBitmap21.getHeight(),
                        matrixx,
                        false
                    )

                    // 160 equals DisplayMetrics.DENSITY_DEFAULT and is stored on the bitmap for
                    // drawable scaling.
                    rotatedBitmap!!.setDensity(160)

                    val parms11 = LinearLayout.LayoutParams(
                        activity.rightEyebrowWidth
                        , bittProg1
                    )

                    var llEyeBrows = LinearLayout(activity)
                    llEyeBrows.setLayoutParams(parms11)

                    if (activity.rightEyebrowView!==null)
                    activity.rightEyebrowView!!
                        .setColorFilter(
                            ContextCompat.getColor(
                                activity,
                                R.color.white
                            )
                        )

                // The right image receives the mirrored bitmap, and its wrapper is placed at the
                // anchor.
                activity.rightEyebrowView?.setImageBitmap(rotatedBitmap)
                    llEyeBrows.addView(activity.rightEyebrowView)
                    llEyeBrows.setX(pMid21.x )
                    llEyeBrows.setY(pMid21.y)

                    // The frame is emptied before both wrappers are added, so repeated builds
                    // never stack brows. The left wrapper becomes child 0 and the right child 1.
                    v2.removeAllViews()
                    v2.addView(llEyeBrows2)
                    v2.addView(llEyeBrows)

                    // New brows start at alpha 70 of 255, the same as the re-show path.
                    if (activity.rightEyebrowView!==null)
                    activity.rightEyebrowView!!
                        .setImageAlpha(70)
                    activity.leftEyebrowView?.setImageAlpha(70)
                }


                // Uses the photo view size captured at the start of this branch.
                val parms1 =
                    RelativeLayout.LayoutParams(
                        w,
                        h
                    )
                Log.e("TAG", "onItemClick:kkkkkkkkkkkkkkkkkkkkk $w $h")


                activity.binding.editorLayout.setLayoutParams(parms1)
            }
        }
    }

    /**
     * Stores the picked item's icon for style keys, or its itemName for colour keys, then calls
     * the feature's apply method with the key. Matching is case-insensitive and the first match
     * wins. A null face matches a key only if that key is also null. A matching key needs a
     * non-null item, and colour keys also need a non-null itemName, or !! throws.
     */
    fun onSubItemClick(item: FaceData?, face: String?) {
        if (face.equals(ColorPalette.accentStyle, true)) {
            activity.accentIcon = item!!.icon
            if (face != null) {
                activity.applyAccent(face)
            }
        }
         else if (face.equals(ColorPalette.accentColor, true)) {
            activity.accentColor = item!!.itemName!!
            activity.applyAccent(face!!)
        }
        else if (face.equals(ColorPalette.eyeball, true)) {
            Log.e("TAG", "subAdapterClick: $face")
            activity.eyeballIcon = item!!.icon
            activity.applyEyeball(face!!)

        }
        else if (face.equals(ColorPalette.eyeballColor, true)) {

            activity.eyeballColor = item!!.itemName!!
            activity.applyEyeball(face!!)

        }
        else if (face.equals(ColorPalette.shadeStyle, true)) {
            // The icon is stored before applyShade runs.
            activity.shadeIcon = item!!.icon
            activity.applyShade(face!!)
            activity.shadeIcon = item.icon
        }
        else if (face.equals(ColorPalette.shadeColor, true)) {
            activity.shadeColor = item!!.itemName!!
            activity.applyShade(face!!)
        }

        else if (face.equals(ColorPalette.accentStyle, true)) {
            activity.accentIcon = item!!.icon

            activity.addAccent()

        }
        else if (face.equals(ColorPalette.eyeballColor, true)) {
            activity.eyeballColor = item!!.itemName!!
            activity.applyEyeball(face!!)

        }
        else if (face.equals(ColorPalette.eyebrow, true)) {
            activity.eyebrowIcon = item!!.icon
            activity.applyEyebrow(face!!)
        }
        else if (face.equals(ColorPalette.eyebrowColor, true)) {
            activity.eyebrowColor = item!!.itemName!!
            activity.applyEyebrow(face!!)

        }
    }

    /**
     * Takes overlays down when a tab is selected; clickitem picks the mode. For the "gallery"
     * source, false refreshes and drops every overlay, while true only refreshes for the named
     * tab. For other sources, true flattens editorLayout into the photo for the outline, eyebrow,
     * accent and retouch tabs, then removes that tab's views. False drops every overlay as in
     * gallery mode.
     */
    fun onItemSelected(type: String,clickitem: Boolean) {

        if(!type.equals("Eyes") && !type.equals("makeup_eyeballColor")) {
            Log.e("TAG", "onItemClick:ddddd$type")

            val attacher = activity.binding.photoView.getAttacher()
            val displayRect = attacher.displayRect()
            displayRect?.let {
                attacher.imageView.post(
                    AttacherZoomTask(
                        attacher,
                        attacher.currentScale(),
                        attacher.baseScale,
                        displayRect.centerX(),
                        displayRect.centerY()
                    )
                )
            }
        }

        // Kotlin's equals here is null-safe, so a null source takes the else path.
        if (activity.source.equals("gallery")){
            if (!clickitem){
                activity.refreshImage()
                // Each overlay is cleared only when its marker view is non-null. Nulling the
                // references makes the next onItemClick build new views instead of re-showing old
                // ones.
                if (activity.secondOutlineView!==null ) {
                    activity.secondOutlineView = null
                    activity.firstOutlineView = null
                    activity.binding.outlineLayer.removeAllViews()
                }
                if (activity.leftEyebrowView!== null) {
                    activity.leftEyebrowView = null
                    activity.rightEyebrowView = null
                    activity.binding.eyebrowLayer.removeAllViews()
                }
                if (activity.firstAccentView!==null) {
                    activity.binding.accentLayer.removeAllViews()
                    activity.firstAccentView = null
                    activity.secondAccentView = null
                }
                // onItemClick sets both frames together, so checking the left one also guards the
                // right frame's !!. The frames lose their outlines but stay in the eyeball layer.
                if (activity.leftEyeballFrame!==null) {
                    activity.leftEyeballFrame!!.background = null
                    activity.rightEyeballFrame!!.background = null
                }

            } else if (clickitem) {

                if (type == ColorPalette.outlineTab) {
                    activity.refreshImage()
                } else if (type == ColorPalette.eyebrowTab) {
                    activity.refreshImage()
                } else if (type == ColorPalette.accentTab) {
                    activity.refreshImage()
                }
                else if (type == ColorPalette.eyeball) {
                    activity.refreshImage()
                    // These !! are unguarded, so the eyeball frames must already exist when this
                    // branch runs.
                    activity.leftEyeballFrame!!.background = null
                    activity.rightEyeballFrame!!.background = null
                }
                else if (type == ColorPalette.retouchTab) {
                    activity.refreshImage()
                }

            }
        }else{
            if (clickitem) {
                // Eyeball outlines are stripped on every non-gallery click, whatever the tab.
                if (activity.leftEyeballFrame!== null) {
                    activity.leftEyeballFrame!!.background = null
                    activity.rightEyeballFrame!!.background = null


                }

                if (type == ColorPalette.outlineTab) {
                    val editTag= EditTags.tag

                    // The editorLayout snapshot becomes the photo before outlineLayer is emptied.
                    // Anything the outline layer draws inside editorLayout is therefore kept in
                    // the image.
                    val bitmapImage = BitmapUtils.captureView(activity.binding.editorLayout)
                    activity.updateBitmap(bitmapImage)

                    activity.binding.photoView.setImageBitmap(activity.currentBitmap)

                    activity.refreshImage()

                    activity.secondOutlineView = null
                    activity.firstOutlineView = null
                    activity.binding.outlineLayer.removeAllViews()

                }

                else if (type == ColorPalette.eyebrowTab) {
                    val editTag= EditTags.tag

                    val bitmapImage = BitmapUtils.captureView(activity.binding.editorLayout)
                    activity.updateBitmap(bitmapImage)
                    activity.refreshImage()

                    // currentBitmap is set to the snapshot directly and shown in the photo view,
                    // after refreshImage has run.
                    activity.currentBitmap =
                        bitmapImage
                    activity.binding.photoView.setImageBitmap(activity.currentBitmap)

                    activity.leftEyebrowView = null
                    activity.rightEyebrowView = null
                    activity.binding.eyebrowLayer.removeAllViews()

                }

                else if (type == ColorPalette.accentTab) {
                    val editTag= EditTags.tag

                    val bitmapImage = BitmapUtils.captureView(activity.binding.editorLayout)
                    activity.updateBitmap(bitmapImage)

                    // Accent uses the same pattern: snapshot, install as the photo, refresh, then
                    // remove the accent views and their references.
                    activity.currentBitmap =
                        bitmapImage
                    activity.binding.photoView.setImageBitmap(activity.currentBitmap)
                    activity.refreshImage()
                    activity.binding.accentLayer.removeAllViews()

                    activity.firstAccentView = null
                    activity.secondAccentView= null


                }
                else if (type == ColorPalette.eyeball) {

                    // The eyeball tab takes no snapshot. It only refreshes and strips both frame
                    // outlines, and both frames must exist.
                    activity.refreshImage()

                    activity.leftEyeballFrame!!.background = null
                    activity.rightEyeballFrame!!.background = null
                }

                else if (type == ColorPalette.retouchTab) {
                    val editTag= EditTags.tag

                    // Retouch flattens the layout into the photo but removes no overlay layer.
                    val bitmapImage = BitmapUtils.captureView(activity.binding.editorLayout)
                    activity.updateBitmap(bitmapImage)

                    activity.currentBitmap =
                        bitmapImage
                    activity.binding.photoView.setImageBitmap(activity.currentBitmap)

                    activity.refreshImage()
                }
                            }
            else {
                // Performs the same full teardown as gallery mode with clickitem false.
                activity.refreshImage()


                if (activity.secondOutlineView!==null) {
                    activity.secondOutlineView = null
                    activity.firstOutlineView = null
                    activity.binding.outlineLayer.removeAllViews()

                }
                if (activity.leftEyebrowView !==null) {
                    activity.leftEyebrowView = null
                    activity.rightEyebrowView = null
                    activity.binding.eyebrowLayer.removeAllViews()
                }
                if (activity.firstAccentView!==null) {
                    activity.binding.accentLayer.removeAllViews()
                    activity.firstAccentView = null
                    activity.secondAccentView = null
                }
                if (activity.leftEyeballFrame!==null) {
                    activity.leftEyeballFrame!!.background = null
                    activity.rightEyeballFrame!!.background = null

                }
            }


        }
    }
    /**
     * Hides the control panel with INVISIBLE, so it keeps its layout space. It also strips the
     * eyeball frame outlines and refreshes, leaving the other overlay layers untouched.
     */
    fun clearOverlays() {
            activity.binding.controlPanel.visibility= View.INVISIBLE

        if (activity.leftEyeballFrame !=null) {
            activity.leftEyeballFrame!!.background = null
            activity.rightEyeballFrame!!.background = null
        }
        activity.refreshImage()
    }

    /**
     * Hidden means GONE, so the panel gives up its layout space, unlike the INVISIBLE used by
     * clearOverlays.
     */
    fun setPanelVisible(visible: Boolean) {
        if(visible) {
            activity.binding.controlPanel.visibility= View.VISIBLE
        }
        else {
            activity.binding.controlPanel.visibility= View.GONE
        }


    }

}
