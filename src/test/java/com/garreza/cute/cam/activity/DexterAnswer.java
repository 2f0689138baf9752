/*
 * Test helper that finishes a permission request made through Dexter by playing the user's answer
 * and returns the permissions that were asked for.
 */
package com.garreza.cute.cam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.karumi.dexter.DexterActivity;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Answers the permission request that Dexter opened, as the user does in the system dialog. */
final class DexterAnswer {
    private DexterAnswer() {
    }

    /** Returns the permissions that were asked for. */
    static String[] answer(boolean allow) {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The code under test must have started DexterActivity; building it from that intent makes
        // it issue the permission request.
        assertEquals(DexterActivity.class.getName(), started.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, started).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // The intent for the system permission dialog is discarded so later checks of started
        // activities do not see it.
        shadowOf(app).getNextStartedActivity(); // the system's permission dialog
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting before the result is delivered means permission checks made in the callbacks
        // agree with the answer.
        if (allow) shadowOf(app).grantPermissions(request.requestedPermissions);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Idling runs the listener callbacks that Dexter posts after the result.
        shadowOf(Looper.getMainLooper()).idle();
        return request.requestedPermissions;
    }
}
