/*
 * run casts response to cj.Response and activity to AllFrameActivity, so other types throw. The
 * categories are appended to the list and do not replace earlier ones.
 */
package task

import com.garreza.cute.cam.activity.AllFrameActivity
import com.garreza.cute.cam.model.apimodel.FrameApiModel

/**
 * The app's UI-thread step, kind 11: adds the frame categories of an AllFrame API response
 * ([response], a Retrofit response) to the screen's list ([activity]).
 */
class AddFrameCategoriesTask(private val kind: Int, private val response: Any?, private val activity: Any?) : Runnable {
    override fun run() {
        val response = response as cj.Response
        (activity as AllFrameActivity).frameCategories.addAll((response.body as FrameApiModel).data)
    }
}
