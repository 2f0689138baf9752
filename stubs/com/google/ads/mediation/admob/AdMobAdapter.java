// Stand-in for the AdMob mediation adapter class of the same name (not served here): it loads nothing.
package com.google.ads.mediation.admob;

/** Only named as the key of a request's network extras. */
public class AdMobAdapter {
}
