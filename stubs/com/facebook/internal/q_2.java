package com.facebook.internal;

/** Stand-in for the Facebook SDK's feature manager (R8 name): hands on to the public one. */
public final class q_2 {
    private q_2() {
    }

    public static boolean b(o_2 feature) {
        return FeatureManager.isEnabled(feature.feature);
    }
}
