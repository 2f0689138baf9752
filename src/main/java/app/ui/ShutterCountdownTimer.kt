/*
 * Counts down three seconds in the camera screen's countdown text, then hides it, marks the
 * activity as capturing and takes a picture. It plays the shutter click unless the "sound"
 * preference is false.
 */
package app.ui

import android.content.Context
import android.media.MediaActionSound
import android.os.CountDownTimer
import android.view.View
import com.otaliastudios.cameraview.controls.Facing
import com.garreza.cute.cam.activity.CameraActivity

class ShutterCountdownTimer(private val activity: CameraActivity) : CountDownTimer(3000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Adding 1 shifts the whole seconds left, e.g. 2500 ms gives 2 + 1 = 3, so the label never
        // shows 0.
        activity.binding.countdownText.text = ((millisUntilFinished / 1000) % 60 + 1).toString()
    }

    override fun onFinish() {
        activity.binding.countdownText.visibility = View.INVISIBLE
        // All three branches run the same capture steps, so facing and adLoaded do not change the
        // outcome.
        if (activity.binding.cameraView.facing == Facing.FRONT) {
            activity.isCapturing = true
            activity.binding.cameraView.takePicture()
            if (activity.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).getBoolean("sound", true)) {
                activity.shutterSound?.play(MediaActionSound.SHUTTER_CLICK)
            }
        } else if (activity.adLoaded) {
            activity.isCapturing = true
            activity.binding.cameraView.takePicture()
            if (activity.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).getBoolean("sound", true)) {
                activity.shutterSound?.play(MediaActionSound.SHUTTER_CLICK)
            }
        } else {
            activity.isCapturing = true
            activity.binding.cameraView.takePicture()
            if (activity.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).getBoolean("sound", true)) {
                activity.shutterSound?.play(MediaActionSound.SHUTTER_CLICK)
            }
        }
    }
}
