// Stand-in for the Vungle SDK's VungleError (R8 name com.vungle.ads.g2_2); the SDK is not served here.
package com.vungle.ads;

public class g2_2 {
    public final String message;

    public g2_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
