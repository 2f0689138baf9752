/*
 * Runs the makeup editing panel as a fragment. onCreateView inflates the layout and builds the
 * binding by hand, and onViewCreated attaches MakeupOptionClickListener instances to ten views and
 * creates the shared seek listener. Each set...Adapter method puts a new FaceAdapter on the
 * horizontal colorRcy list and fills it with either a hex color palette or an icon list, with the
 * first entry marked selected. setColorAdapter also builds a MaskDrawer over a copy of the edit
 * activity's current bitmap for lips, blush or brows, and sets the range of the shared colorSeek.
 * Callers must set editActivity, photoView, cardView and callback, and the view must exist, before
 * these methods run.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.EditActivity
import com.garreza.cute.cam.model.FaceData
import com.garreza.cute.cam.photoview.PhotoView

import app.rating.ColorPalette
import app.ui.ItemClickHandler
import app.ui.binding.MakeupBottomSheetBinding
import app.adapter.FaceAdapter
import app.edit.tool.EditSeekListener
import app.touch.TouchListener

/**
 * Holds the current adapter, drawer and seek listener in fields that every setter replaces, so
 * only the most recent category's list and drawer stay live.
 */
class MakeupBottomSheet : Fragment() {

    /**
     * The view that receives touches for drawing: it gets a TouchListener in the lip branch and is
     * passed to MaskDrawer for blush and brows. It must be assigned before setColorAdapter runs,
     * or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var cardView: CardView

    /**
     * Assigned only at the end of onCreateView once every view lookup succeeds, so any method that
     * touches binding before the view is created throws.
     */
    lateinit var binding : MakeupBottomSheetBinding


    /**
     * Must be non-null and hold a non-null currentBitmap when setColorAdapter runs, because the
     * code reads it through !! and would throw a NullPointerException otherwise; it also supplies
     * the lip outline point lists.
     */
    var editActivity: EditActivity? = null

    /**
     * Reused across calls: setColorAdapter clears it and refills it, so its contents always match
     * the palette of the last setColorAdapter category.
     */
    val colorItems = ArrayList<FaceData>()

    /**
     * The image view the lip drawer paints into; the blush and brow drawers receive it through the
     * MaskDrawer constructor.
     */
    lateinit var photoView: PhotoView

    /**
     * Replaced only by setColorAdapter, and only for LIP, BLUSH and BROW, so after another
     * category it still points at the earlier drawer, or stays null if none was built.
     */
    var drawer: MaskDrawer? = null

    /**
     * Each set...Adapter call builds a new FaceAdapter and overwrites this field, so selection
     * state in the previous list is not carried over.
     */
    var adapter: FaceAdapter? = null

    var bitmap: Bitmap? = null

    var selectedItem: String = ""
    var currentType: String = ""
    /**
     * Created in onViewCreated; setSeekRange reattaches whatever this holds, so a setSeekRange
     * call made before onViewCreated leaves colorSeek with no listener.
     */
    var seekListener: EditSeekListener? = null

    /**
     * Read once in onViewCreated to show or hide the done and close buttons, so it has to be set
     * before the view is created to take effect.
     */
    var showBottomBar= false
    /**
     * lateinit, so it must be assigned before onViewCreated, which calls it right away.
     */
    lateinit var callback: ItemClickHandler


    /**
     * Fills the list with the palette for the category, marks the first color selected, and then,
     * for LIP, BLUSH and BROW, builds a drawer that starts with that first color. For example, LIP
     * yields 18 colors with "#a2385c" selected, seek max 140 and progress 70. BLUSH yields 6
     * colors with max 70 and progress 35. BROW yields 5 colors with max 30 and progress 15.
     */
    fun setColorAdapter(category: String) {
        // Uses the nullable context property rather than requireContext, so the adapter and layout
        // manager receive whatever context the fragment holds at call time.
        adapter = FaceAdapter(context)
        binding.colorRcy.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The listener gets the category first and the fragment second, unlike the other setters,
        // which pass the fragment, the category and a number.
        adapter!!.listener = FaceActionListener(category, this)
        binding.colorRcy.adapter = adapter

        val colors: Array<String>

        if (category.equals(ColorPalette.LIP, true)) {
            colors = arrayOf(
                "#a2385c",
                "#af2616",
                "#cc312f",
                "#cd4752",
                "#bc4d46",
                "#d37c75",
                "#ce627a",
                "#e1839b",
                "#c16162",
                "#80422d",
                "#845752",
                "#97544e",
                "#a7675b",
                "#b36b53",
                "#a9473c",
                "#c47274",
                "#b3512e",
                "#c66a39"
            )

        } else if (category.equals(ColorPalette.BLUSH, true)) {
            Log.e("TAG", "setColorAdapter: sdsdsdsd"+category )
            colors = arrayOf(
                "#dbbeae",
                "#b68161",
                "#c3937d",
                "#9c6f52",
                "#f3cba7",
                "#4f250d"

            )

        } else if (category.equals(ColorPalette.BROW, true)) {
            colors = arrayOf(
                "#6d514e",
                "#876661",
                "#a27975",
                "#bd8e88",
                "#d7a29c"


            )

        } else {
            colors = arrayOf(
                "#a2385c",
                "#af2616",
                "#cc312f",
                "#cd4752",
                "#bc4d46",
                "#d37c75",
                "#ce627a",
                "#e1839b",
                "#c16162",
                "#80422d",
                "#845752",
                "#97544e",
                "#a7675b",
                "#b36b53",
                "#a9473c",
                "#c47274",
                "#b3512e",
                "#c66a39"
            )

        }



        Log.e("TAG", "setColorAdapter:sdsdd ${colors.size}")

        // Clearing first keeps a second call from appending a palette onto the previous one:
        // calling LIP and then BROW leaves 5 items, not 23.
        colorItems.clear()
        // Only index 0 is created with the selected flag set, so exactly one entry starts
        // highlighted, matching the color the drawer is given below.
        for (i in colors.indices) {
            if (i == 0) {
                colorItems.add(FaceData(colors[i], true))
            } else {
                colorItems.add(FaceData(colors[i], false))
            }
        }
        Log.e("TAG", "setColorAdapter:sdsdd ${colorItems.size}")
        adapter!!.setItems(colorItems, true)


        // The !! operators throw straight away if the activity or its bitmap is missing, before
        // any drawer is built.
        val image = editActivity!!.currentBitmap!!
        val targetActivity = editActivity

        // Only LIP, BLUSH and BROW get a drawer and a seek range. For any other category, the lip
        // palette is listed, but drawer keeps its previous value.
        if (category.equals(ColorPalette.LIP, true)) {
            // This applies the range with the shared seekListener, but the lip steps below detach
            // it and attach lipSeekListener instead, so lip slider changes reach the lip drawer.
            setSeekRange(140, 70)

            val lipPhotoView = photoView
            val seekBar = binding.colorSeek
            val touchView: View = cardView
            val itemName = colorItems[0].itemName

            // The drawer is wired up field by field here, while blush and brows use the MaskDrawer
            // constructor. color and alpha are set to first values here and overwritten before
            // anything is painted.
            val drawer = MaskDrawer()
            drawer.drawEnabled = false
            drawer.color = "#880E4F"
            drawer.alpha = 225
            val upperPath = Path()
            drawer.path = upperPath
            val lowerPath = Path()
            drawer.viewOrPath = lowerPath
            // One EditSeekListener instance is stored on the drawer and also attached to the seek
            // bar below, so both refer to the same listener.
            val lipSeekListener = EditSeekListener(drawer, 12)
            drawer.onSeekBarChangeListener = lipSeekListener
            drawer.sourceBitmap = image
            drawer.editActivity = targetActivity
            drawer.photoView = lipPhotoView
            drawer.seekBar = seekBar
            targetActivity!!
            // Drawing happens on a mutable ARGB_8888 copy, because Canvas needs a mutable bitmap,
            // and the activity's currentBitmap stays unpainted.
            val editBitmap = image.copy(Bitmap.Config.ARGB_8888, true)
            drawer.bitmap = editBitmap
            val canvas = Canvas(editBitmap)
            drawer.canvas = canvas
            // The card's touch events now go to the lip drawer, replacing any touch listener set
            // on it earlier.
            touchView.setOnTouchListener(TouchListener(drawer, 11))
            seekBar.progress = 0
            seekBar.progress = 0
            // The listener is detached before max and progress change because SeekBar reports
            // programmatic progress changes to its listener. Without this, the old listener would
            // react to the reset.
            seekBar.setOnSeekBarChangeListener(null)
            // max is set before progress because progress is clamped to max. If a BROW call had
            // left max at 30, setting progress to 70 first would stop at 30.
            seekBar.max = 140
            seekBar.progress = 70
            seekBar.progress = 70
            seekBar.setOnSeekBarChangeListener(lipSeekListener)
            // The copy is shown before the lips are painted on it; the invalidate call after
            // painting makes the view redraw with the changed pixels.
            lipPhotoView.setImageBitmap(editBitmap)
            drawer.drawEnabled = true
            // The drawer now takes the first palette color, "#a2385c" for lips, with alpha 70 of
            // 255, about 27% opacity, replacing the values it was created with.
            drawer.color = itemName
            drawer.alpha = 70
            // Both paths are emptied so the outline below is built from the activity's current lip
            // points, with nothing left over.
            upperPath.reset()
            lowerPath.reset()

            // Outline each lip: forward along one edge, then back along the other
            if (upperPath.isEmpty) {
                var firstUpperPoint = true
                for (point in targetActivity.upperLipTopPoints) {
                    if (firstUpperPoint) {
                        upperPath.moveTo(point.x, point.y)
                        firstUpperPoint = false
                        continue
                    }
                    upperPath.lineTo(point.x, point.y)
                }
                // The bottom edge is walked from its last index down to 0 so the outline returns
                // along the lip instead of crossing it.
                for (index in targetActivity.upperLipBottomPoints.size - 1 downTo 0) {
                    val point = targetActivity.upperLipBottomPoints[index]
                    upperPath.lineTo(point.x, point.y)
                }
                var firstLowerPoint = true
                for (point in targetActivity.lowerLipTopPoints) {
                    if (firstLowerPoint) {
                        lowerPath.moveTo(point.x, point.y)
                        firstLowerPoint = false
                        continue
                    }
                    lowerPath.lineTo(point.x, point.y)
                }
                for (index in targetActivity.lowerLipBottomPoints.size - 1 downTo 0) {
                    val point = targetActivity.lowerLipBottomPoints[index]
                    lowerPath.lineTo(point.x, point.y)
                }
            }
            // drawEnabled was set to true above, so this paints. A default Paint fills, which
            // closes each lip contour and colors its inside.
            if (drawer.drawEnabled) {
                val paint = Paint()
                // The alpha is set after the color because Paint.setColor replaces alpha with the
                // color's own alpha byte. Setting alpha first would reset it to fully opaque for
                // these "#rrggbb" values.
                paint.color = Color.parseColor(drawer.color)
                paint.strokeWidth = 1.0f
                paint.alpha = drawer.alpha
                canvas.drawPath(upperPath, paint)
                canvas.drawPath(lowerPath, paint)
            }
            lipPhotoView.invalidate()
            // The local drawer shadows the field, so this line is where the lip drawer becomes the
            // fragment's current drawer.
            this.drawer = drawer
        } else if (category.equals(ColorPalette.BLUSH, true)) {
            setSeekRange(70, 35)

            // The last argument, 35, equals the progress given to setSeekRange just above, so the
            // slider and the drawer start at the same value; the BROW branch does the same with
            // 15.
            drawer = MaskDrawer(
                image,
                targetActivity,
                photoView,
                binding.colorSeek,
                cardView,
                colorItems[0].itemName,
                35
            )
        } else if (category.equals(ColorPalette.BROW, true)) {
            setSeekRange(30, 15)

            drawer = MaskDrawer(
                image,
                targetActivity,
                photoView,
                binding.colorSeek,
                cardView,
                colorItems[0].itemName,
                15
            )
        }



    }

    /**
     * For PATTERN the list shows icons from ColorPalette.PATTERN_ICONS with empty color strings
     * and setItems(..., false). Any other category shows 21 colors with setItems(..., true).
     * Either way the first entry is selected. This method passes 1 to FaceActionListener, and the
     * setters below pass 2, 3 and 4. requireContext throws if the fragment is not attached.
     */
    fun setEyeballAdapter(category: String) {
        if (category.equals(ColorPalette.PATTERN, true)) {

            adapter = FaceAdapter(requireContext())
            binding.colorRcy.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter?.listener = FaceActionListener(this, category, 1)
            binding.colorRcy.adapter = adapter

            val items: ArrayList<FaceData> = arrayListOf()
            for (i in ColorPalette.PATTERN_ICONS.indices) {
                if (i == 0) {
                    items.add(FaceData("", true, ColorPalette.PATTERN_ICONS[i]))
                } else {
                    items.add(FaceData("", false, ColorPalette.PATTERN_ICONS[i]))
                }
            }
            adapter?.setItems(items, false)
        } else {
            adapter = FaceAdapter(requireContext())
            binding.colorRcy.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter?.listener = FaceActionListener(this, category, 1)
            binding.colorRcy.adapter = adapter

            // 21 hex colors; the first, "#000000", starts selected.
            val colors = arrayOf(
                "#000000",
                "#009eff",
                "#01c5ff",
                "#78a816",
                "#bea316",
                "#eb8900",
                "#591ac1",
                "#c5c5c5",
                "#7e3918",
                "#9590ae",
                "#3b1d12",
                "#755d48",
                "#802804",
                "#ea0b42",
                "#9d2024",
                "#9e0d68",
                "#8b2b99",
                "#e4d518",
                "#399959",
                "#1ca56f",
                "#00a1be"
            )

            val items: ArrayList<FaceData> = arrayListOf()
            for (i in colors.indices) {
                if (i == 0) {
                    items.add(FaceData(colors[i], true))
                } else {
                    items.add(FaceData(colors[i], false))
                }
            }
            adapter?.setItems(items, true)
        }
    }

    /**
     * Checks for ColorPalette.EYE: that category gets the EYE_ICONS icons, and any other category
     * gets a 21-color palette. The listener is tagged 2. Like setColorAdapter, it uses the
     * nullable context property.
     */
    fun setBrowAdapter(category: String) {
        if (category.equals(ColorPalette.EYE, true)) {

            adapter = FaceAdapter(context)
            binding.colorRcy.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter?.listener = FaceActionListener(this, category, 2)
            binding.colorRcy.adapter = adapter

            val items: ArrayList<FaceData> = arrayListOf()
            for (i in ColorPalette.EYE_ICONS.indices) {
                if (i == 0) {
                    items.add(FaceData("", true, ColorPalette.EYE_ICONS[i]))
                } else {
                    items.add(FaceData("", false, ColorPalette.EYE_ICONS[i]))
                }
            }
            adapter?.setItems(items, false)
        } else {
            adapter = FaceAdapter(context)
            binding.colorRcy.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter?.listener = FaceActionListener(this, category, 2)
            binding.colorRcy.adapter = adapter

            // 21 colors, four rows of five plus one; "#15100c" at index 0 starts selected.
            val colors = arrayOf(
                "#15100c", "#353535", "#515151", "#838383", "#4f3423",
                "#8a4e36", "#b45c2a", "#431f1f", "#541818", "#6d0003",
                "#a86a04", "#954104", "#ed8b0e", "#464407", "#2c0c3e",
                "#512654", "#ad8756", "#bf874c", "#8d6a4a", "#dc6ac2",
                "#000000"
            )

            val items: ArrayList<FaceData> = arrayListOf()
            for (i in colors.indices) {
                if (i == 0) {
                    items.add(FaceData(colors[i], true))
                } else {
                    items.add(FaceData(colors[i], false))
                }
            }
            adapter?.setItems(items, true)
        }
    }

    /**
     * For EYELASH it also sets the adapter's selectedTag before filling it with EYELASH_ICONS.
     * Other categories get the same 21 colors used by setEyeballAdapter. The listener is tagged 3.
     */
    fun setEyelashAdapter(category: String) {
        if (category.equals(ColorPalette.EYELASH, true)) {
            Log.e("TAG", "setEyelashAdapter: " + ColorPalette.EYELASH)
            adapter = FaceAdapter(requireContext())
            // selectedTag is set only in the icon branch; the color branch leaves the new
            // adapter's selectedTag at its default.
            adapter!!.selectedTag = ColorPalette.EYELASH
            binding.colorRcy.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter?.listener = FaceActionListener(this, category, 3)
            binding.colorRcy.adapter = adapter

            val items: ArrayList<FaceData> = arrayListOf()
            for (i in ColorPalette.EYELASH_ICONS.indices) {
                if (i == 0) {
                    items.add(FaceData("", true, ColorPalette.EYELASH_ICONS[i]))
                } else {
                    items.add(FaceData("", false, ColorPalette.EYELASH_ICONS[i]))
                }
            }
            adapter?.setItems(items, false)
        } else {
            adapter = FaceAdapter(requireContext())
            binding.colorRcy.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter?.listener = FaceActionListener(this, category, 3)
            binding.colorRcy.adapter = adapter

            val colors = arrayOf(
                "#000000",
                "#009eff",
                "#01c5ff",
                "#78a816",
                "#bea316",
                "#eb8900",
                "#591ac1",
                "#c5c5c5",
                "#7e3918",
                "#9590ae",
                "#3b1d12",
                "#755d48",
                "#802804",
                "#ea0b42",
                "#9d2024",
                "#9e0d68",
                "#8b2b99",
                "#e4d518",
                "#399959",
                "#1ca56f",
                "#00a1be"
            )

            val items: ArrayList<FaceData> = arrayListOf()
            for (i in colors.indices) {
                if (i == 0) {
                    items.add(FaceData(colors[i], true))
                } else {
                    items.add(FaceData(colors[i], false))
                }
            }
            adapter?.setItems(items, true)
        }
    }

    /**
     * Checks for ColorPalette.EYESHADOW, sets selectedTag and shows EYESHADOW_ICONS; any other
     * category gets a 27-color palette. The listener is tagged 4. The !! calls are safe only
     * because adapter was assigned just before them.
     */
    fun setLinerAdapter(category: String) {
        if (category.equals(ColorPalette.EYESHADOW, true)) {

            adapter = FaceAdapter(requireContext())
            adapter!!.selectedTag = ColorPalette.EYESHADOW
            binding.colorRcy.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter!!.listener = FaceActionListener(this, category, 4)
            binding.colorRcy.adapter = adapter

            val items: ArrayList<FaceData> = arrayListOf()
            for (i in ColorPalette.EYESHADOW_ICONS.indices) {
                if (i == 0) {
                    items.add(FaceData("", true, ColorPalette.EYESHADOW_ICONS[i]))
                } else {
                    items.add(FaceData("", false, ColorPalette.EYESHADOW_ICONS[i]))
                }
            }
            adapter!!.setItems(items, false)
        } else {
            adapter = FaceAdapter(requireContext())
            binding.colorRcy.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter!!.listener = FaceActionListener(this, category, 4)
            binding.colorRcy.adapter = adapter

            // 27 colors in rows of 5, 6, 6, 6 and 4; "#000000" at index 0 starts selected.
            val colors = arrayOf(
                "#000000", "#262626", "#3c1f24", "#4d312e", "#041d81",
                "#4e62dd", "#283c57", "#4b1757", "#7b0d17", "#d3b900", "#f14d4c",
                "#cb2706", "#c62a01", "#62a72a", "#067c04", "#f97f2c", "#1d5b98",
                "#0b084b", "#6446c2", "#a2337e", "#b8713a", "#7b411c", "#ffffff",
                "#4d4d4d", "#9f9f9f", "#9f9ebd", "#a4854c"
            )

            val items: ArrayList<FaceData> = arrayListOf()
            for (i in colors.indices) {
                if (i == 0) {
                    items.add(FaceData(colors[i], true))
                } else {
                    items.add(FaceData(colors[i], false))
                }
            }
            adapter!!.setItems(items, true)
        }
    }

    /**
     * Callers pass a progress no greater than max: 140/70, 70/35 and 30/15 in setColorAdapter.
     */
    fun setSeekRange(max: Int, progress: Int) {

        // Detached so the programmatic max and progress changes below do not reach the seek
        // listener.
        binding.colorSeek.setOnSeekBarChangeListener(null)

        // max goes first so the new progress is not clamped by the previous max. With an old max
        // of 30 and a new pair of 140/70, setting progress first would leave it at 30.
        binding.colorSeek.max = max
        binding.colorSeek.progress = progress

        // The shared seekListener is put back, replacing any drawer-specific listener attached
        // earlier, such as the lip listener.
        binding.colorSeek.setOnSeekBarChangeListener(seekListener)

    }

    /**
     * Sets all six option icons to fixed drawables, so after it runs every icon shows the same
     * image whatever it showed before.
     */
    fun setIconImages() {
        binding.foundationIv.setImageResource(R.drawable.makeup_foundation)
        binding.lipsIv.setImageResource(R.drawable.makeup_llip)
        binding.eyelashedIv.setImageResource(R.drawable.makeup_eyelashes)
        binding.eyesIv.setImageResource(R.drawable.makeup_eye)
        binding.eylinerIv.setImageResource(R.drawable.eye_liner)
        binding.eyebrowIv.setImageResource(R.drawable.makeup_eyebrow)
    }

    /**
     * Makes the close and done buttons, the seek row and the color list visible, overriding the
     * hidden state onViewCreated gives the buttons when showBottomBar is false.
     */
    fun showControls() {
        binding.closeIv.visibility = View.VISIBLE
        binding.doneIv.visibility = View.VISIBLE
        binding.seekview.visibility = View.VISIBLE
        binding.colorRcy.visibility = View.VISIBLE
    }


    /**
     * Binds the views by hand. Every view must be present in makeupbottomsheetlayout, and the root
     * must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.makeupbottomsheetlayout, container, false)
        // Before each lookup, missingId is set to the id about to be searched, so on failure it
        // names the first view that was not found.
        var missingId = R.id.close_iv
        val closeIv: ImageView? = view.findViewById<ImageView>(R.id.close_iv)
        if (closeIv != null) {
            missingId = R.id.color_card
            val colorCard: androidx.cardview.widget.CardView? = view.findViewById<androidx.cardview.widget.CardView>(R.id.color_card)
            if (colorCard != null) {
                missingId = R.id.color_ln
                val colorLn: LinearLayout? = view.findViewById<LinearLayout>(R.id.color_ln)
                if (colorLn != null) {
                    missingId = R.id.color_rcy
                    val colorRcy: RecyclerView? = view.findViewById<RecyclerView>(R.id.color_rcy)
                    if (colorRcy != null) {
                        missingId = R.id.color_seek
                        val colorSeek: SeekBar? = view.findViewById<SeekBar>(R.id.color_seek)
                        if (colorSeek != null) {
                            missingId = R.id.color_tv
                            val colorTv: TextView? = view.findViewById<TextView>(R.id.color_tv)
                            if (colorTv != null) {
                                missingId = R.id.done_iv
                                val doneIv: ImageView? = view.findViewById<ImageView>(R.id.done_iv)
                                if (doneIv != null) {
                                    missingId = R.id.eyebrow_iv
                                    val eyebrowIv: ImageView? = view.findViewById<ImageView>(R.id.eyebrow_iv)
                                    if (eyebrowIv != null) {
                                        missingId = R.id.eyelashed_iv
                                        val eyelashedIv: ImageView? = view.findViewById<ImageView>(R.id.eyelashed_iv)
                                        if (eyelashedIv != null) {
                                            missingId = R.id.eyes_iv
                                            val eyesIv: ImageView? = view.findViewById<ImageView>(R.id.eyes_iv)
                                            if (eyesIv != null) {
                                                missingId = R.id.eyliner_iv
                                                val eylinerIv: ImageView? = view.findViewById<ImageView>(R.id.eyliner_iv)
                                                if (eylinerIv != null) {
                                                    missingId = R.id.foundation_iv
                                                    val foundationIv: ImageView? = view.findViewById<ImageView>(R.id.foundation_iv)
                                                    if (foundationIv != null) {
                                                        missingId = R.id.lips_iv
                                                        val lipsIv: ImageView? = view.findViewById<ImageView>(R.id.lips_iv)
                                                        if (lipsIv != null) {
                                                            missingId = R.id.patter_card
                                                            val patterCard: androidx.cardview.widget.CardView? = view.findViewById<androidx.cardview.widget.CardView>(R.id.patter_card)
                                                            if (patterCard != null) {
                                                                missingId = R.id.patter_color_ln
                                                                val patterColorLn: LinearLayout? = view.findViewById<LinearLayout>(R.id.patter_color_ln)
                                                                if (patterColorLn != null) {
                                                                    missingId = R.id.patter_ln
                                                                    val patterLn: LinearLayout? = view.findViewById<LinearLayout>(R.id.patter_ln)
                                                                    if (patterLn != null) {
                                                                        missingId = R.id.pattern_tv
                                                                        val patternTv: TextView? = view.findViewById<TextView>(R.id.pattern_tv)
                                                                        if (patternTv != null) {
                                                                            missingId = R.id.seekview
                                                                            val seekview: RelativeLayout? = view.findViewById<RelativeLayout>(R.id.seekview)
                                                                            if (seekview != null) {
                                                                                missingId = R.id.type_tv
                                                                                val typeTv: TextView? = view.findViewById<TextView>(R.id.type_tv)
                                                                                if (typeTv != null) {

                                                                                    // The views are passed in the order the
                                                                                    // MakeupBottomSheetBinding constructor takes them,
                                                                                    // so a new view in the layout needs both a lookup
                                                                                    // here and a matching constructor argument.
                                                                                    binding=MakeupBottomSheetBinding( view as androidx.constraintlayout.widget.ConstraintLayout,closeIv,colorCard,colorLn,colorRcy,colorSeek,colorTv,doneIv,eyebrowIv,eyelashedIv,eyesIv,eylinerIv,foundationIv,lipsIv,patterCard,patterColorLn,patterLn,patternTv,seekview,typeTv)
                                                                                    return binding.root

                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        // Reports the first view of the layout that could not be found
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Applies showBottomBar, asks callback to hide its panel, and gives each option view its own
     * MakeupOptionClickListener, distinguished by the numbers 0 to 9.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only once per view creation, so changing showBottomBar afterwards has no
        // effect until showControls or a new view.
        if (showBottomBar) {
            binding.doneIv.visibility = View.VISIBLE
            binding.closeIv.visibility = View.VISIBLE
        } else {
            binding.doneIv.visibility = View.GONE
            binding.closeIv.visibility = View.GONE
        }
        callback?.setPanelVisible(false)

        binding.patterLn.setOnClickListener(MakeupOptionClickListener(this, 0))
        binding.colorLn.setOnClickListener(MakeupOptionClickListener(this, 1))

        // Created here, after binding exists, so later setSeekRange calls reattach this listener;
        // calls before this point find seekListener null.
        seekListener = EditSeekListener(this, 9)

        // Each MakeupOptionClickListener gets this fragment and its own number, so one listener
        // class serves all option views.
        binding.closeIv.setOnClickListener(MakeupOptionClickListener(this, 2))
        binding.doneIv.setOnClickListener(MakeupOptionClickListener(this, 3))
        binding.foundationIv.setOnClickListener(MakeupOptionClickListener(this, 4))
        binding.lipsIv.setOnClickListener(MakeupOptionClickListener(this, 5))
        binding.eyelashedIv.setOnClickListener(MakeupOptionClickListener(this, 6))
        binding.eyesIv.setOnClickListener(MakeupOptionClickListener(this, 7))
        binding.eylinerIv.setOnClickListener(MakeupOptionClickListener(this, 8))
        binding.eyebrowIv.setOnClickListener(MakeupOptionClickListener(this, 9))
    }

}
