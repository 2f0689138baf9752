/*
 * Sits between the ad SDK callbacks and a caller's AdCallback, in one of two modes set by the
 * constructor. In splash mode (kind 0) it works with the AdManager and the timeout task through
 * the manager's timedOut, pendingShow, handler and timeoutTask fields. It drops the events the
 * splash flow does not use. In placement mode (kind 1) it forwards dismiss, click, shown and
 * show-failed events to the delegate. It also starts a new interstitial load for the placement's
 * unit after a load request and after a failed show.
 */
package ads;

import android.content.Context;
import android.os.Handler;

import com.garreza.cute.cam.activity.SplashScreen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import callback.AdCallback;
import app.helper.RetryCallback;

/**
 * Wraps an AdCallback. Kind 0 (splash) keeps the AdManager in data. Kind 1 (placement) keeps an
 * AdPlacement in data and reloads after each use.
 */
public final class ForwardingAdCallback extends AdCallback {
    /**
     * 0 for splash and 1 for placement. It decides which branch each override takes and what data
     * holds.
     */
    public final int kind;
    public final Context context;
    public final AdCallback delegate;
    /**
     * Holds the AdManager in kind 0 and the AdPlacement in kind 1; the overrides cast it according
     * to kind.
     */
    public final Object data;

    public ForwardingAdCallback(AdManager adManager, SplashScreen splashScreen, AdCallback callback) {
        this.kind = 0;
        this.data = adManager;
        this.context = splashScreen;
        this.delegate = callback;
    }

    @Override
    public void loadAd() {
        switch (kind) {
            case 1:
                AdPlacement adPlacement = (AdPlacement) this.data;
                this.delegate.loadAd();
                // The reload goes through loadInterstitial. Once ads are removed or the unit's cap
                // of 100 is reached, the RetryCallback just gets onLoaded(null).
                AdManager.getInstance().loadInterstitial(this.context, adPlacement.ad.getAdUnitId(), new RetryCallback(this, 0));
                return;
            default:
                return;
        }
    }

    @Override
    public void onDismissed() {
        switch (kind) {
            case 1:
                this.delegate.onDismissed();
                return;
            default:
                return;
        }
    }

    @Override
    public void onLoadFailed(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                AdManager adManager = (AdManager) this.data;
                // After the hard timeout the caller has already been released, so a late failure
                // is ignored. Otherwise the caller gets onDismissed first. The timeout is then
                // cancelled so it does not release the caller again, and finally onLoadFailed
                // passes on the error.
                if (!adManager.timedOut) {
                    AdCallback callback = this.delegate;
                    callback.onDismissed();
                    Handler handler = adManager.handler;
                    if (!(handler == null || adManager.timeoutTask == null)) {
                        handler.removeCallbacks(adManager.timeoutTask);
                    }
                    callback.onLoadFailed(loadAdError);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onLoaded(InterstitialAd interstitialAd) {
        switch (kind) {
            case 0:
                AdManager adManager = (AdManager) this.data;
                // A null ad, which loadInterstitial passes when ads are removed or the cap is
                // reached, is neither stored nor shown. A real ad is stored. It is shown at once
                // only if the soft timeout already asked for it through pendingShow; otherwise the
                // timeout task shows it later.
                if (!adManager.timedOut && interstitialAd != null) {
                    adManager.interstitialAd = interstitialAd;
                    if (adManager.pendingShow) {
                        adManager.showInterstitial((SplashScreen) this.context, this.delegate);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 1:
                this.delegate.onAdClicked();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onShowFailed(AdError adError) {
        switch (kind) {
            case 0:
                AdCallback callback = this.delegate;
                // Splash mode reports the show failure and then dismisses, so the caller moves on
                // even though nothing was shown.
                callback.onShowFailed(adError);
                callback.onDismissed();
                return;
            default:
                AdPlacement adPlacement = (AdPlacement) this.data;
                this.delegate.onShowFailed(adError);
                // Placement mode reports the failure, then starts a fresh load for the same unit
                // with RetryCallback kind 1.
                AdManager.getInstance().loadInterstitial(this.context, adPlacement.ad.getAdUnitId(), new RetryCallback(this, 1));
                return;
        }
    }

    @Override
    public void onShown() {
        switch (kind) {
            case 1:
                this.delegate.onShown();
                return;
            default:
                return;
        }
    }

    public ForwardingAdCallback(AdCallback callback, Context context, AdPlacement adPlacement) {
        this.kind = 1;
        this.delegate = callback;
        this.context = context;
        this.data = adPlacement;
    }
}
