/*
 * Runs ML Kit face detection with all contours on the editor's bitmap, then copies the first
 * face's contour points and bounding-box size into EditActivity fields. detect builds a one-shot
 * detector. Its completion listener closes the detector, records whether a face was found and
 * loads the points. It then always launches EditLayoutSetup in the activity's lifecycle scope, so
 * the layout step runs for both outcomes.
 */
package detection

import android.graphics.Bitmap
import android.graphics.PointF
import androidx.lifecycle.lifecycleScope
import app.ui.EditLayoutSetup
import com.garreza.cute.cam.activity.EditActivity
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlinx.coroutines.launch

/**
 * Finds the face in the editor's photo and gives its contours to the activity, in the photo's
 * pixels, which are also the photo view's coordinates. The editor then finishes its layout, or
 * closes when no face was found.
 */
class FaceContourDetector {
    fun detect(bitmap: Bitmap, activity: EditActivity) {
        val options = FaceDetectorOptions.Builder().setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL).build()
        val detector = FaceDetection.getClient(options)
        // Rotation 0 treats the bitmap as upright, so the points fall in its own pixel grid.
        detector.process(InputImage.fromBitmap(bitmap, 0)).addOnCompleteListener { task ->
            detector.close()
            // A failed task is treated like a photo with no face. With several faces, only the
            // first in the result list is used.
            val face = if (task.isSuccessful) task.result.firstOrNull() else null
            activity.isFaceDetected = face != null
            if (face != null) {
                load(face, activity)
            }
            // Launched in both cases, after isFaceDetected is set, so the layout step can read it.
            activity.lifecycleScope.launch(block = EditLayoutSetup(activity, 0))
        }
    }

    private fun load(face: Face, activity: EditActivity) {
        activity.facePoints = points(face, FaceContour.FACE)
        activity.leftEyePoints = points(face, FaceContour.LEFT_EYE)
        activity.rightEyePoints = points(face, FaceContour.RIGHT_EYE)
        activity.leftEyebrowPoints = points(face, FaceContour.LEFT_EYEBROW_TOP)
        activity.leftEyebrowAnchors = points(face, FaceContour.LEFT_EYEBROW_BOTTOM)
        activity.rightEyebrowPoints = points(face, FaceContour.RIGHT_EYEBROW_TOP)
        activity.rightEyebrowAnchors = points(face, FaceContour.RIGHT_EYEBROW_BOTTOM)
        activity.upperLipTopPoints = points(face, FaceContour.UPPER_LIP_TOP)
        activity.upperLipBottomPoints = points(face, FaceContour.UPPER_LIP_BOTTOM)
        activity.lowerLipTopPoints = points(face, FaceContour.LOWER_LIP_TOP)
        activity.lowerLipBottomPoints = points(face, FaceContour.LOWER_LIP_BOTTOM)
        activity.browPoints = points(face, FaceContour.NOSE_BOTTOM)
        activity.eyePoints = points(face, FaceContour.NOSE_BRIDGE)
        activity.focusPoints = points(face, FaceContour.NOSE_BRIDGE)
        activity.faceWidth = face.boundingBox.width().toDouble()
        activity.faceHeight = face.boundingBox.height().toDouble()
    }

    /**
     * A contour the model did not return becomes an empty list, not null, and each field gets its
     * own fresh mutable copy.
     */
    private fun points(face: Face, type: Int): MutableList<PointF> =
        ArrayList(face.getContour(type)?.points ?: emptyList())
}
