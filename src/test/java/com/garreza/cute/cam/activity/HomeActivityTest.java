/*
 * Covers the home screen: each button's destination and type extra, the permission prompts behind
 * the photo and camera buttons, and the network check before frames. It also covers the four
 * launcher shortcuts published at start-up and the exit dialog on back. home() builds a resumed
 * HomeActivity and idles the main looper. tap() clicks a view by id and returns the activity it
 * started, or null. Permission prompts are answered through DexterAnswer, so a test grants
 * permissions up front only when it wants the buttons to act without asking.
 */
package com.garreza.cute.cam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.garreza.cute.cam.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home hub's buttons, the launcher shortcuts and the exit dialog (jobs 7 to 9). */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs work posted during start-up before the test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private Intent tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes one started intent off the application's queue. Null means the tap started
        // nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpens(Intent next, Class<?> screen, String type) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A null type means the screen must have been opened without a type extra.
        assertEquals(type, next.getStringExtra("type"));
    }

    @Test
    public void eachButtonOpensItsScreenWithItsExtras() {
        // With both permissions already granted, the buttons start their screens at once, without
        // a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        HomeActivity home = home();
        assertOpens(tap(home, R.id.imgSettings), CamaraSetting.class, null);
        assertOpens(tap(home, R.id.txtSaved), MyWorkActivity.class, null);
        // Both camera entries open the camera with type gallery.
        assertOpens(tap(home, R.id.camera_view_activity), CameraActivity.class, "gallery");
        assertOpens(tap(home, R.id.btncamera), CameraActivity.class, "gallery");
        assertOpens(tap(home, R.id.txtFrames), AllFrameActivity.class, null);
        assertOpens(tap(home, R.id.touch_up_lay), GalleryActivity.class, "gallery");
        assertOpens(tap(home, R.id.body_lay), GalleryActivity.class, "body");
        assertOpens(tap(home, R.id.filter_iv), GalleryActivity.class, "filter");
    }

    @Test
    public void withoutTheGrantTheButtonAsksAndOpensAfterAllow() {
        HomeActivity home = home();
        home.findViewById(R.id.body_lay).performClick();
        // Nothing was granted, so the click leads to a prompt. The array returned when answering
        // allow must start with READ_MEDIA_IMAGES, and only then is the gallery started.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, DexterAnswer.answer(true)[0]);
        assertOpens(shadowOf(app).getNextStartedActivity(), GalleryActivity.class, "body");
    }

    @Test
    public void deniedCameraSaysSoAndOffersTheSettings() {
        HomeActivity home = home();
        home.findViewById(R.id.btncamera).performClick();
        // Denying must leave a toast and a showing alert dialog, and must start nothing.
        DexterAnswer.answer(false);
        assertEquals("Camera permission required", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void framesWithoutNetworkSaysSo() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        HomeActivity home = home();
        // The network is removed after home(), so only the check made when frames is tapped sees
        // no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(tap(home, R.id.txtFrames));
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFourShortcutsArePublished() {
        home();
        List<ShortcutInfo> shortcuts = app.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(4, shortcuts.size());
        // Each row holds the id, short label, target activity, type extra and from extra. The
        // uninstall shortcut carries no from extra.
        String[][] expected = {
                {"uninstall", "Uninstall", SplashScreen.class.getName(), "uninstall", null},
                {"makeup", "Makeup", GalleryActivity.class.getName(), "gallery", "shortcut"},
                {"body", "Body Shape", GalleryActivity.class.getName(), "body", "shortcut"},
                {"filter", "Filters", GalleryActivity.class.getName(), "filter", "shortcut"}};
        // icons[i] lines up with row i of expected.
        int[] icons = {R.drawable.uninstall_1, R.drawable.ic_makeup, R.drawable.body_icon, R.drawable.ic_filter};
        Map<String, ShortcutInfo> byId = new HashMap<>();
        // Shortcuts are indexed by id, so the order they were published in does not matter.
        for (ShortcutInfo shortcut : shortcuts) byId.put(shortcut.getId(), shortcut);
        for (int i = 0; i < 4; i++) {
            ShortcutInfo shortcut = byId.get(expected[i][0]);
            Intent intent = shortcut.getIntent();
            assertEquals(expected[i][1], shortcut.getShortLabel().toString());
            assertEquals(icons[i], shortcut.getIcon().getResId());
            assertEquals(expected[i][2], intent.getComponent().getClassName());
            assertEquals(expected[i][3], intent.getStringExtra("type"));
            assertEquals(expected[i][4], intent.getStringExtra("from"));
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        HomeActivity home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Not now only dismisses the dialog, and the activity keeps running.
        dialog.findViewById(R.id.notnow_rl).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // A second back press shows a fresh dialog, and Exit finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_rl).performClick();
        assertTrue(home.isFinishing());
    }
}
