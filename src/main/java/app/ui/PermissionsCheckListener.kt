/*
 * Handles the answer to a multi-permission request and, depending on kind, either starts saving a
 * picture or reports the result to a permission screen. For kinds 0 and 1, the granted path picks
 * a folder under the public Downloads directory and notes the start time. It then captures the
 * host's bitmap on an IO coroutine. When that coroutine ends, it hands the bitmap, folder and
 * start time back to the host. Each branch casts target to the host type its kind expects, so a
 * target that does not match its kind throws ClassCastException.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import app.editor.PermissionFragment
import com.garreza.cute.cam.activity.EditActivity
import com.garreza.cute.cam.activity.PhotoFramActivity
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Permission listener; [kind] selects the owner: 0 saves the edited image,
 * 1 saves the framed photo, other kinds pass the results to [target].
 */
class PermissionsCheckListener(private val target: Any, private val kind: Int) : MultiplePermissionsListener {
    /**
     * Every kind continues the request, so no rationale screen of its own is shown first.
     */
    override fun onPermissionRationaleShouldBeShown(list: MutableList<PermissionRequest>?, token: PermissionToken?) {
        // continuePermissionRequest is reached only through a safe call, so a null token skips it.
        when (kind) {
            0 -> {
                token?.continuePermissionRequest()
            }

            1 -> {
                token?.continuePermissionRequest()
            }

            else -> {
                token?.continuePermissionRequest()
            }
        }
    }
    /**
     * Dexter calls this once the request is answered; kind, fixed at construction, decides whether
     * a save starts or the permission screen is updated.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        when (kind) {
            // Nothing happens unless every permission was granted. A null report counts as not
            // granted.
            0 -> {if (report?.areAllPermissionsGranted() == true) {
                // For kind 0, target must be an EditActivity, or this cast throws after permission
                // was already granted.
                val host = target as EditActivity
                // A var so the coroutine can assign it; it stays null if captureBitmap throws.
                var bitmap: Bitmap? = null
                // The same folder is used for every save: a directory directly under the public
                // Downloads directory.
                val imgFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BeautyCamera")
                // Taken before the capture starts and passed on with the bitmap.
                var startTime = System.currentTimeMillis()
                Log.e("TAG", "saveBitmapFile: $imgFile")
                // mkdir creates only the final directory under Downloads.
                if (imgFile.exists().not())imgFile.mkdir()
                // Backgrounds are cleared before the capture so they are not drawn into the
                // bitmap. If selectedChildView is null while selectedView is set, this throws.
                host.selectedView?.let {
                    it.background = null
                    host.selectedChildView!!.background = null
                }
                // Capture runs on IO. The completion handler also runs after a failure or
                // cancellation, so bitmap can still be null there.
                CoroutineScope(Dispatchers.IO).launch {
                    // Neither the scope nor the job is kept anywhere, so nothing here can cancel
                    // the capture if the activity closes first.
                    bitmap = host.captureBitmap()
                }.invokeOnCompletion {
                    // The completion handler runs on the thread that finished the job, here an IO
                    // thread, so onBitmapCaptured is called off the main thread.
                    host.onBitmapCaptured(bitmap, imgFile, startTime)
                }
            }

            }

            // Same flow as kind 0, but for a PhotoFramActivity host and without clearing any
            // selection backgrounds first.
            1 -> {
                if (report?.areAllPermissionsGranted() == true) {
                    // For kind 1, target must be a PhotoFramActivity, or this cast throws.
                    val host = target as PhotoFramActivity
                    var bitmap: Bitmap? = null
                    File(host.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "BeautyCamera")
                    val imgFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BeautyCamera")
                    var startTime = System.currentTimeMillis()
                    Log.e("TAG", "saveBitmapFile: $imgFile")
                    if (imgFile.exists().not()) imgFile.mkdir()
                    CoroutineScope(Dispatchers.IO).launch {
                        bitmap = host.captureBitmap()
                    }.invokeOnCompletion {
                        host.onBitmapCaptured(bitmap, imgFile, startTime)
                    }
                }
            }

            else -> {
                // A permanently denied permission is listed in both denied and permanentlyDenied.
                val granted = ArrayList<String>()
                val denied = ArrayList<String>()
                val permanentlyDenied = ArrayList<String>()
                // A null report leaves all three lists empty.
                report?.grantedPermissionResponses?.forEach {
                    granted.add(it.permissionName)
                }
                report?.deniedPermissionResponses?.forEach {
                    denied.add(it.permissionName)
                    // For example, a report with CAMERA granted and a storage permission
                    // permanently denied yields granted=[CAMERA], denied=[storage] and
                    // permanentlyDenied=[storage].
                    if (it.isPermanentlyDenied)
                        permanentlyDenied.add(it.permissionName)
                }
                (target as PermissionFragment).updatePermissionIcons(granted, denied, permanentlyDenied)

            }
        }
    }
}
