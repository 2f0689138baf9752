/*
 * Drives the language screen, the intro pager and its permission page under Robolectric. The tests
 * check what each tap stores in the "beautypluse" preferences and which activity starts next.
 * Helpers build each screen with setup(), then advance the main looper so posted and delayed work
 * runs before any assertion. Two values are shared between tests, the static AppLanguage.code and
 * the JVM default locale, and both are reset around every test. Started activities come from the
 * application's queue, and each read removes one intent, so the tests read them in the order the
 * screens start them.
 */
package com.garreza.cute.cam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.garreza.cute.cam.Utils.AppLanguage;
import com.garreza.cute.cam.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Language choice, onboarding pages and the onboarding permission page (jobs 4 to 6). */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Default locale from before the test. It is put back afterwards so no test inherits a locale
     * that another test's language choice left behind.
     */
    private Locale locale;

    /**
     * Clears the static language code before each test so a code left by an earlier test cannot
     * steer the screens.
     */
    @Before
    public void keepLocale() {
        locale = Locale.getDefault();
        AppLanguage.code = "";
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
        AppLanguage.code = "";
    }

    /**
     * Advances the paused main looper's clock by the given seconds and runs every task that falls
     * due. idle(0) runs only tasks that are already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The preferences file the app writes; mode 0 is MODE_PRIVATE.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("beautypluse", 0);
    }

    /**
     * Takes the next started activity off the queue and returns its class name, or null when
     * nothing was started since the last read.
     */
    private String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Language code of the first locale in the screen's resource configuration, which is where an
     * applied app language shows up, for example "es".
     */
    private static String language(android.content.Context screen) {
        return screen.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * Builds and resumes the language screen for the given intent, then waits one second so its
     * list is bound before any row is tapped.
     */
    private LanguageActivity language(Intent intent) {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        idle(1);
        return screen;
    }

    /**
     * A row's view holder exists only once the list has laid it out. For a position that is not
     * bound, findViewHolderForAdapterPosition returns null and this throws. Idling afterwards lets
     * the click's posted updates run.
     */
    private static void tapRow(LanguageActivity screen, int position) {
        screen.binding.lnRcy.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(1);
    }

    /**
     * Opens the intro with from=language, the same extra the language screen sends, so it takes
     * the path that follows a language choice.
     */
    private IntroActivity intro() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class,
                new Intent(app, IntroActivity.class).putExtra("from", "language")).setup().get();
        idle(1);
        return intro;
    }

    /**
     * ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which equals the
     * position when ids are not overridden. requireView throws if that page's view was never
     * created.
     */
    private static View page(IntroActivity intro, int position) {
        Fragment page = intro.getSupportFragmentManager().findFragmentByTag("f" + position);
        return page.requireView();
    }

    /**
     * Resource id the background drawable was created from, which tells the first-run page style
     * apart from the repeat style.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void languagePickedIsStoredAndAppliedOnTheNextScreen() {
        LanguageActivity screen = language(new Intent(app, LanguageActivity.class));
        // Remote Config's delay_button_done_language: no continue until a language is tapped.
        assertEquals(View.GONE, screen.binding.continueRl.getVisibility());
        assertEquals(View.GONE, screen.binding.donetext.getVisibility());
        // Row 5 is the sixth entry, whose code is "es" as the stored value below shows.
        tapRow(screen, 5);
        assertEquals(View.VISIBLE, screen.binding.continueRl.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.donetext.getVisibility());
        screen.binding.continueRl.performClick();

        assertEquals("es", prefs().getString("language", null));
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("language", next.getStringExtra("from"));
        // The intro built from the started intent must already display the stored language.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        assertEquals("es", language(intro));
    }

    @Test
    public void storedLanguageIsAppliedAfterARestart() {
        // commit() writes synchronously, so the value is stored before the application reads it.
        prefs().edit().putString("language", "ko").commit();
        // Runs the application's onCreate again so it applies the stored language, as on a fresh
        // start.
        app.onCreate();
        Robolectric.buildActivity(SplashScreen.class, new Intent(app, SplashScreen.class)).setup();
        // Five seconds lets the splash's timed hand-off fire. The language screen it starts must
        // then report "ko".
        idle(5);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ko", language(language(next)));
    }

    @Test
    public void searchFilterIgnoresCaseAndSaysWhenNothingMatches() {
        LanguageActivity screen = language(new Intent(app, LanguageActivity.class));
        // "FR" in capitals still matches the "fr" entry, so the filter ignores case. The adapter
        // and the languages list both hold the filtered set.
        screen.binding.searchView.setQuery("FR", false);
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("fr", screen.languages.get(0).getLanguage_code());
        assertEquals(View.GONE, screen.binding.txtNoData.getVisibility());
        screen.binding.searchView.setQuery("xyz", false);
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals(View.VISIBLE, screen.binding.txtNoData.getVisibility());
    }

    @Test
    public void openedFromSettingsItKeepsTheNewChoiceAndReturns() {
        // A code is already chosen and type=setting is passed, so continue is visible at once
        // instead of waiting for a tap.
        AppLanguage.code = "ko";
        LanguageActivity screen = language(new Intent(app, LanguageActivity.class).putExtra("type", "setting"));
        assertEquals(View.VISIBLE, screen.binding.continueRl.getVisibility());
        // Row 2 maps to "vi". Continuing stores it and finishes without starting another screen.
        tapRow(screen, 2);
        screen.binding.continueRl.performClick();
        assertEquals("vi", prefs().getString("language", null));
        assertTrue(screen.isFinishing());
        assertNull(nextScreen());
    }

    @Test
    public void onboardingFinishedWritesTheFlagAndReachesHome() {
        // With both grants held, the intro leaves out its permission page.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        IntroActivity intro = intro();
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        // No ad pages (no fill) and no permission page: every grant is held.
        assertEquals(3, pager.getAdapter().getItemCount());
        // Pages 0 and 1 each carry the first-run button background, and a tap on next moves the
        // pager exactly one page.
        for (int position = 0; position < 2; position++) {
            assertEquals(R.drawable.ads_bg_lib_newcolor, background(page(intro, position).findViewById(R.id.next)));
            page(intro, position).findViewById(R.id.next).performClick();
            assertEquals(position + 1, pager.getCurrentItem());
        }
        TextView start = page(intro, 2).findViewById(R.id.next);
        assertEquals(intro.getString(R.string.s_start), start.getText().toString());
        start.performClick();
        // Both flags are read with true as the default, so false proves the finish wrote them.
        assertFalse(prefs().getBoolean("firstonboarding", true));
        assertFalse(prefs().getBoolean("langfirst", true));
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }

    @Test
    public void laterRunTakesTheRepeatOnboardingPages() {
        // firstonboarding=false marks a later run, and both pages then use the ads_bg_lib
        // background.
        prefs().edit().putBoolean("firstonboarding", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        IntroActivity intro = intro();
        assertEquals(R.drawable.ads_bg_lib, background(page(intro, 0).findViewById(R.id.next)));
        assertEquals(R.drawable.ads_bg_lib, background(page(intro, 1).findViewById(R.id.next)));
    }

    @Test
    public void permissionPageRequestsTheGrantsAndGoesOn() {
        // No grants are held, so a fourth page at index 3 asks for them.
        IntroActivity intro = intro();
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getItemCount());
        View page = page(intro, 3);
        ImageView camera = page.findViewById(R.id.camera_tollage);
        assertEquals(R.drawable.ic_uncheck, shadowOf(camera.getDrawable()).getCreatedFromResId());
        TextView next = page.findViewById(R.id.next);
        next.performClick();
        // Answers the pending request as granted and returns the permissions that were asked.
        // Comparing them as sets ignores their order.
        String[] asked = DexterAnswer.answer(true);
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.POST_NOTIFICATIONS)), new HashSet<>(Arrays.asList(asked)));
        // After the grant, the camera toggle shows checked and the label changes, so the second
        // tap finishes onboarding instead of asking again.
        assertEquals(R.drawable.ic_check, shadowOf(camera.getDrawable()).getCreatedFromResId());
        assertEquals(intro.getString(R.string.s_let_s_start), next.getText().toString());
        next.performClick();
        assertFalse(prefs().getBoolean("firstonboarding", true));
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }

    @Test
    public void permanentDenialOffersTheSettingsAndSkipStillGoesHome() {
        IntroActivity intro = intro();
        View page = page(intro, 3);
        TextView next = page.findViewById(R.id.next);
        next.performClick();
        // A false answer leaves the label at "Next" and shows a dialog whose positive button leads
        // to the app's settings.
        DexterAnswer.answer(false);
        assertEquals("Next", next.getText().toString());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the dialog click posted, so the settings intent is queued before it is read.
        idle(0);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Skipping after a denial still writes the first-run flag and opens home.
        page.findViewById(R.id.skip).performClick();
        assertFalse(prefs().getBoolean("firstonboarding", true));
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }
}
