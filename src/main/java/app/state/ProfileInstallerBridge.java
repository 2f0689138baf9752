/*
 * One class whose untyped delegate field plays a different role for each constructor: a
 * ControllerCompat or LegacyKeyboardController built from a view or WindowInsetsController, or any
 * object passed in directly. Each method casts delegate to its own expected type. getService needs
 * an ArrayList of EncoderEntry, scaleAndTranslate an ImageAttacher and onResult a
 * ProfileInstallReceiver, so calling a method meant for another role throws ClassCastException.
 * onIndexSelected starts a MaskColorTask on a new thread with this bridge, and onDiagnostic and
 * onResult log profile installer outcomes.
 */
package app.state;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.profileinstaller.ProfileInstallReceiver;

import callbacks.ActionCallback;

import compat.ControllerCompat;

import java.util.ArrayList;

import compat.LegacyKeyboardController;

import com.bumptech.glide.load.Encoder;

import photo.ImageAttacher;

import profile.ProfileCallback;

import registry.EncoderEntry;

import app.adapter.IndexSelectionListener;

public final class ProfileInstallerBridge implements ProfileCallback, IndexSelectionListener, ActionCallback {
    public Object delegate;

    public ProfileInstallerBridge(View view) {
        // On API 30 and above the view is wrapped in ControllerCompat; older versions use
        // LegacyKeyboardController.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The view is passed to the constructor and is also assigned to the controller's view
            // field afterwards.
            ControllerCompat controller = new ControllerCompat(view, 28);
            controller.view = view;
            this.delegate = controller;
        } else {
            this.delegate = new LegacyKeyboardController(view, 28);
        }
    }

    public ProfileInstallerBridge(WindowInsetsController windowInsetsController) {
        // No View is available here, so the controller gets a null view and receives the insets
        // controller through its field.
        ControllerCompat controller = new ControllerCompat(null, 28);
        controller.insetsController = windowInsetsController;
        this.delegate = controller;
    }

    /**
     * The delegate must be an ArrayList of EncoderEntry. Returns the value of the first entry whose
     * dataClass equals or is a supertype of the requested class, or null if none match.
     */
    public synchronized Encoder getService(Class service) {
        // The scan runs in list order, so when several entries match, the earliest wins. For
        // example, an entry whose dataClass is Object matches any request. The method is
        // synchronized on this bridge.
        int size = ((ArrayList) this.delegate).size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) ((ArrayList) this.delegate).get(i);
            if (entry.dataClass.isAssignableFrom(service)) {
                return entry.value;
            }
        }
        return null;
    }

    public ProfileInstallerBridge(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onIndexSelected(int index) {
        Log.e("TAG", "onItemClick: ddldldldl");
        // The task receives the selected index, the constant 5 and this bridge, and runs off the
        // calling thread.
        new Thread(new com.garreza.cute.cam.editing.MaskColorTask(index, 5, this)).start();
    }

    public void scaleAndTranslate(float scale, float focusX, float focusY, float dx, float dy) {
        ImageAttacher imageAttacher = (ImageAttacher) this.delegate;
        Matrix matrix = imageAttacher.matrix;
        // Scaling is allowed while the current scale is below maxScale, or for any zoom-out (scale
        // under 1) even at the cap. For example, at maxScale 3 and scale 3, a 1.2 factor is
        // ignored but 0.8 is applied.
        if (imageAttacher.getScale() < imageAttacher.maxScale || scale < 1.0f) {
            matrix.postScale(scale, scale, focusX, focusY);
            // The translation is applied only when the scale was, so a blocked zoom also drops the
            // pan. The two post calls compose onto the existing matrix before it is applied.
            matrix.postTranslate(dx, dy);
            imageAttacher.applyMatrix();
        }
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onResult(int code, Object data) {
        String message;
        // Code 9 has no case, so it falls into the default and gets an empty message.
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6 to 8 are logged as errors with data cast to Throwable; all others are logged at
        // debug level. Unlisted codes log an empty message.
        if (code == 6 || code == 7 || code == 8) {
            // For these codes, data must be a Throwable or null, or the cast throws before the
            // result code is recorded.
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(code);
    }

    public ProfileInstallerBridge() {
    }
}
