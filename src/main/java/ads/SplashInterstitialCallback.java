/*
 * Bridges the interstitial's full-screen events to the caller's AdCallback and to shared state. A
 * show is counted through AdManager.countShow. A click is logged and, when adClickEnabled is set,
 * flags AdState so the return from the click brings no app-open ad. Every ending runs end() to
 * clear interstitialShowing, drop the used ad and close the loading dialog.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdManager;
import ads.AdState;
import analytics.AdEventLogger;
import callback.AdCallback;

/**
 * Full-screen callback of the splash interstitial that AdManager.showInterstitial shows. However
 * the ad ends, the caller goes on through onDismissed and the loading dialog is closed.
 */
public final class SplashInterstitialCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final AdCallback callback;

    public SplashInterstitialCallback(AdManager manager, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.countShow(manager.application, manager.interstitialAd.getAdUnitId());
        callback.onShown();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        end();
        callback.onDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        end();
        // onShowFailed comes before onDismissed, so the caller hears of the failure and then
        // continues as after a normal close.
        callback.onShowFailed(error);
        callback.onDismissed();
    }

    @Override
    public void onAdClicked() {
        if (manager.adClickEnabled) {
            AdState.getInstance().adClicked = true;
        }
        callback.onAdClicked();
        AdEventLogger.logAdClick(manager.application, manager.interstitialAd.getAdUnitId());
    }

    private void end() {
        AdState.getInstance().interstitialShowing = false;
        manager.interstitialAd = null;
        if (manager.loadingDialog != null) {
            manager.loadingDialog.dismiss();
        }
    }
}
