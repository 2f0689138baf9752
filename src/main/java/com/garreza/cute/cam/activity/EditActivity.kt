/*
 * Runs the photo editor. onCreate reads the extras, bounds the work area to the screen width and
 * 60% of its height, starts the ad loads, and runs the EditLayoutSetup steps: step 1 on the IO
 * dispatcher, then step 2 back on the main thread. currentBitmap is the state that all tools
 * share: they read it, commit through updateBitmap or applyBitmap, and onEditFinished swaps the
 * face-tool menu back into frame_add_frag. The face-contour lists filled at load time position the
 * makeup overlays, which are built on first use and then restyled from the colour and icon fields.
 * A save flows through captureBitmap, onBitmapCaptured, then openSavedImage.
 */
package com.garreza.cute.cam.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import ads.AdState
import ads.RewardedActivityLoadCallback
import app.editor.EffectController
import app.editor.FaceEditFragment
import app.editor.MagicBottomSheetFragment
import app.editor.MakeupBottomSheet
import app.editor.ToolCloseListener
import app.helper.MultiHelper
import app.rating.ColorPalette
import app.ui.ActivityFinisher
import app.ui.CacheActionHandler
import app.ui.EditButtonListener
import app.ui.EditLayoutSetup
import app.ui.ItemClickHandler
import app.ui.LayoutListener
import config.AdConfig
import com.garreza.cute.cam.R
import com.garreza.cute.cam.databinding.ActivityEditBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import ads.AdPlacement
import imaging.BitmapUtils
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The photo editor. It opens the image given by the imageUri extra, finds the face in it, and
 * starts the tool named by the editType extra (gallery, makeup, hair, touchup, body or filter).
 * Tools commit their results through updateBitmap (applyBitmap for a bitmap they recycle); Save
 * writes what the editor shows to Downloads/BeautyCamera.
 */
class EditActivity : BaseActivity() {
    lateinit var binding: ActivityEditBinding

    @JvmField var imageUri: String = ""
    @JvmField var editType: String = ""
    @JvmField var source: String = ""
    @JvmField var scaledBitmap: Bitmap? = null
    @JvmField var maxWidth = 0
    @JvmField var maxHeight = 0
    @JvmField var isFaceDetected = false
    /**
     * openSavedImage sets this from whether the PNG exists on disk, not from the result of the
     * write.
     */
    @JvmField var isSaved = false
    @JvmField var matrixValues = FloatArray(9)

    /** The edited image: null until the photo is loaded. */
    @JvmField var currentBitmap: Bitmap? = null
    @JvmField var currentTool: EffectController? = null
    @JvmField var toolCloseListener: ToolCloseListener? = null

    /**
     * This one handler is given to the tools menu, to every makeup sheet and to applyEyeball, so
     * all tool picks are routed through the same object.
     */
    val itemClickHandler = ItemClickHandler(this)
    lateinit var colorFragment: MagicBottomSheetFragment
    /**
     * Only startMakeup assigns this. Reading it before the first startMakeup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoFragment: MakeupBottomSheet

    /** The face-tool menu that every tool returns to. */
    val toolsFragment: FaceEditFragment by lazy {
        // The fragment is created once on first use and reused after that, so every return to the
        // menu shows the same instance with its handler already set.
        FaceEditFragment().also { it.layoutOpener_inteface = itemClickHandler }
    }

    @JvmField var selectedView: View? = null
    @JvmField var selectedChildView: View? = null
    @JvmField var interstitialAd: AdPlacement? = null
    @JvmField var rewardedAd: RewardedAd? = null
    /**
     * onBitmapCaptured raises this before handing the saved bitmap on.
     */
    @JvmField var isLoadingAd = false

    // Face contours in photo coordinates, filled by the face detection (detection.FaceContourDetector):
    // facePoints the face oval (36 points, clockwise from the top); left/rightEyePoints the eyes (16,
    // from the image-left corner along the top); left/rightEyebrowPoints the top and
    // left/rightEyebrowAnchors the bottom edge of the brows (5, inner end first); the lips'
    // upperLipTop (11) and upperLipBottom (9) left to right, lowerLipTop and lowerLipBottom (9)
    // right to left; browPoints the nose bottom (3); eyePoints and focusPoints the nose bridge (2).
    // faceWidth and faceHeight are the face's size.
    @JvmField var facePoints: MutableList<PointF> = ArrayList()
    @JvmField var leftEyePoints: MutableList<PointF> = ArrayList()
    @JvmField var rightEyePoints: MutableList<PointF> = ArrayList()
    @JvmField var leftEyebrowPoints: MutableList<PointF> = ArrayList()
    @JvmField var rightEyebrowPoints: MutableList<PointF> = ArrayList()
    @JvmField var leftEyebrowAnchors: MutableList<PointF> = ArrayList()
    @JvmField var rightEyebrowAnchors: MutableList<PointF> = ArrayList()
    @JvmField var upperLipTopPoints: MutableList<PointF> = ArrayList()
    @JvmField var upperLipBottomPoints: MutableList<PointF> = ArrayList()
    @JvmField var lowerLipTopPoints: MutableList<PointF> = ArrayList()
    @JvmField var lowerLipBottomPoints: MutableList<PointF> = ArrayList()
    @JvmField var browPoints: MutableList<PointF> = ArrayList()
    @JvmField var eyePoints: MutableList<PointF> = ArrayList()
    @JvmField var focusPoints: MutableList<PointF> = ArrayList()
    @JvmField var faceWidth = 0.0
    @JvmField var faceHeight = 0.0

    // Makeup overlays over the eyes and brows.
    @JvmField var accentColor = "#000000"
    /**
     * applyAccent, applyShade, applyEyebrow and applyEyeball read these colour and icon fields, so
     * a picker must set the field before calling them. Every colour must be a string that
     * Color.parseColor accepts, or parsing throws IllegalArgumentException.
     */
    @JvmField var eyeballColor = "#2e86c1"
    @JvmField var shadeColor = "#3c1f24"
    @JvmField var eyebrowColor = "#15100c"
    @JvmField var accentIcon = R.drawable.makeup_lash_1
    @JvmField var eyeballIcon = R.drawable.makeup_lens_1
    @JvmField var shadeIcon = R.drawable.makeup_liner_1
    @JvmField var eyebrowIcon = R.drawable.makeup_brow_1
    /**
     * These views stay null until addAccent and addOutline run. applyAccent and applyShade check
     * the first view of each pair to decide whether to build the overlays.
     */
    @JvmField var firstAccentView: ImageView? = null
    @JvmField var secondAccentView: ImageView? = null
    @JvmField var firstOutlineView: ImageView? = null
    @JvmField var secondOutlineView: ImageView? = null
    @JvmField var leftEyebrowView: ImageView? = null
    @JvmField var rightEyebrowView: ImageView? = null
    @JvmField var leftEyeballImage: ImageView? = null
    @JvmField var rightEyeballImage: ImageView? = null
    @JvmField var leftEyeballHolder: LinearLayout? = null
    @JvmField var rightEyeballHolder: LinearLayout? = null
    @JvmField var leftEyeballRing: LinearLayout? = null
    @JvmField var rightEyeballRing: LinearLayout? = null
    @JvmField var leftEyeballFrame: LinearLayout? = null
    @JvmField var rightEyeballFrame: LinearLayout? = null
    @JvmField var leftEyeballContainer: LinearLayout? = null
    @JvmField var rightEyeballContainer: LinearLayout? = null
    @JvmField var leftEyeballSize = 0
    @JvmField var rightEyeballSize = 0
    /**
     * applyEyebrow uses these as target widths in pixels. They must be positive, because
     * createScaledBitmap rejects a zero width.
     */
    @JvmField var leftEyebrowWidth = 0
    @JvmField var rightEyebrowWidth = 0
    /**
     * Each eye needs its own listener because a listener keeps the last touch position. A shared
     * instance would mix the deltas of the two lenses.
     */
    @JvmField var leftEyeballTouchListener: View.OnTouchListener = DragListener()
    @JvmField var rightEyeballTouchListener: View.OnTouchListener = DragListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imageUri = intent.getStringExtra("imageUri") ?: ""
        editType = intent.getStringExtra("editType") ?: ""
        // A missing extra becomes an empty string rather than null, so later string checks need no
        // null handling.
        source = intent.getStringExtra("from") ?: ""
        maxWidth = resources.displayMetrics.widthPixels
        // For a 1080 x 2400 display, maxWidth is 1080 and maxHeight is 1440. toInt drops any
        // fraction.
        maxHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
        binding.contentView.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, 0))
        binding.saveIv.setOnClickListener(EditButtonListener(this, 0))
        binding.homeIv.setOnClickListener(EditButtonListener(this, 1))
        // The interstitial shown on the way home; ActivityFinisher kind 7 keeps it in interstitialAd.
        MultiHelper.loadInterstitial(this, "ca-app-pub-0000000000000000/0000000001", ActivityFinisher(this, 7))
        // The rewarded ad offered after a save; RewardedActivityLoadCallback keeps it in rewardedAd.
        if (!AdConfig.getInstance().adsRemoved) {
            val adManager = AdManager.getInstance()
            // The unit id is stored on the shared AdManager first, and the load call reads it back
            // from there.
            adManager.adUnitId = "ca-app-pub-0000000000000000/0000000002"
            RewardedAd.load(this, adManager.adUnitId, AdRequest.Builder().build(),
                RewardedActivityLoadCallback(adManager, ActivityFinisher(this, 7), this))
        }
        // Decode off the main thread, then fit the photo and start the tool on it.
        lifecycleScope.launch {
            // withContext suspends until step 1 finishes on the IO dispatcher. Step 2 therefore
            // runs on the main thread only after that, and lifecycleScope cancels both if the
            // activity is destroyed.
            withContext(Dispatchers.IO, EditLayoutSetup(this@EditActivity, 1))
            EditLayoutSetup(this@EditActivity, 2).invoke(this)
        }
    }

    /** Makes the bitmap the edited image. */
    fun updateBitmap(bitmap: Bitmap) {
        // No copy is made and the view is not redrawn. Call refreshImage to show the new image.
        currentBitmap = bitmap
    }

    /** Makes a copy of a tool's result the edited image: the tools recycle their own bitmap after. */
    fun applyBitmap(bitmap: Bitmap) {
        // The copy is mutable and ARGB_8888, so a tool can recycle its original without harming
        // the edited image. While both exist, a second full-size bitmap is held in memory.
        updateBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true))
    }

    /** Shows the edited image again, without what a tool was previewing. */
    fun refreshImage() {
        // Before the photo loads, currentBitmap is null and the view is left empty.
        binding.photoView.setImageBitmap(currentBitmap)
    }

    /** Ends a tool: the progress overlay goes and the face-tool menu comes back. */
    fun onEditFinished() {
        binding.overlay.visibility = View.INVISIBLE
        // commitAllowingStateLoss lets the swap happen even after onSaveInstanceState. The cost is
        // that the change can be lost if the activity is recreated.
        supportFragmentManager.beginTransaction().replace(R.id.frame_add_frag, toolsFragment).commitAllowingStateLoss()
    }

    fun closeMagicOptions() {
        refreshImage()
        onEditFinished()
    }

    fun startMakeup() {
        // A new sheet is built on each call and wired to the shared views and handler.
        // photoFragment keeps only the latest sheet.
        val sheet = MakeupBottomSheet()
        sheet.editActivity = this
        // The sheet receives this bitmap reference, not a copy. A later updateBitmap changes the
        // field here but not what the sheet holds.
        sheet.bitmap = currentBitmap
        sheet.cardView = binding.cardView
        sheet.photoView = binding.photoView
        sheet.callback = itemClickHandler
        photoFragment = sheet
        supportFragmentManager.beginTransaction().replace(R.id.frame_add_frag, sheet).commitAllowingStateLoss()
    }

    /** What a save writes: the photo with the makeup layers over it. Runs off the main thread. */
    fun captureBitmap(): Bitmap? = BitmapUtils.captureView(binding.editorLayout)

    /** Writes the captured image to folder as <startTime>.png, then offers the rewarded ad. */
    fun onBitmapCaptured(bitmap: Bitmap?, folder: File, startTime: Long) {
        // A failed capture brings the hidden controls back and reports the failure. runOnUiThread
        // is needed because this method can be called off the main thread.
        if (bitmap == null) {
            runOnUiThread {
                binding.controlsView.visibility = View.VISIBLE
                Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show()
            }
            return
        }
        // The bitmap and the start time reach CacheActionHandler in Ref boxes, which it reads
        // through their element fields.
        val bitmapRef = Ref.ObjectRef<Bitmap>()
        bitmapRef.element = bitmap
        val nameRef = Ref.LongRef()
        nameRef.element = startTime
        isLoadingAd = true
        // The handler runs at once, on whichever thread called this method.
        CacheActionHandler(this, bitmapRef, nameRef, folder, 0).invoke(null)
    }

    /**
     * Opens the saved image <folder>/<name>.png in the viewer and gives the controls back; when the
     * write left no file, says so and stays in the editor.
     */
    fun openSavedImage(folder: File, name: Long) {
        // The controls come back whether or not the file exists.
        binding.controlsView.visibility = View.VISIBLE
        // For name 42, the file checked is <folder>/42.png.
        isSaved = File(folder, "$name.png").exists()
        if (!isSaved) {
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show()
            return
        }
        // Under a rewarded ad the viewer opens when the ad closes (FullScreenAdCallback kind 1).
        if (AdState.getInstance().interstitialShowing) return
        // The viewer gets a one-item list that starts at 0. Because from is "camera11" and
        // FullscreenActivity sets isCamera only for exactly "camera", isCamera is false there.
        val intent = Intent(this, FullscreenActivity::class.java)
        intent.putStringArrayListExtra("imageList", arrayListOf("$folder/$name.png"))
        intent.putExtra("startPosition", 0)
        intent.putExtra("from", "camera11")
        startActivity(intent)
    }

    /** Puts the eyelash overlay over both eyes. */
    fun addAccent() {
        // A shift of -0.6 lifts the lashes by 0.6 eye heights. The second view is mirrored for the
        // right eye.
        firstAccentView = addEyeOverlay(binding.accentLayer, leftEyePoints, accentIcon, accentColor, -0.6f, false)
        secondAccentView = addEyeOverlay(binding.accentLayer, rightEyePoints, accentIcon, accentColor, -0.6f, true)
    }

    /** Puts the liner overlay round both eyes. */
    fun addOutline() {
        // A shift of 0 centres the liner on the eye box.
        firstOutlineView = addEyeOverlay(binding.outlineLayer, leftEyePoints, shadeIcon, shadeColor, 0f, false)
        secondOutlineView = addEyeOverlay(binding.outlineLayer, rightEyePoints, shadeIcon, shadeColor, 0f, true)
    }

    fun applyAccent(key: String) {
        // The overlays are built only on the first call, and later calls just restyle them. If no
        // eye was detected, both views stay null and every call tries to build them again.
        if (firstAccentView == null) {
            addAccent()
        }
        restyle(firstAccentView, secondAccentView, accentIcon, accentColor)
    }

    fun applyShade(key: String) {
        if (firstOutlineView == null) {
            addOutline()
        }
        restyle(firstOutlineView, secondOutlineView, shadeIcon, shadeColor)
    }

    /** Draws the chosen brow shape, sized to each brow and mirrored for the right one. */
    fun applyEyebrow(key: String) {
        // Nothing happens unless both brow views already exist.
        val left = leftEyebrowView ?: return
        val right = rightEyebrowView ?: return
        val icon = BitmapFactory.decodeResource(resources, eyebrowIcon)
        // Integer arithmetic keeps the icon's aspect ratio, with the height floored at 1. For
        // example, a 200 x 50 icon at width 120 gives a height of 50 * 120 / 200 = 30.
        val leftBrow = Bitmap.createScaledBitmap(icon, leftEyebrowWidth, maxOf(1, icon.height * leftEyebrowWidth / icon.width), true)
        val rightBrow = Bitmap.createScaledBitmap(icon, rightEyebrowWidth, maxOf(1, icon.height * rightEyebrowWidth / icon.width), true)
        val mirror = Matrix()
        // A scale of (-1, 1) flips horizontally, so the right brow is a mirror image of the left.
        mirror.preScale(-1f, 1f)
        left.setImageBitmap(leftBrow)
        right.setImageBitmap(Bitmap.createBitmap(rightBrow, 0, 0, rightBrow.width, rightBrow.height, mirror, false))
        // SRC_ATOP tints only the icon's opaque pixels, so the brow keeps its shape and takes the
        // chosen colour.
        left.setColorFilter(Color.parseColor(eyebrowColor), PorterDuff.Mode.SRC_ATOP)
        right.setColorFilter(Color.parseColor(eyebrowColor), PorterDuff.Mode.SRC_ATOP)
    }

    /** Colours the eyeball lenses and their rings; builds the lenses first when there are none. */
    fun applyEyeball(key: String) {
        if (leftEyeballContainer == null) {
            // Building the lenses ends with a call back here, when the containers exist.
            itemClickHandler.onItemClick(ColorPalette.eyeball)
            return
        }
        val color = Color.parseColor(eyeballColor)
        leftEyeballImage?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        rightEyeballImage?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        // mutate gives this drawable its own state, so the stroke and alpha set here do not change
        // other uses of eyeball_back1. Both rings then share this one mutated instance.
        val ring = resources.getDrawable(R.drawable.eyeball_back1).mutate() as GradientDrawable
        ring.setStroke(4, color)
        // An alpha of 150 out of 255 is about 59% opacity, the same as the overlays' imageAlpha.
        ring.alpha = 150
        leftEyeballRing?.background = ring
        rightEyeballRing?.background = ring
    }

    private fun restyle(first: ImageView?, second: ImageView?, icon: Int, color: String) {
        // The safe calls skip any view that is still null, such as the overlay of an eye that was
        // not found.
        for (view in listOf(first, second)) {
            view?.setImageResource(icon)
            view?.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Adds an image over an eye: as wide as the eye and a fifth wider, twice as tall, moved up by
     * shift times the eye height. Null when the eye was not found.
     */
    private fun addEyeOverlay(layer: FrameLayout, eye: List<PointF>, icon: Int, color: String, shift: Float, mirrored: Boolean): ImageView? {
        // An undetected eye leaves its list empty, which is why minOf and maxOf below never see an
        // empty list.
        if (eye.isEmpty()) {
            return null
        }
        val left = eye.minOf { it.x }
        val right = eye.maxOf { it.x }
        val top = eye.minOf { it.y }
        val bottom = eye.maxOf { it.y }
        // Worked example: an eye spanning x 100 to 150 and y 200 to 220 gives width 60 and height
        // 40. translationX is (250 - 60) / 2 = 95, which centres the view on x 125. translationY
        // is (420 - 40) / 2 = 190, plus a shift of -0.6 * 20 = -12, giving 178.
        val width = (right - left) * 1.2f
        val height = (bottom - top) * 2f
        val view = ImageView(this)
        view.scaleType = ImageView.ScaleType.FIT_XY
        view.setImageResource(icon)
        view.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP)
        // A scaleX of -1 mirrors the view around its default pivot, the centre, so the translation
        // computed below still places it correctly.
        view.scaleX = if (mirrored) -1f else 1f
        view.imageAlpha = 150
        view.translationX = (left + right - width) / 2f
        view.translationY = (top + bottom - height) / 2f + shift * (bottom - top)
        // coerceAtLeast(1) stops a degenerate eye, with all its points on one line, from producing
        // a zero-size view.
        layer.addView(view, FrameLayout.LayoutParams(width.toInt().coerceAtLeast(1), height.toInt().coerceAtLeast(1)))
        return view
    }

    /** Lets the user drag an eyeball lens into place. */
    private class DragListener : View.OnTouchListener {
        private var lastX = 0f
        private var lastY = 0f

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                // rawX and rawY are screen coordinates, so the delta does not depend on where the
                // view has already been moved.
                view.translationX += event.rawX - lastX
                view.translationY += event.rawY - lastY
            }
            // These update on every event, including ACTION_DOWN, so the first move is measured
            // from the touch-down point rather than from 0.
            lastX = event.rawX
            lastY = event.rawY
            // Returning true claims the whole gesture, so the move events keep arriving at this
            // listener.
            return true
        }
    }
}
