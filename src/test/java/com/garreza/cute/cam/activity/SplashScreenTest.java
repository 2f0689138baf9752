/*
 * Launches the splash screen and checks which screen it hands off to in five cases: a first run, a
 * stored consent flag, the uninstall shortcut, an ad that becomes ready while the app is in the
 * background, and ads turned off. Consent state, ad settings, ad fill and the process lifecycle
 * are all process-wide. They are therefore reset before or after every test so one case cannot
 * steer the next.
 */
package com.garreza.cute.cam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.PlainAds;


import config.AdConfig;
import consent.ConsentHolder;
import ads.NativeAdHolder;
import java.time.Duration;
import language.LanguageAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void reset() {
        // A null consent object lets storedFlagSkipsTheConsentRequest tell whether a request was
        // ever made.
        ConsentHolder.consentInformation = null;
        AdConfig.getInstance().adsRemoved = false;
    }

    @After
    public void restore() {
        AdConfig.getInstance().adsRemoved = false;
        // Puts ad fill back off, and the process back in the resumed state that the background
        // test changed.
        PlainAds.fill(false);
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
    }

    /**
     * The type extra is optional, and null gives a normal launch. Five seconds of main-looper time
     * lets the splash's timers fire.
     */
    private SplashScreen launch(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class);
        if (type != null) intent.putExtra("type", type);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return splash;
    }

    private String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksConsentAndReachesTheLanguageScreen() {
        launch(null);
        // Read with false as the default, so only a written flag passes; the consent step is what
        // writes it.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("KEY_IS_USER_GLOBAL", false));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // Also builds the language screen from the handed-off intent to check that it starts.
        Robolectric.buildActivity(LanguageActivity.class, next).setup();
    }

    @Test
    public void uninstallShortcutReachesTheUninstallConfirmation() {
        launch("uninstall");
        assertEquals(UninstallConfirmActivity.class.getName(), nextScreen());
    }

    @Test
    public void storedFlagSkipsTheConsentRequest() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("KEY_CONFIRM_CONSENT", true).commit();
        launch(null);
        // With the flag already stored, the consent object is never created.
        assertNull(ConsentHolder.consentInformation);
        assertEquals(LanguageActivity.class.getName(), nextScreen());
    }

    @Test
    public void adReadyWhileTheAppIsInTheBackgroundStillLetsTheSplashGoOn() {
        // fill(true) makes an ad available for the splash to show.
        PlainAds.fill(true);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("KEY_CONFIRM_CONSENT", true).commit();
        Robolectric.buildActivity(SplashScreen.class).setup();
        // The user leaves the app before the ad's five seconds are up.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(LanguageActivity.class.getName(), nextScreen());
    }

    @Test
    public void adsOffHidesTheBannerAndClearsTheLanguageSlots() {
        AdConfig.getInstance().adsRemoved = true;
        // The slots are filled first, so the nulls after launch show that the splash cleared them.
        LanguageAds.nativeAd = new NativeAdHolder(0, null);
        LanguageAds.nativeAdSecondary = new NativeAdHolder(0, null);
        SplashScreen splash = launch(null);
        assertEquals(View.GONE, splash.binding.adlayout.getVisibility());
        assertNull(LanguageAds.nativeAd);
        assertNull(LanguageAds.nativeAdSecondary);
    }
}
