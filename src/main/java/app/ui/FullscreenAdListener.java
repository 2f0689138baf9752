/*
 * Reacts to ad events for the fullscreen activity, and the kind fixed at construction decides
 * which event does anything. A kind 0 listener writes a ready placement into the activity's
 * interstitialAd field, and a kind 1 listener launches the home activity when an ad is dismissed.
 */
package app.ui;

import android.content.Intent;

import com.garreza.cute.cam.activity.FullscreenActivity;
import com.garreza.cute.cam.activity.HomeActivity;

import callback.AdCallback;
import ads.AdPlacement;

/**
 * Ad callback for the fullscreen screen. Kind 0 only stores the ad placement; kind 1 only moves on
 * to the home screen. Every other pairing does nothing.
 */
public final class FullscreenAdListener extends AdCallback {
    /**
     * Checked on every callback. Values other than 0 and 1 make the listener ignore both events.
     */
    public final int kind;
    public final FullscreenActivity activity;

    public FullscreenAdListener(FullscreenActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdReady(AdPlacement holder) {
        switch (kind) {
            case 0:
                // Keeps the loaded placement on the activity so a later show call can reuse it.
                activity.interstitialAd = holder;
                return;
            default:
                break;
        }
    }

    @Override
    public void onDismissed() {
        switch (kind) {
            case 1:
                // Opens HomeActivity with an explicit intent. This listener does not finish the
                // fullscreen activity.
                activity.startActivity(new Intent(activity, HomeActivity.class));
                break;
            default:
                break;
        }
    }
}
