/*
 * Looks up camera toggles from shared preferences and supplies a default for each key that has
 * never been written.
 */
package com.garreza.cute.cam.Utils;

import android.content.Context;

/**
 * Reads a camera setting ("sound", "grid", "hdr", "touch", "zoom", "timer", "night") that the
 * settings screen stores in "beautypluse"; before any toggle, sound, touch and timer are on.
 */
public final class CameraSettings {
    private CameraSettings() {
    }

    public static boolean isOn(Context context, String key) {
        // The default is true only for these three keys. For example, "grid" or an unknown key
        // reads false until something stores a value for it.
        boolean on = key.equals("sound") || key.equals("touch") || key.equals("timer");
        return context.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).getBoolean(key, on);
    }
}
