/*
 * Ad callback for the home screen whose kind code decides what each event does. On dismissal,
 * paired codes open the same destination: 0 and 1 the camera with type gallery, 2 and 3 the
 * gallery with type body, 4 and 5 the gallery with type filter, 7 and 8 MyWorkActivity, 9 and 10
 * AllFrameActivity, 11 and 12 the gallery with type gallery. Code 6 only clears the frame
 * container when an ad fails to load or show. Code 13 only stores a ready ad as the activity's
 * interstitial.
 */
package app.ui;

import android.content.Intent;

import com.garreza.cute.cam.activity.AllFrameActivity;
import com.garreza.cute.cam.activity.CameraActivity;
import com.garreza.cute.cam.activity.GalleryActivity;
import com.garreza.cute.cam.activity.HomeActivity;
import com.garreza.cute.cam.activity.MyWorkActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import callback.AdCallback;
import ads.AdPlacement;

public final class HomeMenuAction extends AdCallback {
    public final int kind;
    public final HomeActivity activity;

    public HomeMenuAction(HomeActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(LoadAdError loadAdError) {
        switch (kind) {
            case 6:
                // Clears whatever views the frame holds; every other code ignores the load
                // failure.
                activity.getBinding().frame.removeAllViews();
                break;
            default:
                break;
        }
    }

    @Override
    public void onShowFailed(AdError adError) {
        switch (kind) {
            case 6:
                // Same clearing as for a load failure, so code 6 treats both failure kinds alike.
                activity.getBinding().frame.removeAllViews();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdReady(AdPlacement holder) {
        switch (kind) {
            case 13:
                // This holder is the interstitialAd that HomeButtonListener and HomeRequestAction
                // later pass to MultiHelper.showInterstitial.
                activity.interstitialAd = holder;
                return;
            default:
                break;
        }
    }

    @Override
    public void onDismissed() {
        // No case matches 6 or 13, so those codes start no screen on dismissal.
        switch (kind) {
            case 0:
                Intent intent = new Intent(activity, CameraActivity.class);
                // Every intent here that carries an extra uses the key type, with the value
                // gallery, body or filter.
                intent.putExtra("type", "gallery");
                activity.startActivity(intent);
                break;
            case 1:
                Intent intent2 = new Intent(activity, CameraActivity.class);
                intent2.putExtra("type", "gallery");
                activity.startActivity(intent2);
                break;
            case 2:
                Intent intent3 = new Intent(activity, GalleryActivity.class);
                intent3.putExtra("type", "body");
                activity.startActivity(intent3);
                break;
            case 3:
                Intent intent4 = new Intent(activity, GalleryActivity.class);
                intent4.putExtra("type", "body");
                activity.startActivity(intent4);
                break;
            case 4:
                Intent intent5 = new Intent(activity, GalleryActivity.class);
                intent5.putExtra("type", "filter");
                activity.startActivity(intent5);
                break;
            case 5:
                Intent intent6 = new Intent(activity, GalleryActivity.class);
                intent6.putExtra("type", "filter");
                activity.startActivity(intent6);
                break;
            case 7:
                activity.startActivity(new Intent(activity, MyWorkActivity.class));
                break;
            case 8:
                activity.startActivity(new Intent(activity, MyWorkActivity.class));
                break;
            case 9:
                activity.startActivity(new Intent(activity, AllFrameActivity.class));
                break;
            case 10:
                activity.startActivity(new Intent(activity, AllFrameActivity.class));
                break;
            case 11:
                Intent intent7 = new Intent(activity, GalleryActivity.class);
                intent7.putExtra("type", "gallery");
                activity.startActivity(intent7);
                break;
            case 12:
                Intent intent8 = new Intent(activity, GalleryActivity.class);
                intent8.putExtra("type", "gallery");
                activity.startActivity(intent8);
                break;
        }
    }
}
