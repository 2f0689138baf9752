/*
 * Checks the photo picker. It lists device images grouped by folder into albums, shows the first
 * album's images, and turns a tap into the next screen's intent according to the type extra.
 * Photos are real PNG files written to shadow external storage, and MediaProvider answers the
 * MediaStore queries. The gallery runs those queries on its executor, so every open and every
 * album tap is followed by settle(). Taps go through tap(), which lays out the RecyclerView first.
 * FileProvider's static cache is cleared before each test so URIs resolve against that test's own
 * files folder.
 */
package com.garreza.cute.cam.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garreza.cute.cam.model.apimodel.Data;

import device.MediaProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Before
    public void setUp() throws Exception {
        // Registered before each test so the gallery's queries have a provider to reach.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // FileProvider keeps the files folder of the first test for good; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A photo put on the device's shared storage, at path under it. */
    private static File image(String path) throws Exception {
        // The folder part of path becomes the album. For example, Pictures/Other/c.png lands in
        // the album the tests look up as Other.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static GalleryActivity open(Intent intent) throws InterruptedException {
        // Each test starts from a new activity with its own intent, and settle() lets the first
        // queries finish.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        settle();
        return gallery;
    }

    private static Intent gallery(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("type", type);
    }

    /** Lets the queries run on the gallery's executor and their results reach the screen. */
    private static void settle() throws InterruptedException {
        // Waits about one second of real time in 20 steps. The main looper is drained after each
        // step so results posted from the executor are applied.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps what takes clicks in item position of the list: the row, or an album's cover. */
    private static void tap(RecyclerView list, int position, int id) {
        // A fixed 1080 x 1920 layout makes the RecyclerView bind its visible holders. Without it,
        // findViewHolderForAdapterPosition returns null and the click cannot happen. An id of 0
        // means the whole row is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    @Test
    public void listsTheAlbumsAndAPickGoesThroughTheCropToTheEditor() throws Exception {
        File first = image("DCIM/Camera/a.png");
        image("DCIM/Camera/b.png");
        image("Pictures/Other/c.png");
        // Two images in DCIM/Camera and one in Pictures/Other give two albums. The image list
        // shows the Camera album's two images.
        GalleryActivity gallery = open(gallery("body"));
        assertEquals(2, gallery.getSelectedItems().size());
        assertEquals(2, gallery.getBinding().albumRecycler.getAdapter().getItemCount());
        assertEquals(2, gallery.getBinding().recyclerView.getAdapter().getItemCount());

        // The row is found by its path in getImageList, so the test does not depend on the order
        // in which the two Camera images are listed.
        tap(gallery.getBinding().recyclerView, gallery.getImageList().indexOf(first.getAbsolutePath()), 0);
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("body", next.getStringExtra("editType"));
        Uri cropped = Uri.parse(next.getStringExtra("imageUri"));
        // The editor receives a content URI from the app's FileProvider authority, not the file
        // URI.
        assertEquals("com.garreza.cute.cam.provider", cropped.getAuthority());
        try (InputStream in = gallery.getContentResolver().openInputStream(cropped)) {
            // The bytes behind that URI must equal the original file, so the copy handed to the
            // editor is unchanged.
            assertArrayEquals(Files.readAllBytes(first.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aPickForAFrameOpensTheFrameScreenWithTheCataloguesFrames() throws Exception {
        File photo = image("DCIM/Camera/a.png");
        ArrayList<Data> frames = new ArrayList<>();
        // The photoframe type sends the pick to the frame screen. The frame URL, the catalogue
        // list and the position are passed in so they can be forwarded.
        GalleryActivity gallery = open(gallery("photoframe").putExtra("photoframeUrl", "frame3.png")
                .putExtra("data", frames).putExtra("pos", 2));
        tap(gallery.getBinding().recyclerView, 0, 0);
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoFramActivity.class.getName(), next.getComponent().getClassName());
        // Unlike the editor path, the frame screen gets the plain file URI, under the lower-case
        // key imageuri.
        assertEquals(Uri.fromFile(photo).toString(), next.getStringExtra("imageuri"));
        assertEquals("frame3.png", next.getStringExtra("photoframeUrl"));
        // The catalogue is forwarded as a serializable extra, renamed from data to framedata.
        assertEquals(frames, next.getSerializableExtra("framedata"));
        assertEquals(2, next.getIntExtra("pos", 0));
    }

    @Test
    public void aPickToViewOpensTheViewerOnTheAlbum() throws Exception {
        image("DCIM/Camera/a.png");
        image("DCIM/Camera/b.png");
        GalleryActivity gallery = open(gallery("gallery1"));
        // Tapping position 1 opens the viewer on the whole album list, starting at that position.
        tap(gallery.getBinding().recyclerView, 1, 0);
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(gallery.getImageList(), next.getStringArrayListExtra("imageList"));
        assertEquals(1, next.getIntExtra("startPosition", 0));
    }

    @Test
    public void anAlbumTapShowsItsImagesAndAnEmptyAlbumTheEmptyText() throws Exception {
        image("DCIM/Camera/a.png");
        image("DCIM/Camera/b.png");
        File other = image("Pictures/Other/c.png");
        GalleryActivity gallery = open(gallery("filter"));
        // Albums are found by folder name through getLoadedItems, not by a fixed position.
        int album = gallery.getLoadedItems().indexOf("Other");
        // Album clicks are taken by the cover image album_img, not by the row.
        tap(gallery.getBinding().albumRecycler, album, com.garreza.cute.cam.R.id.album_img);
        settle();
        assertEquals(1, gallery.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(other.getAbsolutePath(), gallery.getImageList().get(0));
        assertEquals(View.GONE, gallery.getBinding().emptyText.getVisibility());

        // After the album's only file is deleted, tapping the same album again must give an empty
        // list. This shows the second tap reads the folder again instead of reusing the first
        // result.
        other.delete();
        tap(gallery.getBinding().albumRecycler, album, com.garreza.cute.cam.R.id.album_img);
        settle();
        assertEquals(0, gallery.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, gallery.getBinding().emptyText.getVisibility());
        assertEquals(View.VISIBLE, gallery.getBinding().emptyIcon.getVisibility());
    }

    @Test
    public void aDeviceWithNoPhotosShowsTheEmptyText() throws Exception {
        // With no files written, every query comes back empty.
        GalleryActivity gallery = open(gallery("gallery"));
        assertEquals(0, gallery.getBinding().albumRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, gallery.getBinding().emptyText.getVisibility());
        assertEquals(View.VISIBLE, gallery.getBinding().emptyIcon.getVisibility());
    }
}
