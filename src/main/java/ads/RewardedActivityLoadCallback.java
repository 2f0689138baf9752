/*
 * Loads a rewarded ad for the edit screen. On load it stores the ad both on the manager and on the
 * activity reached through the ActivityFinisher. On failure it clears the manager's copy, so no
 * earlier ad stays there after a failed load.
 */
package ads;

import com.garreza.cute.cam.activity.EditActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ui.ActivityFinisher;
import events.PaidEventHandler;

public final class RewardedActivityLoadCallback extends RewardedAdLoadCallback {
    public final EditActivity activity;
    public final ActivityFinisher callback;
    public final AdManager manager;

    public RewardedActivityLoadCallback(AdManager adManager, ActivityFinisher activityFinisher, EditActivity editActivity) {
        this.manager = adManager;
        this.callback = activityFinisher;
        this.activity = editActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.manager.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        // Throws NullPointerException if the SDK passes null, before either field is written.
        rewardedAd.getClass();
        this.callback.activity.rewardedAd = rewardedAd;
        this.manager.rewardedAd = rewardedAd;
        // Attaches a kind 10 paid-event handler to this ad.
        rewardedAd.setOnPaidEventListener(new PaidEventHandler(this, this.activity, rewardedAd, 10));
    }
}
