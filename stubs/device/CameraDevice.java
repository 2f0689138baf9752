package device;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.engine.CameraBaseEngine;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.engine.orchestrator.CameraState;
import com.otaliastudios.cameraview.frame.FrameManager;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.metering.MeteringRegions;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the device's camera, which Robolectric does not have (nor GL for CameraView's
 * preview). register(application) puts this engine under each CameraView that a screen creates, in
 * place of the one that would drive the camera hardware. It opens with a front and a back camera,
 * binds no preview (no GL surface comes), keeps the controls it is given, and answers takePicture
 * and takePictureSnapshot, once open, with a plain picture: a JPEG of one flat grey, 480 by 640,
 * handed to the view's listeners as the camera's picture. Registered by the start and the
 * tests as the device would have it.
 */
public final class CameraDevice extends CameraBaseEngine {

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(@NonNull Activity activity) { install(activity.getWindow().getDecorView()); }
            @Override public void onActivityCreated(@NonNull Activity activity, Bundle state) { }
            @Override public void onActivityResumed(@NonNull Activity activity) { }
            @Override public void onActivityPaused(@NonNull Activity activity) { }
            @Override public void onActivityStopped(@NonNull Activity activity) { }
            @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) { }
            @Override public void onActivityDestroyed(@NonNull Activity activity) { }
        });
    }

    private static void install(View view) {
        if (view instanceof CameraView) {
            try {
                Field engine = CameraView.class.getDeclaredField("mCameraEngine");
                Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
                engine.setAccessible(true);
                callbacks.setAccessible(true);
                CameraEngine old = (CameraEngine) engine.get(view);
                if (old instanceof CameraDevice) return;
                engine.set(view, new CameraDevice((Callback) callbacks.get(view), old));
                old.destroy(false);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) install(((ViewGroup) view).getChildAt(i));
        }
    }

    private CameraDevice(Callback callback, CameraEngine old) {
        super(callback);
        setFacing(old.getFacing());
        setMode(old.getMode());
        setAudio(old.getAudio());
        mFlash = old.getFlash();
        mHdr = old.getHdr();
        mWhiteBalance = old.getWhiteBalance();
        mPictureFormat = old.getPictureFormat();
    }

    @Override
    public void takePicture(@NonNull PictureResult.Stub stub) {
        deliver(stub, false);
    }

    @Override
    public void takePictureSnapshot(@NonNull PictureResult.Stub stub) {
        deliver(stub, true);
    }

    private void deliver(PictureResult.Stub stub, boolean snapshot) {
        // CameraBaseEngine runs this once bound, skips it while another picture is being taken,
        // and rejects takePicture in video mode. Here each call waits only for the engine state
        // and always yields a picture, as JPEG with no location, whatever was set.
        getOrchestrator().scheduleStateful("take picture", CameraState.ENGINE, () -> {
            int width = 480;
            int height = 640;
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            stub.isSnapshot = snapshot;
            stub.facing = getFacing();
            stub.size = new Size(width, height);
            stub.format = PictureFormat.JPEG;
            stub.data = jpeg.toByteArray();
            getCallback().dispatchOnPictureTaken(stub);
        });
    }

    @NonNull
    @Override
    protected Task<CameraOptions> onStartEngine() {
        CameraOptions options = new CameraOptions() {
            {
                // Only facing is listed; the other supported sets stay empty, where the library's
                // engines read them from the camera.
                supportedFacing.add(Facing.BACK);
                supportedFacing.add(Facing.FRONT);
            }
        };
        mCameraOptions = options;
        return Tasks.forResult(options);
    }

    @Override
    protected boolean collectCameraInfo(@NonNull Facing facing) {
        // Accepts any facing; the library's engines return false when no camera faces that way.
        return true;
    }

    @NonNull
    @Override
    protected Task<Void> onStartBind() {
        // Completes at once; the library's engines attach the camera to the preview surface here.
        return Tasks.forResult(null);
    }

    @NonNull
    @Override
    protected Task<Void> onStartPreview() {
        return Tasks.forResult(null);
    }

    @NonNull
    @Override
    protected Task<Void> onStopPreview() {
        return Tasks.forResult(null);
    }

    @NonNull
    @Override
    protected Task<Void> onStopBind() {
        return Tasks.forResult(null);
    }

    @NonNull
    @Override
    protected Task<Void> onStopEngine() {
        return Tasks.forResult(null);
    }

    @Override
    public void setFlash(@NonNull Flash flash) {
        mFlash = flash;
    }

    @Override
    public void setHdr(@NonNull Hdr hdr) {
        mHdr = hdr;
    }

    @Override
    public void setWhiteBalance(@NonNull WhiteBalance whiteBalance) {
        mWhiteBalance = whiteBalance;
    }

    @Override
    public void setPictureFormat(@NonNull PictureFormat pictureFormat) {
        mPictureFormat = pictureFormat;
    }

    @Override
    public void setPlaySounds(boolean playSounds) {
        mPlaySounds = playSounds;
    }

    @Override
    public void setZoom(float zoom, PointF[] points, boolean notify) {
        // Only stored; the library's engines also apply it and, when notify is true, tell the
        // listeners.
        mZoomValue = zoom;
    }

    @Override
    public void setExposureCorrection(float value, @NonNull float[] bounds, PointF[] points, boolean notify) {
        mExposureCorrectionValue = value;
    }

    @Override
    public void setLocation(Location location) {
        mLocation = location;
    }

    @Override
    public void setPreviewFrameRate(float previewFrameRate) {
        mPreviewFrameRate = previewFrameRate;
    }

    @Override
    public void setFrameProcessingFormat(int format) {
        mFrameProcessingFormat = format;
    }

    @Override
    public void setHasFrameProcessors(boolean hasFrameProcessors) {
        mHasFrameProcessors = hasFrameProcessors;
    }

    /**
     * Does nothing; the library's engines meter and report focus start and end here.
     */
    @Override
    public void startAutoFocus(Gesture gesture, @NonNull MeteringRegions regions, @NonNull PointF legacyPoint) {
    }

    @Override
    protected FrameManager instantiateFrameManager(int poolSize) {
        return null;
    }

    @Override
    protected void onTakePicture(@NonNull PictureResult.Stub stub, boolean doMetering) {
    }

    @Override
    protected void onTakePictureSnapshot(@NonNull PictureResult.Stub stub, @NonNull AspectRatio ratio, boolean doMetering) {
    }

    /**
     * Records nothing, where the library's engines record and report a video.
     */
    @Override
    protected void onTakeVideo(@NonNull VideoResult.Stub stub) {
    }

    @Override
    protected void onTakeVideoSnapshot(@NonNull VideoResult.Stub stub, @NonNull AspectRatio ratio) {
    }

    @Override
    protected void onPreviewStreamSizeChanged() {
    }

    @NonNull
    @Override
    protected List<Size> getPreviewStreamAvailableSizes() {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    protected List<Size> getFrameProcessingAvailableSizes() {
        return Collections.emptyList();
    }
}
