// Stand-in for the AdMob mediation adapter class of the same name (not served here): it loads nothing.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";

    /** Wraps a Vungle SDK error as an AdError of the Vungle domain. */
    public static AdError getAdError(Object vungleError) {
        // The code is always 0 here; the real adapter passes on the Vungle error's own code.
        return new AdError(0, String.valueOf(vungleError), "com.vungle.ads");
    }
}
