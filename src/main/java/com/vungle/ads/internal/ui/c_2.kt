package com.vungle.ads.internal.ui

import com.garreza.cute.cam.activity.AllFrameActivity
import com.garreza.cute.cam.model.apimodel.FrameApiModel

/**
 * The app's UI-thread step that R8 placed under this SDK name. Kind 11 adds the frame categories
 * of an AllFrame API response ([first], a Retrofit response) to the screen's list ([second]).
 */
class c_2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        val response = first as cj.o0
        (second as AllFrameActivity).emojiImagesList.addAll((response.b as FrameApiModel).data)
    }
}
