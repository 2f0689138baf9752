/*
 * Two static slots, null until assigned; the class has no logic of its own.
 */
package qb;

import android.content.SharedPreferences;

/**
 * Holder of the app's stored premium flag: "isPremium" in the "beautypluse" preferences, which
 * the premium screen writes and the settings screen reads.
 */
public final class PremiumPrefs {
    public static PremiumPrefs instance;
    public static SharedPreferences preferences;
}
