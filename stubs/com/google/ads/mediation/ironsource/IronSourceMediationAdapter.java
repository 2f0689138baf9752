// Stand-in for the AdMob mediation adapter class of the same name (not served here): it loads nothing.
package com.google.ads.mediation.ironsource;

import java.util.concurrent.atomic.AtomicBoolean;

public class IronSourceMediationAdapter {
    /** Set once the ironSource SDK reports that it has initialized. */
    public static final AtomicBoolean isInitialized = new AtomicBoolean();
}
