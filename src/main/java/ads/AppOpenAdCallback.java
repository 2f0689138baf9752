/*
 * Receives the answer to AdState.loadAd and writes it onto that shared manager. Either answer
 * cancels the pending timeout and clears loading, so loadAd may ask again. Only a success fills
 * appOpenAd, which the next onStart shows.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Load result of an app-open ad: a loaded ad is kept on the manager with its revenue hook.
 */
public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdState manager;

    public AppOpenAdCallback(AdState manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Object ad) {
        AppOpenAd appOpenAd = (AppOpenAd) ad;
        manager.handler.removeCallbacks(manager.timeoutTask);
        manager.loading = false;
        manager.appOpenAd = appOpenAd;
        appOpenAd.setOnPaidEventListener(new PaidEventListener(this, appOpenAd, 0));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        manager.handler.removeCallbacks(manager.timeoutTask);
        manager.loading = false;
    }
}
