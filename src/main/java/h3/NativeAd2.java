package h3;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad with the layout (a NativeAdView) it is to be shown in.
 */
public class NativeAd2 {
    public final int layoutId;
    public final NativeAd nativeAd;

    public NativeAd2(int layoutId, NativeAd nativeAd) {
        this.layoutId = layoutId;
        this.nativeAd = nativeAd;
    }
}
