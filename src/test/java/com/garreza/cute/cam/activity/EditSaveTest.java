/*
 * Exercises the editor's Save and Home buttons on a Robolectric device with fixed screen
 * qualifiers, shadowed external storage and a MediaStore backed by MediaProvider. Each test starts
 * from one editor opened in filter mode on a gradient PNG in Pictures. save() clicks Save and
 * polls until either a new activity starts or a toast appears. Ad state lives in PlainAds and in
 * the AdConfig singleton, so tests that change it rely on the @After reset. Results are checked on
 * disk in the saved folder under Downloads, in the media scanner's recorded paths and in the
 * started intent.
 */
package com.garreza.cute.cam.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.gms.ads.PlainAds;

import config.AdConfig;
import device.MediaProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** Save and Home in the editor (jobs 32 and 33). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class EditSaveTest {

    /**
     * This is the folder saves are expected to land in. It does not exist until a save creates it.
     */
    private File savedDir;
    private EditActivity editor;
    private Intent intent;

    @Before
    public void openEditor() throws Exception {
        // Points the public directories at the shadow external storage root, so Downloads and
        // Pictures resolve to writable folders inside the test sandbox.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Registers MediaProvider under the MediaStore authority, so the app's media queries and
        // inserts reach it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        savedDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BeautyCamera");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        // Each pixel gets a red value from x and a green value from y. The largest are 59 * 4 =
        // 236 and 79 * 3 = 237, both under 256, so a shifted, flipped or resized save fails the
        // pixel comparison.
        for (int y = 0; y < 80; y++) for (int x = 0; x < 60; x++) bitmap.setPixel(x, y, Color.rgb(x * 4, y * 3, 120));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("imageUri", Uri.fromFile(photo).toString()).putExtra("editType", "filter");
        // setup() takes the activity through create, start and resume. idle(10) then lets the
        // photo load before any test clicks.
        editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        idle(10);
    }

    @After
    public void noAds() {
        // PlainAds and AdConfig keep their state across tests, so both are put back to no fill and
        // ads not removed.
        PlainAds.fill(false);
        AdConfig.getInstance().adsRemoved = false;
    }

    private void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // The sleep gives background threads real time to finish. idleFor then advances the
            // main looper's clock by a second, so delayed posts also run.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Saves, then waits for the save to end in the viewer or in a toast. */
    private Intent save() throws InterruptedException {
        editor.binding.saveIv.performClick();
        // Polls for up to 100 rounds, which is about five seconds of real sleep plus 100 simulated
        // seconds. It returns null when a toast ends the wait or when the rounds run out.
        for (int i = 0; i < 100; i++) {
            idle(1);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null || ShadowToast.getTextOfLatestToast() != null) return next;
        }
        return null;
    }

    @Test
    public void saveWritesTheEditedImageAndOpensItInTheViewer() throws Exception {
        Bitmap shown = editor.currentBitmap;
        Intent viewer = save();

        File[] saved = savedDir.listFiles();
        // One save must produce exactly one file in the folder.
        assertEquals(1, saved.length);
        Bitmap png;
        try (FileInputStream in = new FileInputStream(saved[0])) {
            png = BitmapFactory.decodeStream(in);
        }
        assertEquals(shown.getWidth(), png.getWidth());
        assertEquals(shown.getHeight(), png.getHeight());
        int[] expected = new int[shown.getWidth() * shown.getHeight()];
        int[] actual = new int[expected.length];
        shown.getPixels(expected, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        png.getPixels(actual, 0, png.getWidth(), 0, 0, png.getWidth(), png.getHeight());
        // Equal pixel arrays show the PNG holds currentBitmap at its shown size, without loss.
        assertArrayEquals(expected, actual);
        // The saved file must also be passed to the media scanner.
        assertEquals(saved[0].getAbsolutePath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());

        assertEquals(FullscreenActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(saved[0].getPath(), viewer.getStringArrayListExtra("imageList").get(0));
        assertTrue(editor.isSaved);
        // After saving, the editor's controls must be visible again.
        assertEquals(View.VISIBLE, editor.binding.controlsView.getVisibility());
    }

    @Test
    public void aSaveUnderARewardedAdOpensTheViewerOnceWhenTheAdCloses() throws Exception {
        PlainAds.fill(true);
        // A fresh editor is built after fill(true), because the one from openEditor was built with
        // no fill.
        editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        idle(10);
        assertNotNull(editor.rewardedAd);
        assertNotNull(save());
        idle(5);
        // Only one started activity may follow the save. A second viewer launch would show up
        // here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPremiumUsersSaveOpensTheViewer() throws Exception {
        // With adsRemoved set, the save must still open the viewer.
        AdConfig.getInstance().adsRemoved = true;
        Intent viewer = save();
        assertEquals(FullscreenActivity.class.getName(), viewer.getComponent().getClassName());
    }

    @Test
    public void homeGoesToHome() throws Exception {
        editor.binding.homeIv.performClick();
        idle(2);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void saveWhileTheImageLoadsSaysSo() throws Exception {
        // With no current bitmap, the save must stop at a toast and start nothing.
        editor.currentBitmap = null;
        assertNull(save());
        assertEquals("Image is still loading", ShadowToast.getTextOfLatestToast());
        // The folder must not even be created when nothing is saved.
        assertFalse(savedDir.exists());
    }

    @Test
    public void aFailedWriteIsReportedAndTheEditorStays() throws Exception {
        savedDir.getParentFile().mkdirs();
        // A plain file at the folder's path stops the folder from being created, so writing the
        // image fails.
        assertTrue(savedDir.createNewFile());
        assertNull(save());
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isSaved);
        // A failed write leaves isSaved false and keeps the editor open with its controls usable.
        assertFalse(editor.isFinishing());
        assertEquals(View.VISIBLE, editor.binding.controlsView.getVisibility());
    }
}
