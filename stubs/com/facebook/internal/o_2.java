package com.facebook.internal;

/** Stand-in for the Facebook SDK's feature names (R8 name), each tied to the SDK's own. */
public enum o_2 {
    CrashShield(FeatureManager.Feature.CrashShield),
    ThreadCheck(FeatureManager.Feature.ThreadCheck);

    public final FeatureManager.Feature feature;

    o_2(FeatureManager.Feature feature) {
        this.feature = feature;
    }
}
