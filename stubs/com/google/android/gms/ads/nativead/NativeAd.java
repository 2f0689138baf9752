// Stand-in for the Google Mobile Ads SDK class of the same name (not served here): loads answer no fill,
// unless a test asks PlainAds for fill.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.PlainAds;
import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {
    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    /** Shown in a NativeAdView: the ad's impression. */
    void recordImpression() {
    }

    /** The plain native ad that a load fills with when a test asks for fill: text assets only. */
    public static NativeAd plain() {
        return new NativeAd() {
            private OnPaidEventListener paid;

            @Override
            public String getAdvertiser() {
                return null;
            }

            @Override
            public String getBody() {
                return "A plain test ad";
            }

            @Override
            public String getCallToAction() {
                return "Open";
            }

            @Override
            public String getHeadline() {
                return "Test ad";
            }

            @Override
            public Image getIcon() {
                return null;
            }

            @Override
            public String getPrice() {
                return null;
            }

            @Override
            public Double getStarRating() {
                return null;
            }

            @Override
            public ResponseInfo getResponseInfo() {
                return PlainAds.RESPONSE;
            }

            @Override
            public void setOnPaidEventListener(OnPaidEventListener listener) {
                paid = listener;
            }

            @Override
            void recordImpression() {
                // Pays again on each bind here; the SDK records one impression per ad.
                if (paid != null) {
                    paid.onPaidEvent(PlainAds.value());
                }
            }
        };
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
