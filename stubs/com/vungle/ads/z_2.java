// Stand-in for the Vungle SDK's BaseAd (R8 name com.vungle.ads.z_2); the SDK is not served here.
package com.vungle.ads;

public class z_2 {
}
