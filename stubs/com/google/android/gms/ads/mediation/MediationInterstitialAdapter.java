// Stand-in for the AdMob mediation interface of the same name (the ads API is not served here).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
