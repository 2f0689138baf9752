// Stand-in for the Google Mobile Ads SDK (not served here): what a load answers. By default every load
// answers no fill; a test's own call to PlainAds.fill(true) makes each load fill with a plain ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class PlainAds {
    private static boolean fill;

    private PlainAds() {
    }

    /** Only a test calls this: true makes every load fill with a plain ad, false restores no fill. */
    public static void fill(boolean on) {
        fill = on;
    }

    /** Answers a load a moment later, as the SDK does: with the plain ad when filling, else no fill. */
    public static void answer(Runnable loaded, java.util.function.Consumer<LoadAdError> failed) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                loaded.run();
            } else {
                failed.accept(LoadAdError.noFill());
            }
        });
    }

    /** What a plain ad pays for one impression: 1,500 micros of a US dollar. */
    public static AdValue value() {
        // A fixed value here; the SDK reports each impression's own revenue estimate.
        return new AdValue(1500, "USD");
    }

    /** A plain ad is served by AdMob itself. */
    public static final ResponseInfo RESPONSE = new ResponseInfo() {
        @Override
        public String getMediationAdapterClassName() {
            return "com.google.ads.mediation.admob.AdMobAdapter";
        }
    };

    /**
     * What the stand-ins of the full-screen formats (app open, interstitial, rewarded) share: the plain ad that a
     * load fills with keeps its unit id, content callback and paid hook, and shows through showPlain.
     */
    public abstract static class FullScreenAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;
        private OnPaidEventListener paid;

        protected FullScreenAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public ResponseInfo getResponseInfo() {
            return RESPONSE;
        }

        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public void setOnPaidEventListener(OnPaidEventListener listener) {
            paid = listener;
        }

        /** A plain full-screen ad on show: it appears, pays for its impression, gives its reward, and its user closes it. */
        protected void showPlain(Runnable reward) {
            // All of these run in one post with no user step; in the SDK the reward and dismissal
            // wait on the viewer.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
                if (paid != null) {
                    paid.onPaidEvent(value());
                }
                if (reward != null) {
                    reward.run();
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
