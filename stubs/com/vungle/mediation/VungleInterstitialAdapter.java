// Stand-in for the Vungle AdMob adapter class of the same name (not served here): it loads nothing.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class VungleInterstitialAdapter implements MediationInterstitialAdapter {
    private MediationInterstitialListener listener;

    /** The AdMob listener of adapter; null until an ad is requested. */
    public static MediationInterstitialListener getListener(VungleInterstitialAdapter adapter) {
        return adapter.listener;
    }
}
