package pangle;

import com.google.android.gms.ads.mediation.MediationAdCallback;

/** Stand-in for the Pangle mediation adapter's native ad (Pangle is not served here): its callback. */
public class PangleNativeAd {
    public MediationAdCallback adCallback;
}
