/*
 * Timeout step of the splash interstitial flow. It is built with the manager, the splash screen
 * and the caller's callback, and its kind picks soft or hard behaviour.
 */
package ads;

import com.garreza.cute.cam.activity.SplashScreen;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import callback.AdCallback;

public final class AdTimeoutTask implements Runnable {
    public final AdCallback callback;
    public final SplashScreen activity;
    public final int kind;
    public final AdManager manager;

    public AdTimeoutTask(AdManager adManager, SplashScreen splashScreen, AdCallback callback, int kind) {
        this.kind = kind;
        this.manager = adManager;
        this.activity = splashScreen;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 shows the interstitial if it has loaded. Otherwise it sets pendingShow, so
            // the load callback shows the ad when it arrives.
            case 0:
                AdManager adManager = this.manager;
                if (adManager.interstitialAd != null) {
                    adManager.showInterstitial(this.activity, this.callback);
                    return;
                } else {
                    adManager.pendingShow = true;
                    return;
                }
            default:
                AdManager adManager2 = this.manager;
                // Other kinds set timedOut so that late load results are ignored. Then they show
                // an available ad or release the caller.
                adManager2.timedOut = true;
                InterstitialAd interstitialAd = adManager2.interstitialAd;
                AdCallback callback = this.callback;
                if (interstitialAd != null) {
                    adManager2.showInterstitial(this.activity, callback);
                    return;
                } else {
                    callback.onDismissed();
                    return;
                }
        }
    }
}
