/*
 * Stores the result of a native ad request in a static slot, and the int kind given to the
 * constructor picks that slot. Kinds 7 and 9 use LanguageAds.nativeAd, kinds 8 and 10 use
 * LanguageAds.nativeAdSecondary, and kinds 1, 2, 4 and 5 use the four AdSlots onboarding fields.
 * When a language ad loads, the LanguageActivity held by LanguageAds.callback is told to load its
 * native ad. A load failure for 8, 9 or 10 hides the banner through that same handler. Failures
 * clear the affected slot to null, and kinds 3 and 6 do nothing on load, on load failure or on
 * show failure.
 */
package app.ui;

import android.util.Log;

import com.garreza.cute.cam.activity.LanguageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import adconfig.AdSlots;
import callback.AdCallback;
import language.LanguageAds;
import ads.NativeAdHolder;

public final class AdLoadListener extends AdCallback {
    /**
     * Only 1, 2, 4, 5, 7, 8, 9 and 10 change anything when an ad loads. Any other value stores
     * nothing, so the ad handed in is dropped.
     */
    public final int kind;

    public AdLoadListener(int i) {
        this.kind = i;
    }

    @Override // callback.AdCallback
    public void onNativeAdLoaded(NativeAdHolder ad) {
        // The branches are tested in order. Kinds 8 and 10 run identical steps, and so do kinds 7
        // and 9. They differ only in which of the two language slots they fill.
        int i = this.kind;
        if (i == 8) {
            LanguageAds.nativeAdSecondary = ad;
            // LanguageAds.callback is static and may be null. In that case the ad is only stored
            // and no screen is notified.
            MultiTypeHandler multiTypeHandler = LanguageAds.callback;
            if (multiTypeHandler != null) {
                ((LanguageActivity) multiTypeHandler.target).loadNativeAd();
                return;
            }
            return;
        }
        if (i == 10) {
            LanguageAds.nativeAdSecondary = ad;
            MultiTypeHandler multiTypeHandler2 = LanguageAds.callback;
            if (multiTypeHandler2 != null) {
                ((LanguageActivity) multiTypeHandler2.target).loadNativeAd();
                return;
            }
            return;
        }
        if (i == 7) {
            LanguageAds.nativeAd = ad;
            MultiTypeHandler multiTypeHandler3 = LanguageAds.callback;
            if (multiTypeHandler3 != null) {
                ((LanguageActivity) multiTypeHandler3.target).loadNativeAd();
                return;
            }
            return;
        }
        if (i == 9) {
            LanguageAds.nativeAd = ad;
            MultiTypeHandler multiTypeHandler4 = LanguageAds.callback;
            if (multiTypeHandler4 != null) {
                ((LanguageActivity) multiTypeHandler4.target).loadNativeAd();
                return;
            }
            return;
        }
        // The onboarding kinds only store the ad and notify no screen. The log text is fixed and
        // carries no ad data.
        if (i == 1) {
            Log.e("TAG", "onAdLoadkkkk: jkbbbbbbbbbbbbbbbbbbbnative_onboarding_fullscreen_1_1_12_2");
            AdSlots.onboardingNative11 = ad;
            return;
        }
        if (i == 2) {
            Log.e("TAG", "onAdLoad: jkbbbbbbbbbbbbbbbbbbbnativeonboardingfullscreen_1_2_12_2_enabled");
            AdSlots.onboardingNative12 = ad;
            return;
        }
        if (i == 4) {
            Log.e("TAG", "onAdLoadlll: jkbbbbbbbbbbbbbbbbbbbnative_onboarding_fullscreen_2_1_12_2");
            AdSlots.onboardingNative21 = ad;
        } else if (i == 5) {
            Log.e("TAG", "onAdLoad:ggg jkbbbbbbbbbbbbbbbbbbbnative_onboarding_fullscreen_2_2_12_2");
            AdSlots.onboardingNative22 = ad;
        }
    }

    @Override // callback.AdCallback
    public void onLoadFailed(LoadAdError error) {
        // A load failure clears the slot so that a failed request leaves no earlier ad behind.
        // Kinds 7 and 9 read error.getMessage(), so the error must be non-null for them. Kind 7
        // only clears its slot, while kinds 8, 9 and 10 also hide the banner when a handler is
        // registered.
        switch (this.kind) {
            case 1:
                Log.e("TAG", "onAdFailedToLoad: jk");
                AdSlots.onboardingNative11 = null;
                return;
            case 2:
                Log.e("TAG", "onAdFailedToLoad: jk");
                AdSlots.onboardingNative12 = null;
                return;
            case 3:
            case 6:
                return;
            case 4:
                Log.e("TAG", "onAdFailedToLoad: jk");
                AdSlots.onboardingNative21 = null;
                return;
            case 5:
                Log.e("TAG", "onAdFailedToLoad: jk");
                AdSlots.onboardingNative22 = null;
                return;
            case 7:
                Log.e("TAG", "onAdFailedToLoad: native_language_1 : " + error.getMessage());
                LanguageAds.nativeAd = null;
                return;
            case 8:
                LanguageAds.nativeAdSecondary = null;
                MultiTypeHandler multiTypeHandler = LanguageAds.callback;
                if (multiTypeHandler != null) {
                    multiTypeHandler.hideBanner();
                    return;
                }
                return;
            case 9:
                Log.e("TAG", "onAdFailedToLoad: native_language_2 : " + error.getMessage());
                LanguageAds.nativeAd = null;
                MultiTypeHandler multiTypeHandler2 = LanguageAds.callback;
                if (multiTypeHandler2 != null) {
                    multiTypeHandler2.hideBanner();
                    return;
                }
                return;
            case 10:
                LanguageAds.nativeAdSecondary = null;
                MultiTypeHandler multiTypeHandler3 = LanguageAds.callback;
                if (multiTypeHandler3 != null) {
                    multiTypeHandler3.hideBanner();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // callback.AdCallback
    public void onShowFailed(AdError error) {
        // A show failure clears only the four onboarding slots. The language kinds 7 to 10 keep
        // the ad they already hold.
        switch (this.kind) {
            case 1:
                Log.e("TAG", "onAdFailedToLoad: jkrrrrrrrrrrrrrrrrrrrrrrrrr");
                AdSlots.onboardingNative11 = null;
                return;
            case 2:
                Log.e("TAG", "onAdFailedToLoad: jkrrrrrrrrrrrrrrrrrrrrrrrrr");
                AdSlots.onboardingNative12 = null;
                return;
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return;
            case 4:
                Log.e("TAG", "onAdFailedToLoad: jkrrrrrrrrrrrrrrrrrrrrrrrrr");
                AdSlots.onboardingNative21 = null;
                return;
            case 5:
                Log.e("TAG", "onAdFailedToLoad: jkrrrrrrrrrrrrrrrrrrrrrrrrr");
                AdSlots.onboardingNative22 = null;
                return;
            default:
                return;
        }
    }

    private final void dropLoadError(LoadAdError error) {
    }

    private final void skipAdError(AdError error) {
    }

    private final void dropAdError(AdError error) {
    }

    private final void skipNativeAd(NativeAdHolder ad) {
    }

    private final void skipLoadError(LoadAdError error) {
    }
}
