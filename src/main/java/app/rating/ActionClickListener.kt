/*
 * Handles a click on one of two kinds of dialog button, chosen by kind. For kind 0, action is a
 * star rating held in a Ref.IntRef. Four or more stars starts the Play in-app review flow, and
 * fewer shows a thank-you toast; both paths record the rating through RatingDialog.markRated. For
 * any other kind, action is a file path: the image's MediaStore ID is looked up and the image
 * deleted, through a system delete request from API 30 or by deleting the file and rescanning it
 * on older versions.
 */
package app.rating

import android.app.Activity
import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import app.ui.ScanCompletedListener
import com.garreza.cute.cam.activity.FullscreenActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import java.io.File
import java.io.Serializable
import kotlin.jvm.internal.Ref

class ActionClickListener(private val action: Serializable,
                          private val activity: Activity,
                          private val dialog: Dialog,
                          private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The action is cast according to kind, so kind 0 paired with a String path, or another
        // kind paired with an IntRef, throws ClassCastException.
        when (this.kind) {
            0 -> {
                val rating = (action as Ref.IntRef).element

                // A rating of 0, left when Submit is tapped before any star, takes the lower
                // branch.
                if (rating >= 4) {
                    val context: Context = activity.applicationContext ?: activity

                    // The request fails when the Play Store is missing; the completion listener
                    // then sees a failure and markRated is not called.
                    val reviewManager = ReviewManagerFactory.create(context)
                    val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()

                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val reviewInfo = task.result
                            reviewManager.launchReviewFlow(activity, reviewInfo!!)
                                .addOnCompleteListener {
                                    RatingDialog.markRated(activity)
                                }
                        }
                    }

                } else {
                    Toast.makeText(activity, "Thanks for your feedback", Toast.LENGTH_SHORT)
                        .show()
                    RatingDialog.markRated(activity)
                }
                // Runs right after the review request is started, so the dialog closes before the
                // asynchronous review callbacks fire.
                dialog.dismiss()
            }
            else -> {
                val path = action as String
                val activity = this.activity as FullscreenActivity

                Log.e("TAG", "onClick: delet button")

                val where = MediaStore.Images.Media.DATA + "=?"
                val selectionArgs = arrayOf(File(path).toString())
                var id: Long = 0
                val contentResolver = activity.contentResolver
                // Finds the row whose DATA column equals the path; if several rows match, the last
                // one wins, and if none match, id stays 0.
                val filecursor =
                    contentResolver.query(
                        MediaStore.Files.getContentUri("external"),
                        arrayOf(MediaStore.Files.FileColumns._ID),
                        where,
                        selectionArgs,
                        null
                    )
                if (filecursor != null) {
                    while (filecursor.moveToNext()) {
                        id =
                            filecursor.getString(filecursor.getColumnIndex(MediaStore.MediaColumns._ID)).toLong()
                    }
                    filecursor.close()
                }
                val item = ContentUris.withAppendedId(
                    MediaStore.Images.Media.getContentUri("external"),
                    id
                )

                // From API 30 the delete goes through a confirmation request launched on the
                // activity's result launcher, so the outcome reaches that launcher's callback; the
                // dialog is dismissed first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    dialog.dismiss()
                    val launcher = activity.activityResultLauncher
                    val deleteRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        MediaStore.createDeleteRequest(activity.contentResolver, arrayListOf(item))
                    } else {
                        null
                    }
                    if (deleteRequest != null) {
                        launcher.launch(IntentSenderRequest.Builder(deleteRequest.intentSender).build())
                    }
                    Log.e("TAG", "onClick: sdk r")
                } else {
                    Log.e("TAG", "onClick: else")
                    // The media scan runs only when the file was actually deleted, so
                    // ScanCompletedListener hears only of successful deletions; the dialog closes
                    // either way.
                    if (File(path).delete()) {
                        MediaScannerConnection.scanFile(
                            activity, arrayOf(path), null,
                            ScanCompletedListener(activity)
                        )
                    }
                    dialog.dismiss()
                }


            }
        }
    }
}
