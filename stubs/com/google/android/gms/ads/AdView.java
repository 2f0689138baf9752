// Stand-in for the Google Mobile Ads SDK class of the same name (not served here): loads answer no fill,
// unless a test asks PlainAds for fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paid;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The size is dropped here, and loadAd checks neither size nor unit id; the SDK throws
     * IllegalStateException when either is unset.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paid = listener;
    }

    /** No response until a plain banner has loaded. */
    public ResponseInfo getResponseInfo() {
        return loaded ? PlainAds.RESPONSE : null;
    }

    /**
     * Reads the listener when the answer arrives, so one set after this call still hears it. A
     * plain banner, once loaded, makes its impression and pays for it.
     */
    public void loadAd(AdRequest request) {
        PlainAds.answer(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
                // The impression comes with the load here; the SDK waits until the banner is
                // shown.
                adListener.onAdImpression();
            }
            if (paid != null) {
                paid.onPaidEvent(PlainAds.value());
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}
