/*
 * Robolectric tests run the camera screen with the CAMERA permission granted and CameraDevice
 * registered with the application, and they clear EditTags.dir first so photo counts start at
 * zero. The open helper writes the timer and HDR flags before building the screen, because the
 * screen reads them when it starts. Camera frames and file writes are answered on other threads,
 * so settle mixes real sleeps with main looper idling until their results are posted back. The
 * tests click binding views and then check the saved files, the thumbnail, the preview filter, the
 * flash mode and the viewer intent.
 */
package com.garreza.cute.cam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaActionSound;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.R;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filter.NoFilter;
import com.otaliastudios.cameraview.filter.SimpleFilter;
import com.otaliastudios.cameraview.filters.BrightnessFilter;

import app.rating.EditTags;
import device.CameraDevice;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaActionSound;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        CameraDevice.register(RuntimeEnvironment.getApplication());
        // Each test expects photos() to hold only the shots it took, so files left by earlier
        // tests are removed.
        for (File photo : photos()) photo.delete();
    }

    private CameraActivity open(boolean timer, boolean hdr) throws InterruptedException {
        // commit is synchronous, so the flags are stored before the activity below reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("beautypluse", 0).edit()
                .putBoolean("timer", timer).putBoolean("hdr", hdr).commit();
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        settle(1);
        return activity;
    }

    /** Idles the main looper while the camera's and the file writer's threads answer. */
    private static void settle(int seconds) throws InterruptedException {
        // Five rounds give 500 ms of real time for the worker threads and 5 × seconds of looper
        // time for the work they post back; one idle alone could run before a thread has answered.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        }
    }

    private static File[] photos() {
        // listFiles returns null when the folder does not exist yet, which is read as no photos.
        File[] files = EditTags.dir.listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void shutterSavesThePhotoIntoTheCameraFolderAsTheThumbnail() throws InterruptedException {
        CameraActivity activity = open(false, false);
        // The drawable is kept so the test can show the thumbnail was replaced by a new bitmap
        // after the shot.
        Drawable before = activity.binding.foreground.getDrawable();
        activity.binding.capcherimag.performClick();
        settle(1);
        assertEquals(1, photos().length);
        assertTrue(photos()[0].getName().endsWith(".jpg") && photos()[0].length() > 0);
        assertEquals(Collections.singletonList(photos()[0].getAbsolutePath()), activity.getDownloadedPaths());
        assertNotSame(before, activity.binding.foreground.getDrawable());
        assertTrue(activity.binding.foreground.getDrawable() instanceof BitmapDrawable);
        // The shutter sound must play exactly once for one click.
        assertEquals(1, ShadowMediaActionSound.getPlayCount(MediaActionSound.SHUTTER_CLICK));
    }

    @Test
    public void timerCountsDownBeforeThePictureIsTaken() throws InterruptedException {
        CameraActivity activity = open(true, false);
        activity.binding.capcherimag.performClick();
        // At 1.5 seconds the countdown is still showing and no file exists; the settle that
        // follows advances far enough for the shot to be saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, activity.binding.countdownText.getVisibility());
        assertEquals(0, photos().length);
        settle(1);
        assertEquals(View.INVISIBLE, activity.binding.countdownText.getVisibility());
        assertEquals(1, photos().length);
    }

    @Test
    public void pickedFilterIsSetOnThePreviewAndCloseResetsIt() throws InterruptedException {
        CameraActivity activity = open(false, false);
        CameraView camera = activity.binding.cameraView;
        activity.binding.filterimg.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.filterrcy);
        // The dialog's list has no size under Robolectric, so it holds no view holders until it is
        // measured and laid out, here at an exact 1080 × 300.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        // Adapter position 3 is the entry the test expects to set a BrightnessFilter.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_filter).performClick();
        settle(1);
        assertTrue(camera.getFilter() instanceof BrightnessFilter);
        // Done keeps the chosen filter, while close on a reopened dialog resets the preview to
        // NoFilter.
        dialog.findViewById(R.id.done_img).performClick();
        assertTrue(camera.getFilter() instanceof BrightnessFilter);

        activity.binding.filterimg.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_img).performClick();
        settle(1);
        assertTrue(camera.getFilter() instanceof NoFilter);
    }

    @Test
    public void pickedEffectIsSetOnThePreviewAndPickingItAgainClearsIt() throws InterruptedException {
        CameraActivity activity = open(false, false);
        CameraView camera = activity.binding.cameraView;
        activity.binding.effectimg.performClick();
        assertTrue(activity.getEffectDialog().isShowing());
        activity.getEffectBinding().mirror3.performClick();
        settle(1);
        // The mirror effect is recognised by its shader flipping the x texture coordinate; tapping
        // the same effect again clears it.
        assertTrue(((SimpleFilter) camera.getFilter()).getFragmentShader().contains("uv.x = 1.0 - uv.x"));
        activity.getEffectBinding().mirror3.performClick();
        settle(1);
        assertTrue(camera.getFilter() instanceof NoFilter);
    }

    @Test
    public void photosTakenOpenInTheViewer() throws InterruptedException {
        CameraActivity activity = open(false, false);
        activity.binding.captueRl.performClick();
        // With no photo taken, opening the viewer only shows a toast and starts nothing.
        assertEquals("No Image Found.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.binding.capcherimag.performClick();
        settle(1);
        activity.binding.captueRl.performClick();
        // After one shot, the viewer gets the saved path as its list, starts at index 0 and is
        // marked as coming from the camera.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new ArrayList<>(Collections.singletonList(photos()[0].getAbsolutePath())),
                viewer.getStringArrayListExtra("imageList"));
        assertEquals(0, viewer.getIntExtra("startPosition", -1));
        assertEquals("camera", viewer.getStringExtra("from"));
    }

    @Test
    public void torchOnlyOnTheBackCameraWithHdrOff() throws InterruptedException {
        CameraActivity activity = open(false, false);
        CameraView camera = activity.binding.cameraView;
        activity.binding.flashicon.performClick();
        // On the camera the screen opens with, the flash tap only shows the no-flash toast; after
        // a flip it sets TORCH, and flipping back turns the flash off.
        assertEquals(activity.getString(R.string.noflashfound), ShadowToast.getTextOfLatestToast());
        activity.binding.cameraflip.performClick();
        activity.binding.flashicon.performClick();
        assertEquals(Flash.TORCH, camera.getFlash());
        activity.binding.cameraflip.performClick();
        assertEquals(Flash.OFF, camera.getFlash());

        // With HDR stored as on, the flipped camera refuses the torch with the turn-off-HDR toast
        // and keeps the flash off.
        CameraActivity hdr = open(false, true);
        hdr.binding.cameraflip.performClick();
        hdr.binding.flashicon.performClick();
        assertEquals(hdr.getString(R.string.turnoffhdr), ShadowToast.getTextOfLatestToast());
        assertEquals(Flash.OFF, hdr.binding.cameraView.getFlash());
    }
}
