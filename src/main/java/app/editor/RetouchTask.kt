/*
 * A suspend function object usable as a coroutine body. It reads the source and the bar on the
 * calling dispatcher and builds the smoothed bitmap on Dispatchers.Default. It then stores and
 * shows the result back on the calling dispatcher.
 */
package app.editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.SeekBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The retouch bar's work: smooths the photo by laying a blurred copy over it, as strongly as the
 * bar is set, and shows the result, which Done then commits.
 */
class RetouchTask(private val fragment: RetouchFragment, private val seekBar: SeekBar) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // originalBitmap comes first, so each run starts from the untouched photo rather than the
        // last result; with neither bitmap set it returns and nothing changes.
        val source = fragment.originalBitmap ?: fragment.bitmap ?: return
        // A fraction from 0 to 1: progress 30 of max 100 gives 0.3. coerceAtLeast(1) keeps a max
        // of 0 from dividing by zero.
        val strength = seekBar.progress.toFloat() / seekBar.max.coerceAtLeast(1)
        val result = withContext(Dispatchers.Default) {
            // Shrinking to an eighth and scaling back up with filtering blurs fine detail.
            val small = Bitmap.createScaledBitmap(source, (source.width / 8).coerceAtLeast(1), (source.height / 8).coerceAtLeast(1), true)
            val blurred = Bitmap.createScaledBitmap(small, source.width, source.height, true)
            // A mutable copy, because Canvas can only draw on a mutable bitmap.
            val smoothed = source.copy(Bitmap.Config.ARGB_8888, true)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            paint.alpha = (strength * 255).toInt()
            Canvas(smoothed).drawBitmap(blurred, 0f, 0f, paint)
            smoothed
        }
        fragment.resultBitmap = result
        fragment.photoView.setImageBitmap(result)
    }
}
