/*
 * Links InterstitialAd.load to an AdCallback for AdManager.loadInterstitial. On failure it logs
 * the message and passes the error on. A loaded ad is handed to the callback and given a
 * paid-event handler.
 */
package ads;

import android.content.Context;
import android.util.Log;

import callback.AdCallback;
import events.PaidEventHandler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Receives interstitial load results and passes them to the given AdCallback.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdCallback callback;
    public final Context context;
    public final AdManager manager;

    public InterstitialLoadCallback(AdManager adManager, AdCallback callback, Context context) {
        this.manager = adManager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("ERainStudio", loadAdError.getMessage());
        this.callback.onLoadFailed(loadAdError);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        // The callback gets the ad first. Right after that, a kind 8 paid-event handler is
        // attached to the same ad object.
        this.callback.onLoaded(interstitialAd);
        interstitialAd.setOnPaidEventListener(new PaidEventHandler(this, this.context, interstitialAd, 8));
    }
}
