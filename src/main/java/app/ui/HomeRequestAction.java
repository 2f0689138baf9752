/*
 * Kotlin Function0 passed to HomeActivity.requestStoragePermission by the home buttons. When
 * invoked, it shows the activity's interstitial with the HomeMenuAction code paired to its own: 0
 * gives 10, 1 gives 3, 2 gives 12, 3 gives 1, 4 gives 8, and any other value gives 5.
 */
package app.ui;

import com.garreza.cute.cam.activity.HomeActivity;

import app.helper.MultiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeRequestAction implements Function0<Unit> {
    public final int kind;
    public final HomeActivity activity;

    public HomeRequestAction(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        int kind = this.kind;
        // Each branch returns Unit.INSTANCE, because the Kotlin function type needs a value back.
        Unit result = Unit.INSTANCE;
        HomeActivity activity = this.activity;
        switch (kind) {
            case 0: {
                MultiHelper.showInterstitial(new HomeMenuAction(activity, 10), activity, activity.interstitialAd);
                return result;
            }
            case 1: {
                MultiHelper.showInterstitial(new HomeMenuAction(activity, 3), activity, activity.interstitialAd);
                return result;
            }
            case 2: {
                MultiHelper.showInterstitial(new HomeMenuAction(activity, 12), activity, activity.interstitialAd);
                return result;
            }
            case 3: {
                // HomeMenuAction 1 opens CameraActivity with type gallery on dismissal.
                MultiHelper.showInterstitial(new HomeMenuAction(activity, 1), activity, activity.interstitialAd);
                return result;
            }
            case 4: {
                MultiHelper.showInterstitial(new HomeMenuAction(activity, 8), activity, activity.interstitialAd);
                return result;
            }
            default: {
                MultiHelper.showInterstitial(new HomeMenuAction(activity, 5), activity, activity.interstitialAd);
                return result;
            }
        }
    }
}
