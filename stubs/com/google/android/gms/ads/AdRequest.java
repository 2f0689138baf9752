// Stand-in for the Google Mobile Ads SDK class of the same name (not served here): loads answer no fill.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            // The extras are dropped here; the SDK hands them to the named adapter.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
