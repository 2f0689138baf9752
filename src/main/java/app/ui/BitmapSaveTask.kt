/*
 * Runs one of three jobs as a suspend function of one argument, chosen by a branch code fixed at
 * construction. Branches 0 and 1 write the bitmap held in a Ref.ObjectRef as a PNG into a folder,
 * named from a Ref.LongRef. For an EditActivity the file is then registered with the media
 * scanner. For a PhotoFramActivity the outcome goes into hasAdLoaded, and a UiAction is posted
 * when the bitmap is missing or the write fails. Branch 2 sets or removes one preference in the
 * MutablePreferences it is given and hands the result to PreferenceStore.update. The Ref holders
 * are read only when invoke runs, so their values at that moment are the ones used.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.garreza.cute.cam.activity.EditActivity
import com.garreza.cute.cam.activity.PhotoFramActivity
import storage.PreferenceStore
import task.UiAction
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * The fields keep the constructor arguments as Any? and each branch casts them back, so an
 * argument of the wrong type fails with ClassCastException only inside invoke.
 */
class BitmapSaveTask private constructor(
    private val branch: Int,
    private val owner: Any?,
    private val source: Any?,
    private val label: Any?,
    private val target: Any?
) : suspend (Any?) -> Unit {

    constructor(activity: EditActivity, bitmapRef: Ref.ObjectRef<*>, nameRef: Ref.LongRef, folder: File) :
        this(0, activity, bitmapRef, nameRef, folder)

    /**
     * The preference job has no owner: source is the value to write and may be null, label is the
     * key and target is the store.
     */
    constructor(value: Any?, key: Preferences.Key<*>, store: PreferenceStore) :
        this(2, null, value, key, store)

    constructor(bitmapRef: Ref.ObjectRef<*>, activity: PhotoFramActivity, nameRef: Ref.LongRef, folder: File) :
        this(1, activity, bitmapRef, nameRef, folder)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?) {
        when (this.branch) {
            0 -> {
                val editActivity: Context = this.owner as EditActivity
                val bitmap = (this.source as Ref.ObjectRef<*>).element as Bitmap
                // The file name is the value of the LongRef holder plus ".png", written inside the
                // target folder.
                val str = (this.label as Ref.LongRef).element.toString()
                // A missing folder makes FileOutputStream throw FileNotFoundException, an
                // IOException, which is caught below.
                val file = File((this.target as File).toString(), "${str}.png")
                var out: FileOutputStream? = null

                try {
                    out = FileOutputStream(file)
                    // PNG is lossless, so the quality value 100 does not change the output. The
                    // stream is closed in finally whether or not compress or flush threw.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                    file.absolutePath
                } catch (exception: IOException) {
                    exception.printStackTrace()
                } finally {
                    out?.close()
                }

                // The saved file is scanned so that the gallery lists it.
                MediaScannerConnection.scanFile(editActivity, arrayOf(file.absolutePath), null, ScanLogListener(1))
                val fileUri = Uri.fromFile(file)
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri)
                editActivity.sendBroadcast(intent)
            }

            1 -> {
                val bitmapValue = (this.source as Ref.ObjectRef<*>).element
                val photoActivity = this.owner as PhotoFramActivity
                // hasAdLoaded records whether a bitmap was present and written.
                if (bitmapValue != null) {
                    photoActivity.hasAdLoaded = true
                    val bitmap = bitmapValue as Bitmap
                    val str = (this.label as Ref.LongRef).element.toString()
                    val file = File((this.target as File).toString(), "${str}.png")
                    var out: FileOutputStream? = null

                    try {
                        out = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                        file.absolutePath
                    } catch (exception: IOException) {
                        exception.printStackTrace()
                        photoActivity.hasAdLoaded = false
                        photoActivity.runOnUiThread(UiAction(photoActivity, 12))
                    } finally {
                        out?.close()
                    }
                } else {
                    photoActivity.hasAdLoaded = false
                    photoActivity.runOnUiThread(UiAction(photoActivity, 12))
                }
            }

            else -> {
                // Stores the value under the key, or removes the key when the value is null
                val prefs = p1 as MutablePreferences
                val key = this.label as Preferences.Key<Any>
                val value = this.source
                if (value != null) {
                    prefs[key] = value
                } else {
                    prefs.remove(key)
                }
                PreferenceStore.update(this.target as PreferenceStore, prefs)
            }
        }
    }
}
