/*
 * Static hand-off between the splash and language screens. The fields stay null until set, and
 * nothing here resets them.
 */
package language;

import app.ui.MultiTypeHandler;
import ads.NativeAdHolder;

/**
 * The language screen's native ads, preloaded on the splash: nativeAd is shown on opening,
 * nativeAdSecondary after a language is tapped. callback reaches the language screen that is open,
 * so a late ad can still be shown there.
 */
public final class LanguageAds {
    public static NativeAdHolder nativeAd;
    public static NativeAdHolder nativeAdSecondary;
    public static MultiTypeHandler callback;

    private LanguageAds() {
    }
}
