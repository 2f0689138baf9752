/*
 * Process-wide static storage shared between screens: one screen writes preloaded native ads into
 * the four slots, and the onboarding pages read them back. The four price strings start empty
 * until filled. Being plain statics, each value stays until something overwrites it.
 */
package adconfig;

import ads.NativeAdHolder;

/**
 * The full-screen native ads preloaded on the language screen for the onboarding pages: 11 and 12
 * for the first onboarding, 21 and 22 for a later one. A slot is null when its ad is off or did
 * not load.
 */
public final class AdSlots {
    public static NativeAdHolder onboardingNative11;
    public static NativeAdHolder onboardingNative12;
    public static NativeAdHolder onboardingNative21;
    public static NativeAdHolder onboardingNative22;
    /** Play prices of the premium plans (monthly, half-year, yearly, lifetime) for the premium screen. */
    public static String monthlyPrice = "";
    public static String halfYearPrice = "";
    public static String yearlyPrice = "";
    public static String lifetimePrice = "";

    private AdSlots() {
    }
}
