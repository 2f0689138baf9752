package com.facebook.appevents;

/**
 * The code of the app language chosen on the language screen (for example "fr"); every screen
 * applies it when it starts. MyApplication restores it from "beautypluse"/"language" at start-up;
 * empty until a language is chosen.
 */
public final class n_2 {
    public static String a = "";

    private n_2() {
    }
}
