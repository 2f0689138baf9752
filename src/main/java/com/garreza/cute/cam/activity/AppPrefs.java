/*
 * Wraps the preferences file in a singleton that is created lazily. Call init before using
 * instance, because instance stays null until then.
 */
package com.garreza.cute.cam.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored choices ("beautypluse" preferences); instance is set by init.
 */
public final class AppPrefs {
    public static AppPrefs instance;
    private final SharedPreferences prefs;

    private AppPrefs(Context context) {
        prefs = context.getSharedPreferences("beautypluse", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Repeat calls keep the first instance. Keeping the application context means no activity
        // is held by the static field.
        if (instance == null) {
            instance = new AppPrefs(context.getApplicationContext());
        }
    }

    /** The frame picked last in the catalogue. */
    public void setLastFrame(String name) {
        // apply makes the value visible in memory at once but writes it to disk later, without
        // blocking.
        prefs.edit().putString("lastFrame", name).apply();
    }
}
