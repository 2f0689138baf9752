/*
 * Covers the uninstall confirmation and survey screens: which screen each button opens and which
 * analytics event the survey sends. FirebaseAnalytics.logEvent is replaced through a Robolectric
 * shadow registered by @Config, so each call's name and bundle land in two static lists in call
 * order. Statics outlive a single test, so both lists are emptied before each one.
 */
package com.garreza.cute.cam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.garreza.cute.cam.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Jobs 39-40: the uninstall confirmation and the uninstall survey. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UninstallTest.LoggedEvents.class)
public class UninstallTest {

    /** Records what the app passes to the served FirebaseAnalytics.logEvent (analytics can't start here). */
    @Implements(FirebaseAnalytics.class)
    public static class LoggedEvents {
        /**
         * Event names and their parameter bundles, kept at matching indexes.
         */
        public static final List<String> names = new ArrayList<>();
        public static final List<Bundle> params = new ArrayList<>();

        /**
         * Runs in place of the real method on every FirebaseAnalytics instance, so nothing goes
         * past these lists.
         */
        @Implementation
        protected void logEvent(String name, Bundle bundle) {
            names.add(name);
            params.add(bundle);
        }
    }

    @Before
    public void clear() {
        LoggedEvents.names.clear();
        LoggedEvents.params.clear();
    }

    /**
     * Takes one started activity off the queue. It throws if none was started, so each call must
     * follow a click that starts one.
     */
    private String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void confirmationLeadsHomeOrToTheSurvey() {
        UninstallConfirmActivity confirm = Robolectric.buildActivity(UninstallConfirmActivity.class).setup().get();
        // Back and try again both return home. Each check consumes its intent before the next
        // click.
        confirm.findViewById(R.id.btnBack).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen());
        confirm.findViewById(R.id.btnTryAgain).performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen());
        confirm.findViewById(R.id.btnUninstall).performClick();
        assertEquals(UninstallActivity.class.getName(), nextScreen());
    }

    @Test
    public void surveyLogsTheReasonAndOpensAppDetails() {
        UninstallActivity survey = Robolectric.buildActivity(UninstallActivity.class).setup().get();
        // The ads option maps to the reason "Too many ads". Uninstall logs it once under screen
        // uninstall_reason and opens this app's details settings.
        survey.findViewById(R.id.rbAds).performClick();
        survey.binding.btnUninstall.performClick();

        assertEquals(List.of("uninstall_reason_selected"), LoggedEvents.names);
        assertEquals("Too many ads", LoggedEvents.params.get(0).getString("reason"));
        assertEquals("uninstall_reason", LoggedEvents.params.get(0).getString("screen"));
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.garreza.cute.cam", details.getDataString());
    }

    @Test
    public void surveyWithNoReasonLogsNotSelectedAndBackAndCancelGoHome() {
        UninstallActivity survey = Robolectric.buildActivity(UninstallActivity.class).setup().get();
        // With no option chosen, the reason is "Not selected" and the settings page still opens.
        survey.binding.btnUninstall.performClick();
        assertEquals("Not selected", LoggedEvents.params.get(0).getString("reason"));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        survey.binding.btnBack.performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen());
        survey.binding.btnCancel.performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen());
    }
}
