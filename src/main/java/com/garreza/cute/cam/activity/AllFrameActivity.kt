/*
 * Lists frame categories in a horizontal row and the frames of the selected category below them.
 * onCreate starts openCategoryMenu, which loads the categories through JSONDecoder on
 * Dispatchers.Default. It then fills frameCategories, builds the category adapter and selects the
 * first category. Both a category tap and that default selection call getFrameData with the
 * category type. A frame tap stores that frame as the last one, returns its name as the activity
 * result, hands frameCategories to MultiHelper and closes the screen.
 */
package com.garreza.cute.cam.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garreza.cute.cam.R
import com.garreza.cute.cam.databinding.ActivityAllFrameBinding
import com.garreza.cute.cam.model.apimodel.Data
import com.garreza.cute.cam.activity.FrameSpacingDecoration
import com.google.gson.Gson
import app.adapter.FrameAdapter
import app.helper.MultiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import config.AdConfig

class AllFrameActivity : BaseActivity() {
    lateinit var binding: ActivityAllFrameBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * One Data entry per category, holding its type and frames. openCategoryMenu fills it and the
     * frame click in getFrameData reads it. It is cleared before each refill, so running
     * openCategoryMenu again does not duplicate entries.
     */
    var frameCategories = ArrayList<Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppPrefs.init(this)
        enableEdgeToEdge()
        binding = ActivityAllFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.frameRcy.addItemDecoration(FrameSpacingDecoration())

        // The banner loads only when AdConfig allows ads; otherwise its container is removed from
        // the layout.
        if (AdConfig.canLoadAds()) {
            MultiHelper.loadBanner(this, "YOUR_BANNER_AD_UNIT_ID")
        } else {
            binding.bottomad.visibility = View.GONE
        }
        // openCategoryMenu only launches on lifecycleScope, so the UI work inside it still runs in
        // the activity's lifecycle scope rather than on this IO coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            openCategoryMenu()
        }

        binding.backRl.setOnClickListener { finish() }

        binding.categoryOptionRcy.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    fun openCategoryMenu() {
        lifecycleScope.launch {
            val categories = withContext(Dispatchers.Default) {
                Log.d("uriiii", "openCategoryMenu:5 " + System.currentTimeMillis())
                JSONDecoder.getData(this@AllFrameActivity).data
            }
            Log.d("ggzzzzzzz", "openCategoryMenu:pppp " + Gson().toJson(categories))
            // The categories with all their frames, as the photo-frame screen lists them.
            frameCategories.clear()
            categories.forEach { frameCategories.add(Data(it.type, it.frame)) }

            val categoryAdapter = CategoryAdapter(this@AllFrameActivity, categories)
            categoryAdapter.setOnEditorClick {
            }
            // Marks the tapped category selected, clears its img and sets every other category to
            // unselected before refreshing the row. For example, tapping index 2 of four
            // categories leaves isSelect values 0, 0, 1, 0. It then loads that category's frames.
            categoryAdapter.setOnItemClickListener { it ->
                val selected = categories[it]
                selected.isSelect = 1
                categories[it] = selected
                selected.img = null
                categories.forEachIndexed { index, category ->
                    if (index != it) {
                        category.isSelect = 0
                        categories[index] = category
                    } else {
                        category.isSelect = 1
                        categories[index] = category
                    }
                }
                categoryAdapter.notifyDataSetChanged()
                getFrameData(selected.type)
            }
            binding.categoryOptionRcy.adapter = categoryAdapter

            // With an empty category list, nothing is selected and no frames are loaded.
            if (categories.isNotEmpty()) {
                Log.d("getImagefromMemory", "openCategoryMenu: "+categories.isNotEmpty())
                categories[DEFAULT_INDEX].isSelect = 1
                categoryAdapter.notifyDataSetChanged()
                Log.d("getImagefromMemory", "openCategoryMenu: "+categories[DEFAULT_INDEX].type)
                categories[DEFAULT_INDEX].img = null
                getFrameData(categories[DEFAULT_INDEX].type)
            }
        }
    }


    private fun getFrameData(type: String) {
        lifecycleScope.launch {
            val frames = ArrayList<Img>()

            // The frame list holds only the img of the first entry returned for this type.
            val matching = ProJsonDecoder.getData(this@AllFrameActivity, type).data
            frames.add(matching[0].img)

            // Each pass selects one frame and unselects all others, so only the last frame stays
            // selected. With three frames, the values end as 0, 0, 1; with the single frame added
            // above, that frame is selected.
            frames.forEachIndexed { index, data ->
                val selected = frames[index]
                selected.isSelect = 1
                frames[index] = selected
                frames.forEachIndexed { pindex, data ->
                    if (pindex != index) {
                        data.isSelect = 0
                        frames[pindex] = data
                    }
                }
            }
            binding.frameRcy.adapter = FrameAdapter(this@AllFrameActivity,frames) { image, isAdclick ->
                AppPrefs.instance!!.setLastFrame(image.name)
                val intent = Intent()
                intent.putExtra("frameimage", image.name)
                // Result code 3 carries the chosen frame name under "frameimage" to the calling
                // screen.
                setResult(3, intent)
                // The photo for the frame is picked next in the gallery, which hands the
                // categories and their frames on to the photo-frame screen.
                val frameData = Ref.ObjectRef<ArrayList<Any>>()
                frameData.element = frameCategories
                // Passes the tapped frame's position in frames together with its name.
                MultiHelper(30, this@AllFrameActivity, frameData).invoke(frames.indexOf(image), image.name, "")

                // The screen finishes right after handing off, so the result set above is what the
                // caller receives.
                finish()
            }
        }
    }
}
