package com.facebook.internal;

/** Stand-in for the Facebook SDK's feature-check callback (R8 name): told whether the feature is on. */
public interface n_2 {
    void b(boolean enabled);
}
