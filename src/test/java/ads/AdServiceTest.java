/*
 * Drives real screens under Robolectric and reads the ad service's effects from outside: dialogs,
 * the next started activity, counters in shared preferences, and the analytics events captured by
 * LoggedEvents. The singletons AdConfig, AdState and AdManager and the process lifecycle outlive
 * one test, so fill resets them first. noFill writes back every Remote Config default that a test
 * changed through remote. Time moves only when the main looper is idled, so each idle stands for
 * two seconds of waiting and lets posted loads, shows and callbacks finish.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garreza.cute.cam.activity.HomeActivity;
import com.garreza.cute.cam.activity.LanguageActivity;
import com.garreza.cute.cam.activity.MyWorkActivity;
import com.garreza.cute.cam.activity.SplashScreen;
import com.garreza.cute.cam.activity.UninstallTest.LoggedEvents;
import com.google.android.gms.ads.PlainAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.helper.MultiHelper;
import app.ui.HomeMenuAction;
import config.AdConfig;

/**
 * Job 41: the ad service every screen calls, with the Mobile Ads stand-in filling each load with a
 * plain ad: the slot flags and premium, the interstitial's cooldown and daily cap, the app-open
 * ad's exclusions, and the paid events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoggedEvents.class)
public class AdServiceTest {
    /**
     * Also serves as the key of the unit's show counter in "setting_admob.pref", which the tests
     * read and the cap test sets.
     */
    private static final String HOME_UNIT = "YOUR_INTERSTITIAL_HOME_AD_UNIT_ID";
    private static final String OPEN_UNIT = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Keeps only the first value seen per key, so a flag changed twice in one test is still
     * restored to its value from before the test.
     */
    private final Map<String, String> changedFlags = new HashMap<>();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void fill() {
        // The app is in front (the process lifecycle keeps the state of the first test run here).
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        // fill(false) in noFill undoes this, so ads are filled only inside these tests.
        PlainAds.fill(true);
        LoggedEvents.names.clear();
        LoggedEvents.params.clear();
        // Clears what an earlier test may have left: ads removed, a cached app-open ad, a load or
        // interstitial in progress, resume ads off, or a loaded home interstitial.
        AdConfig.getInstance().adsRemoved = false;
        AdState state = AdState.getInstance();
        state.appOpenAd = null;
        state.loading = false;
        state.interstitialShowing = false;
        state.resumeAdEnabled = true;
        AdManager.getInstance().interstitialAd = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void noFill() throws Exception {
        PlainAds.fill(false);
        AdConfig.getInstance().adsRemoved = false;
        JSONObject defaults = AdConfig.getRemoteConfig().defaultsCache.value.configs;
        for (Map.Entry<String, String> flag : changedFlags.entrySet()) defaults.put(flag.getKey(), flag.getValue());
    }

    /** Remote Config serves the flag with this value. */
    private void remote(String key, boolean on) throws Exception {
        JSONObject defaults = AdConfig.getRemoteConfig().defaultsCache.value.configs;
        changedFlags.putIfAbsent(key, defaults.getString(key));
        // Flags are stored as the strings "true" or "false", matching the getString used to save
        // the earlier value.
        defaults.put(key, String.valueOf(on));
    }

    private static void idle() {
        // Moves the main looper's clock ahead two seconds and runs everything due by then, delayed
        // posts included; anything due later waits for the next idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private <T extends Activity> T launch(Class<T> screen) {
        // setup() takes the activity through create, start and resume, so ad loads started there
        // are already requested before the idle.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    private String nextScreen() {
        // Each started intent is taken off the queue when read, so a second read with no new start
        // gives null; the tests use this to prove a screen opened only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, 0);
    }

    /** The paid events logged for the unit. */
    private int impressions(String unit) {
        int count = 0;
        // names and params are parallel lists: the bundle at index i belongs to the event name at
        // index i.
        for (int i = 0; i < LoggedEvents.names.size(); i++) {
            if (LoggedEvents.names.get(i).equals(FirebaseAnalytics.Event.AD_IMPRESSION)
                    && unit.equals(LoggedEvents.params.get(i).getString(FirebaseAnalytics.Param.AD_UNIT_NAME))) count++;
        }
        return count;
    }

    @Test
    public void homeInterstitialIsShownOnceWithItsPaidEventThenTheCooldownSkipsIt() {
        // With every load filled, launching Home leaves both an interstitial and a native ad
        // ready.
        HomeActivity home = launch(HomeActivity.class);
        com.google.android.gms.ads.interstitial.InterstitialAd used = home.interstitialAd.ad;
        assertNotNull(used);
        assertTrue("the native slot shows its ad", home.getBinding().frame.getChildAt(0) instanceof NativeAdView);

        // The tap first puts up a loading dialog; the ad, its events and the move to
        // MyWorkActivity come only after the idle.
        home.getBinding().footerRoot.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertEquals(MyWorkActivity.class.getName(), nextScreen());
        assertEquals(1, prefs("setting_admob.pref").getInt(HOME_UNIT, 0));
        assertEquals(1, impressions(HOME_UNIT));
        // lastIndexOf takes the newest impression event, which the assertions expect to carry the
        // interstitial's paid value.
        Bundle paid = LoggedEvents.params.get(LoggedEvents.names.lastIndexOf(FirebaseAnalytics.Event.AD_IMPRESSION));
        assertEquals(0.0015, paid.getDouble(FirebaseAnalytics.Param.VALUE), 1e-9);
        assertEquals("USD", paid.getString(FirebaseAnalytics.Param.CURRENCY));
        // This stored show time starts the cooldown that the second tap below runs into.
        assertTrue(prefs("e_rain_ad_pref").getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0) > 0);
        assertNotNull(home.interstitialAd.ad);
        // After a show, the placement holds a freshly loaded ad instead of the one just used.
        assertNotSame("the used ad is replaced", used, home.interstitialAd.ad);

        // Within the 30 s cooldown the next tap goes straight on.
        home.getBinding().footerRoot.performClick();
        // Read before idling: inside the cooldown the tap opens the next screen at once, with no
        // dialog.
        assertEquals(MyWorkActivity.class.getName(), nextScreen());
        idle();
        assertEquals(1, prefs("setting_admob.pref").getInt(HOME_UNIT, 0));
        assertEquals(1, impressions(HOME_UNIT));
    }

    @Test
    public void splashInterstitialShowsAtItsFiveSecondsThenTheLanguageScreenOpensOnce() {
        // commit writes synchronously, so the value is stored before the splash screen is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_CONFIRM_CONSENT", true).commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        // After four seconds nothing has opened yet; the next two-second idle crosses the
        // five-second mark, where the ad shows and the language screen follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextScreen());
        idle();
        assertEquals(LanguageActivity.class.getName(), nextScreen());
        assertEquals(1, impressions("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID"));
        // Idling well past 25 s proves the deadline's own navigation never fires after the ad's
        // navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull("the 25 s deadline was called off", nextScreen());
    }

    @Test
    public void dailyCapOf100StopsLoadsAndShowsUntilTheWindowRestarts() {
        HomeActivity home = launch(HomeActivity.class);
        // Kept aside because the capped reload below swaps home.interstitialAd for a placement
        // whose ad is null.
        ads.AdPlacement loaded = home.interstitialAd;
        // Putting 100 straight into the counter places the unit at the cap without 100 real shows.
        prefs("setting_admob.pref").edit().putInt(HOME_UNIT, 100).commit();

        MultiHelper.loadInterstitial(home, HOME_UNIT, new HomeMenuAction(home, 13));
        idle();
        assertNull("no request at the cap", home.interstitialAd.ad);

        // Gives back a loaded ad so the show path is tested alone: even with an ad at hand, the
        // cap skips it and the tap goes straight on.
        home.interstitialAd = loaded;
        home.getBinding().footerRoot.performClick();
        assertEquals(MyWorkActivity.class.getName(), nextScreen());
        idle();
        assertEquals(0, impressions(HOME_UNIT));

        // The first show began the window; 24 hours on, the counters are cleared and the ad shows again.
        long began = prefs("setting_admob.pref").getLong("KEY_FIRST_TIME", 0);
        assertTrue(began > 0);
        // 25 * 3600_000L is 25 hours in milliseconds, which moves the window's start further back
        // than the 24 hours it lasts.
        prefs("setting_admob.pref").edit().putLong("KEY_FIRST_TIME", began - 25 * 3600_000L).commit();
        home.getBinding().footerRoot.performClick();
        idle();
        assertEquals(MyWorkActivity.class.getName(), nextScreen());
        // The counter reads 1, not 101, because the expired window was reset before this show was
        // counted.
        assertEquals(1, prefs("setting_admob.pref").getInt(HOME_UNIT, 0));
        assertEquals(1, impressions(HOME_UNIT));
    }

    @Test
    public void slotFlagsOffOrPremiumLoadNothing() throws Exception {
        // Both home slot flags are off; the banner has no flag among these, so it still shows.
        remote("inter_home_enabled", false);
        remote("native_home_enabled", false);
        HomeActivity home = launch(HomeActivity.class);
        assertNull(home.interstitialAd);
        assertEquals(View.GONE, home.getBinding().frame.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(com.garreza.cute.cam.R.id.banner_container).getVisibility());
        // Calling onStart directly acts as a return to the app; the app-open ad still loads here,
        // so neither home flag governs it.
        AdState.getInstance().onStart(ProcessLifecycleOwner.get());
        idle();
        assertNotNull(AdState.getInstance().appOpenAd);
        // Impressions up to now are the baseline, and the premium onStart below must add none.
        int shown = impressions(OPEN_UNIT);

        // Set after the first launch, while the flags are still off, so the second launch also
        // checks that the divider is hidden.
        AdConfig.getInstance().adsRemoved = true;
        home = launch(HomeActivity.class);
        assertNull(home.interstitialAd);
        assertEquals(View.GONE, home.getBinding().divider.getVisibility());
        // The service itself refuses too: the caller is answered with no ad, and the app-open ad
        // loaded before stays unshown.
        MultiHelper.loadInterstitial(home, HOME_UNIT, new HomeMenuAction(home, 13));
        idle();
        // home.interstitialAd is no longer null after the refused load, because the call gives the
        // caller a placement; that placement simply holds no ad.
        assertNull(home.interstitialAd.ad);
        AdState.getInstance().onStart(ProcessLifecycleOwner.get());
        idle();
        assertEquals(shown, impressions(OPEN_UNIT));
    }

    @Test
    public void appOpenAdShowsOnReturnButNotOnExcludedScreensNorOverAnotherAd() {
        AdState state = AdState.getInstance();
        HomeActivity home = launch(HomeActivity.class);
        // A return with no ad loaded starts a load (one already loaded is shown, and the next loaded).
        state.onStart(ProcessLifecycleOwner.get());
        idle();
        // A return with nothing cached only loads, so the baseline below has no app-open
        // impression from this call.
        assertNotNull(state.appOpenAd);
        int shown = impressions(OPEN_UNIT);

        // Over the interstitial's loading dialog, no app-open ad.
        home.getBinding().footerRoot.performClick();
        // No idle between the tap and this onStart, so the return happens while the interstitial's
        // dialog is still up.
        state.onStart(ProcessLifecycleOwner.get());
        idle();
        assertEquals(shown, impressions(OPEN_UNIT));

        // Once idling has let the interstitial flow end, a return shows the cached app-open ad,
        // giving exactly one more impression.
        state.onStart(ProcessLifecycleOwner.get());
        idle();
        assertEquals(shown + 1, impressions(OPEN_UNIT));

        launch(LanguageActivity.class);
        // LanguageActivity is in front, and on that screen a return shows nothing.
        state.onStart(ProcessLifecycleOwner.get());
        idle();
        assertEquals(shown + 1, impressions(OPEN_UNIT));
    }
}
