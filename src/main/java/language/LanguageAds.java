package language;

import app.ui.MultiTypeHandler;
import h3.NativeAd2;

/**
 * The language screen's native ads, preloaded on the splash: nativeAd is shown on opening,
 * nativeAdSecondary after a language is tapped. callback reaches the language screen that is open,
 * so a late ad can still be shown there.
 */
public final class LanguageAds {
    public static NativeAd2 nativeAd;
    public static NativeAd2 nativeAdSecondary;
    public static MultiTypeHandler callback;

    private LanguageAds() {
    }
}
