/*
 * Tests the saved-images screen, the full-screen viewer it opens, and deleting from the viewer
 * through the device's delete confirmation. Saved images are empty files in the saved folder under
 * Downloads, named older and newer and created by saveTwo, with MediaProvider answering
 * MediaStore. delete() drives a deletion step by step: the viewer's menu, the app's confirm, then
 * DeleteRequestActivity's dialog. The result code from that dialog is fed back to the viewer as an
 * activity result. The viewer's imageList, pager adapter and thumbnail selection are then checked
 * directly.
 */
package com.garreza.cute.cam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ScanCompletedListener;

import com.garreza.cute.cam.R;

import device.DeleteRequestActivity;
import device.MediaProvider;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** My Work, the full-screen viewer and deleting an image (jobs 36 to 38). */
@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {

    private File savedDir;
    private File older;
    private File newer;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Only paths are set here. The folder and files are made by saveTwo, so
        // anEmptyFolderShowsTheEmptyState runs with nothing on disk.
        savedDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "BeautyCamera");
        older = new File(savedDir, "1797000000001.png");
        newer = new File(savedDir, "1797000000002.png");
    }

    private void saveTwo() throws Exception {
        savedDir.mkdirs();
        // The files are empty. The tests check only their paths, their order and whether they
        // still exist.
        assertTrue(newer.createNewFile());
        assertTrue(older.createNewFile());
    }

    private static void idle() {
        // Advances the main looper's clock by a second so delayed posts run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private FullscreenActivity openViewer(int startPosition) throws Exception {
        saveTwo();
        // The viewer gets newer at index 0 and older at index 1, the newest-first order that My
        // Work is expected to list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenActivity.class)
                .putStringArrayListExtra("imageList", new ArrayList<>(Arrays.asList(newer.getPath(), older.getPath())))
                .putExtra("startPosition", startPosition);
        FullscreenActivity viewer = Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
        idle();
        return viewer;
    }

    /** moreButton, Delete in its menu, Delete in the app's confirm, then the device's confirm. */
    private void delete(FullscreenActivity viewer, int answer) {
        viewer.binding.moreButton.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView()).performItemClick(null, 0, 0);
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the app's confirm, the viewer starts the device's delete request. That request is
        // built as its own activity so its dialog can be answered.
        Intent confirm = nextStarted();
        Activity device = Robolectric.buildActivity(DeleteRequestActivity.class, confirm).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        idle();
        // answer is BUTTON_POSITIVE or BUTTON_NEGATIVE. The device activity's result code is
        // passed back under the request code of the viewer's last IntentSender request, the way
        // the framework would on return.
        shadowOf(viewer).callOnActivityResult(shadowOf(viewer).getLastIntentSenderRequest().requestCode,
                shadowOf(device).getResultCode(), null);
        idle();
    }

    @Test
    public void myWorkListsTheSavedImagesNewestFirstAndOpensTheTappedOne() throws Exception {
        saveTwo();
        MyWorkActivity work = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        RecyclerView list = work.findViewById(R.id.mywork_rcy);
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), work.getImages());
        // A fixed 320 x 470 layout makes the list bind its holders, so position 1 can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        // The click goes to the row's gellery_img image, not to the row itself.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gellery_img).performClick();

        Intent viewer = nextStarted();
        assertEquals(FullscreenActivity.class.getName(), viewer.getComponent().getClassName());
        // Whatever list order is passed, the path at startPosition must be older, the image that
        // was tapped.
        assertEquals(older.getPath(), viewer.getStringArrayListExtra("imageList").get(viewer.getIntExtra("startPosition", -1)));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyState() {
        MyWorkActivity work = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        assertEquals(View.VISIBLE, work.findViewById(R.id.no_image_iv).getVisibility());
        assertEquals(View.GONE, work.findViewById(R.id.mywork_rcy).getVisibility());
    }

    @Test
    public void theViewerOpensAtStartPositionWithItsThumbnailSelected() throws Exception {
        FullscreenActivity viewer = openViewer(1);
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        assertEquals(1, viewer.thumbnailAdapter.selectedPosition);
        // Jumps to page 0 without smooth scrolling, so no scroll animation has to run.
        viewer.binding.viewPager.setCurrentItem(0, false);
        idle();
        // The thumbnail selection and getStartPosition must follow the pager, not just the
        // starting extra.
        assertEquals(0, viewer.thumbnailAdapter.selectedPosition);
        assertEquals(0, viewer.getStartPosition());
    }

    @Test
    public void aConfirmedDeleteRemovesTheFileAndItsPage() throws Exception {
        FullscreenActivity viewer = openViewer(0);
        delete(viewer, DialogInterface.BUTTON_POSITIVE);
        // Only the shown page's file is deleted.
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(Arrays.asList(older.getPath()), viewer.imageList);
        assertEquals(1, viewer.pagerAdapter.getItemCount());
        // One image remains, so the viewer stays open.
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void theMediaScansCallbackOnItsOwnThreadUpdatesTheViewerOnTheMainThread() throws Exception {
        FullscreenActivity viewer = openViewer(0);
        // An exception on the other thread would not fail the test, so it is caught into this
        // array and checked after join.
        Throwable[] thrown = new Throwable[1];
        Thread scanner = new Thread(() -> {
            try {
                // The callback runs off the main thread with newer's path and a null URI.
                new ScanCompletedListener(viewer).onScanCompleted(newer.getPath(), null);
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        scanner.start();
        scanner.join();
        // The viewer's update is posted to the main looper, so it only appears after idling.
        idle();
        assertEquals(null, thrown[0]);
        assertEquals(Arrays.asList(older.getPath()), viewer.imageList);
        assertEquals(1, viewer.pagerAdapter.getItemCount());
    }

    @Test
    public void aDeniedDeleteKeepsTheFileAndDeletingTheLastClosesTheViewer() throws Exception {
        FullscreenActivity viewer = openViewer(1);
        // The viewer opens on older at position 1. Denying on the device dialog must leave the
        // file and both pages in place.
        delete(viewer, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(older.exists());
        assertEquals(2, viewer.imageList.size());

        // Two confirmed deletes remove both images, and once the list is empty the viewer
        // finishes.
        delete(viewer, DialogInterface.BUTTON_POSITIVE);
        delete(viewer, DialogInterface.BUTTON_POSITIVE);
        assertFalse(newer.exists());
        assertTrue(viewer.isFinishing());
    }
}
