/*
 * Immutable pair fixed at construction: NativeAdDisplay inflates layoutId and fills that view from
 * nativeAd.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad with the layout (a NativeAdView) it is to be shown in.
 */
public class NativeAdHolder {
    public final int layoutId;
    public final NativeAd nativeAd;

    public NativeAdHolder(int layoutId, NativeAd nativeAd) {
        this.layoutId = layoutId;
        this.nativeAd = nativeAd;
    }
}
