/*
 * Robolectric tests drive the settings screen through its binding views and check what it stores,
 * starts, shows and logs. The open helper builds the screen with an optional "type" extra. The
 * next helper lets one second of posted work run, then takes the intent the screen started. The
 * rate helper opens the rating dialog, taps a star and submits. Preferences written here are read
 * back by later screens in the same test, and the ad fill flag is reset after every test.
 */
package com.garreza.cute.cam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.billing.PremiumActivity;
import com.google.android.gms.ads.PlainAds;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Hdr;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CamaraSettingTest {

    /**
     * PlainAds.fill is set through a static call, so turning it on in one test would carry into
     * the next unless it is switched back here.
     */
    @After
    public void noAds() {
        PlainAds.fill(false);
    }

    private static CamaraSetting open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CamaraSetting.class);
        // A null type leaves the extra off, which the tests treat as opening from home; "camera"
        // is the other case used below.
        if (type != null) intent.putExtra("type", type);
        // setup() runs the activity through create, start and resume, so the views and listeners
        // exist before the test clicks.
        return Robolectric.buildActivity(CamaraSetting.class, intent).setup().get();
    }

    private static Intent next(CamaraSetting settings) {
        // Clicks may post their work, so the looper is advanced one second first;
        // getNextStartedActivity removes the intent it returns, and returns null when nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(settings).getNextStartedActivity();
    }

    private static SharedPreferences rating() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("rating_pref", 0);
    }

    /** Opens the rating dialog, taps the given star and submits. */
    private static Dialog rate(CamaraSetting settings, int star) {
        settings.binding.rate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(star).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();
        // Dismissing the dialog and showing the toast happen after the submit click, so the looper
        // runs before the caller checks them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return dialog;
    }

    @Test
    public void toggledSettingIsStoredAndAppliedByTheCamera() {
        CamaraSetting settings = open(null);
        assertFalse(settings.binding.switchGrid.isChecked());
        settings.binding.switchGrid.performClick();
        settings.binding.switchHdr.performClick();
        // Only the grid flag is read back from storage; HDR is checked through the camera below.
        assertTrue(settings.getSharedPreferences("beautypluse", 0).getBoolean("grid", false));

        // A new camera screen reads the stored flags, so grid on should become DRAW_4X4 and HDR on
        // should become Hdr.ON.
        CameraView camera = Robolectric.buildActivity(CameraActivity.class).setup().get().binding.cameraView;
        assertEquals(Grid.DRAW_4X4, camera.getGrid());
        assertEquals(Hdr.ON, camera.getHdr());
        // A second settings screen must show the switch state that the first one stored.
        assertTrue(open(null).binding.switchGrid.isChecked());
    }

    @Test
    public void linksStartTheirScreens() {
        CamaraSetting settings = open(null);
        assertEquals("V 3.1", settings.binding.versionText.getText().toString());
        settings.binding.language.performClick();
        Intent language = next(settings);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        assertEquals("setting", language.getStringExtra("type"));

        settings.binding.privacy.performClick();
        Intent privacy = next(settings);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(settings.getString(R.string.privacyPolicy), privacy.getDataString());

        settings.binding.share.performClick();
        // The share click starts a chooser, and the real send intent sits inside it as
        // EXTRA_INTENT.
        Intent share = next(settings).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garreza.cute.cam",
                share.getStringExtra(Intent.EXTRA_TEXT));

        settings.binding.premiumCard.performClick();
        Intent premium = next(settings);
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("setting", premium.getStringExtra("type"));
    }

    @Test
    public void updateCheckFailsWithoutTheStoreAndOpensNothing() {
        CamaraSetting settings = open(null);
        settings.binding.update.performClick();
        // With no store service under Robolectric, the update check is expected to start nothing
        // and only log its failure under PlayCore.
        assertNull(next(settings));
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.equals("update check failed")));
    }

    @Test
    public void lowRatingThanksTheUserAndIsNotOfferedAgain() {
        CamaraSetting settings = open(null);
        // Three stars counts as a low rating, which ends in a thank-you toast and sets "rated" in
        // rating_pref.
        Dialog dialog = rate(settings, R.id.star3);
        assertFalse(dialog.isShowing());
        assertEquals("Thanks for your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(rating().getBoolean("rated", false));

        settings.binding.rate.performClick();
        // Once "rated" is set, a second tap opens no new dialog, so the latest dialog is still the
        // first one; only a toast is shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("Thanks for rating ❤️", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void highRatingAsksForTheInAppReviewWhichFailsWithoutTheStore() {
        // Four stars takes the in-app review path, which shows no toast, logs its request and
        // leaves "rated" unset.
        Dialog dialog = rate(open(null), R.id.star4);
        assertFalse(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview")));
        assertFalse(rating().getBoolean("rated", false));
    }

    @Test
    public void premiumUserSeesNoPremiumCard() {
        assertEquals(View.VISIBLE, open(null).binding.premiumCard.getVisibility());
        // commit writes synchronously, so the screen opened on the next line already sees the
        // premium flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("beautypluse", 0).edit().putBoolean("isPremium", true).commit();
        assertEquals(View.GONE, open(null).binding.premiumCard.getVisibility());
    }

    @Test
    public void backClosesTheScreenFromHomeAndFromTheCamera() {
        CamaraSetting fromHome = open(null);
        fromHome.onBackPressed();
        // From home, back finishes only after posted work runs, while from the camera it finishes
        // without idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(fromHome.isFinishing());
        CamaraSetting fromCamera = open("camera");
        fromCamera.onBackPressed();
        assertTrue(fromCamera.isFinishing());
    }

    @Test
    public void backFromHomeShowsTheExitAdAndClosesWhenItIsDismissed() {
        PlainAds.fill(true);
        // The app is in front (the process lifecycle keeps the state of the first test run here).
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        CamaraSetting settings = open(null);
        // Lets the ad that the screen loads on start arrive before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        settings.onBackPressed();
        // With an ad filled, back shows the ad dialog first and keeps the screen open.
        assertFalse(settings.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advancing a second dismisses the ad, and only then does the screen finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(settings.isFinishing());
    }
}
