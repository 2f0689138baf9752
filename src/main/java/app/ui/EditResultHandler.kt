/*
 * Runs as a completion handler that takes a nullable Throwable, ignores it and passes file and
 * holder on. Type 0 launches AdDisplayCoroutine on the main dispatcher for an EditActivity. Any
 * other type posts ScreenTask mode 26 to a PhotoFramActivity's UI thread, but only when its ad has
 * loaded.
 */
package app.ui

import app.store.AdDisplayCoroutine
import com.garreza.cute.cam.activity.BaseActivity
import com.garreza.cute.cam.activity.EditActivity
import com.garreza.cute.cam.activity.PhotoFramActivity
import task.ScreenTask
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditResultHandler(private val activity: BaseActivity, private val file: File, private val holder: Ref.LongRef, private val type: Int) : Function1<Throwable?, Unit> {
    override fun invoke(th: Throwable?) {
        when (type) {
            0 -> {
                val editActivity = activity as EditActivity
                CoroutineScope(Dispatchers.Main).launch(block = AdDisplayCoroutine(editActivity, file, holder, 1))
            }

            else -> {
                val photoFramActivity = activity as PhotoFramActivity
                // When no ad has loaded, nothing further runs for this type.
                if (photoFramActivity.hasAdLoaded) {
                    photoFramActivity.runOnUiThread(
                        ScreenTask(file, holder, photoFramActivity, 26)
                    )
                }
            }
        }
    }
}
