/*
 * Shares the chosen language code as a static field that every screen reads at start. The private
 * constructor prevents instances.
 */
package com.garreza.cute.cam.Utils;

/**
 * The code of the app language chosen on the language screen (for example "fr"); every screen
 * applies it when it starts. MyApplication restores it from "beautypluse"/"language" at start-up;
 * empty until a language is chosen.
 */
public final class AppLanguage {
    public static String code = "";

    private AppLanguage() {
    }
}
