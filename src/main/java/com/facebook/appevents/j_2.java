package com.facebook.appevents;

import android.content.Context;

/**
 * Reads a camera setting ("sound", "grid", "hdr", "touch", "zoom", "timer", "night") that the
 * settings screen stores in "beautypluse"; before any toggle, sound, touch and timer are on.
 */
public final class j_2 {
    private j_2() {
    }

    public static boolean r(Context context, String key) {
        boolean on = key.equals("sound") || key.equals("touch") || key.equals("timer");
        return context.getSharedPreferences("beautypluse", 0).getBoolean(key, on);
    }
}
