/*
 * Exercises the frame feature against FramesServer, which is started before every test so the
 * app's frame requests get an answer. A test opens the catalogue, waits for its list, taps the
 * first frame and keeps the intent meant for the gallery. openFrameScreen then writes a one-colour
 * photo and starts the frame screen as the gallery would: with that intent's extras plus the photo
 * and frame name. Loads finish on other threads, so checks poll with waitFor. They look for exact
 * pixel colours in the shown and saved bitmaps, which needs the native graphics mode.
 */
package com.garreza.cute.cam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.garreza.cute.cam.R;
import com.garreza.cute.cam.model.apimodel.Data;

import frames.FramesServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 34 and 35: the frame catalogue, and a photo put into a frame and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameTest {
    /**
     * Opaque ARGB values compared pixel for pixel, so love_1.png and birthday_2.png must contain
     * these exact values for the checks to pass.
     */
    private static final int LOVE_1 = 0xFFE91E63;
    private static final int BIRTHDAY_2 = 0xFFE65100;
    /**
     * Fill colour of the test photo, which a saved picture must still contain beside the frame's
     * colour.
     */
    private static final int PHOTO = 0xFF1E90FF;

    @Before
    public void startServer() throws Exception {
        FramesServer.start();
    }

    /**
     * Polls up to 600 times with real 50 ms sleeps, about 30 seconds in all, and idles the main
     * looper each round so callbacks posted from worker threads run. The final assert fails the
     * test on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Measures and lays out the list at 320 by 400 pixels so its view holders exist before the
     * click. A position that does not fit in that area has no holder, so the lookup returns null
     * and this throws.
     */
    private static void clickItem(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** Opens the catalogue and picks the frame it shows; returns the intent that opens the gallery. */
    private Intent pickFrame(AllFrameActivity catalogue) throws InterruptedException {
        // The adapter is set only once the catalogue's data arrives, so the click waits for it.
        waitFor(() -> catalogue.binding.frameRcy.getAdapter() != null);
        clickItem(catalogue.binding.frameRcy, 0, R.id.frame_img);
        // Takes the gallery intent off the queue. The catalogue's other effects stay on the
        // activity for the caller to assert.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The frame screen as the gallery opens it once the photo (one flat colour) is picked. */
    private PhotoFramActivity openFrameScreen(String frame) throws Exception {
        Intent gallery = pickFrame(Robolectric.buildActivity(AllFrameActivity.class).setup().get());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A 40 by 30 bitmap in one flat colour. PNG is lossless, so every pixel read back keeps
        // that exact value, and the quality argument of 100 is ignored for PNG.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The extras mirror what the gallery hands on: the photo URI, the frame name, and the
        // category list and position from the catalogue's intent. pos falls back to -1 when the
        // intent lacks it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoFramActivity.class)
                .putExtra("imageuri", Uri.fromFile(photo).toString())
                .putExtra("photoframeUrl", frame)
                .putExtra("framedata", gallery.getSerializableExtra("data"))
                .putExtra("pos", gallery.getIntExtra("pos", -1));
        return Robolectric.buildActivity(PhotoFramActivity.class, intent).setup().get();
    }

    /**
     * Returns false while the frame view has no drawable. Otherwise it scans the frame bitmap for
     * the colour.
     */
    private static boolean frameShows(PhotoFramActivity screen, int colour) {
        BitmapDrawable frame = (BitmapDrawable) screen.getBinding().frameIv.getDrawable();
        return frame != null && contains(frame.getBitmap(), colour);
    }

    /**
     * Scans every pixel row by row and stops at the first exact match, alpha included.
     */
    private static boolean contains(Bitmap bitmap, int colour) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == colour) return true;
            }
        }
        return false;
    }

    @Test
    public void catalogueListsTheShippedCategoriesAndAPickGoesToTheGalleryForAPhotoframe() throws Exception {
        AllFrameActivity catalogue = Robolectric.buildActivity(AllFrameActivity.class).setup().get();
        Intent gallery = pickFrame(catalogue);

        // Four categories in the order Love, Birthday, Nature, Party, with two frames in Love, and
        // the first frame shown is love_1.png.
        assertEquals(4, catalogue.binding.categoryOptionRcy.getAdapter().getItemCount());
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("photoframe", gallery.getStringExtra("type"));
        assertEquals("love_1.png", gallery.getStringExtra("photoframeUrl"));
        ArrayList<?> data = (ArrayList<?>) gallery.getSerializableExtra("data");
        ArrayList<String> categories = new ArrayList<>();
        for (Object category : data) categories.add(((Data) category).getCategory());
        assertEquals("[Love, Birthday, Nature, Party]", categories.toString());
        assertEquals(2, ((Data) data.get(0)).getFrame().size());
        // Besides opening the gallery, the catalogue sets result code 3 carrying the frame name,
        // stores that name as lastFrame and finishes.
        assertEquals(3, shadowOf(catalogue).getResultCode());
        assertEquals("love_1.png", shadowOf(catalogue).getResultIntent().getStringExtra("frameimage"));
        assertEquals("love_1.png", catalogue.getSharedPreferences("beautypluse", Context.MODE_PRIVATE)
                .getString("lastFrame", null));
        assertTrue(catalogue.isFinishing());
    }

    @Test
    public void theServedFrameStandsOverThePhotoAndSaveWritesAPngWithBoth() throws Exception {
        PhotoFramActivity screen = openFrameScreen("love_1.png");
        waitFor(() -> frameShows(screen, LOVE_1));
        // The progress bar hides once the frame has loaded.
        assertEquals(View.GONE, screen.getBinding().progressBar.getVisibility());

        // The save path then runs with this permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        screen.getBinding().doneIv.performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BeautyCamera");
        // peek leaves the intent queued. Once the viewer has been started, saving is over and the
        // intent is taken on the next line.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // Exactly one PNG must be in Downloads/BeautyCamera, holding both the frame's colour and
        // the photo's colour. The viewer opens on that file's path.
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertTrue(contains(png, LOVE_1));
        assertTrue(contains(png, PHOTO));
        assertEquals(FullscreenActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(saved[0].getPath(), viewer.getStringArrayListExtra("imageList").get(0));
    }

    @Test
    public void anotherCategoryShowsItsFramesAndATappedFrameReplacesTheFrame() throws Exception {
        PhotoFramActivity screen = openFrameScreen("love_1.png");
        waitFor(() -> frameShows(screen, LOVE_1));

        // Tapping category 1 makes it the current position and fills the frame list with that
        // category's frames, where frame 1 is birthday_2.png.
        clickItem(screen.getBinding().categoryRcy, 1, R.id.catergory_card);
        assertEquals(1, screen.getPosition());
        clickItem(screen.getBinding().frameRcy, 1, R.id.frame_img);

        assertEquals("birthday_2.png", screen.getPhotoFrameUrl());
        waitFor(() -> frameShows(screen, BIRTHDAY_2));
    }

    @Test
    public void aFrameTheServerLacksLeavesTheProgressShownAndNoFrame() throws Exception {
        PhotoFramActivity screen = openFrameScreen("missing.png");
        // Glide keeps a view target's request as a tag under this id, which gives the test a
        // handle on the load.
        Request load = (Request) screen.getBinding().frameIv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertNotNull(load);
        // Waits until the load stops. Not complete then means it failed, so no drawable was set
        // and the progress bar was never hidden.
        waitFor(() -> !load.isRunning());

        assertFalse(load.isComplete());
        assertNull(screen.getBinding().frameIv.getDrawable());
        assertEquals(View.VISIBLE, screen.getBinding().progressBar.getVisibility());
    }

    @Test
    public void withoutNetworkTheFramesButtonOnlyTellsSo() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the default network inactive so the home screen sees no connection.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        // Drops activities started while home was set up, so the null check below sees only what
        // the tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        home.findViewById(R.id.txtFrames).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
