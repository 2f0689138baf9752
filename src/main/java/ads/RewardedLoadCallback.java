/*
 * Stores the rewarded ad loaded by AdManager.loadRewarded on the manager and gives it a kind 9
 * paid-event handler.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import events.PaidEventHandler;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final Context context;
    public final AdManager manager;

    public RewardedLoadCallback(AdManager adManager, Context context) {
        this.manager = adManager;
        this.context = context;
    }

    /**
     * There is no failure override, so a failed load leaves rewardedAd as it was.
     */
    @Override
    public final void onAdLoaded(Object obj) {
        RewardedAd rewardedAd = (RewardedAd) obj;
        this.manager.rewardedAd = rewardedAd;
        rewardedAd.setOnPaidEventListener(new PaidEventHandler(this, this.context, rewardedAd, 9));
    }
}
