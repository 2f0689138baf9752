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

/**
 * Ad callback for the home menu. Codes come in pairs that open the same screen: 0/1 camera in
 * "gallery" mode, 2/3 gallery "body", 4/5 gallery "filter", 7/8 MyWork, 9/10 AllFrame, 11/12
 * gallery "gallery".
 */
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
                // Kind 6 only clears the ad container when an ad fails to load or fails to show.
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
                // Kind 13 only stores the loaded placement for later show calls.
                activity.interstitialAd = holder;
                return;
            default:
                break;
        }
    }

    @Override
    public void onDismissed() {
        // There is no default branch, so codes 6, 13 and unlisted ones move to no screen after the
        // ad.
        switch (kind) {
            case 0:
                HomeActivity homeActivity = activity;
                Intent intent = new Intent(homeActivity, CameraActivity.class);
                // The "type" extra picks the target screen's mode. These strings must match what
                // the target reads.
                intent.putExtra("type", "gallery");
                homeActivity.startActivity(intent);
                break;
            case 1:
                HomeActivity homeActivity2 = activity;
                Intent intent2 = new Intent(homeActivity2, CameraActivity.class);
                intent2.putExtra("type", "gallery");
                homeActivity2.startActivity(intent2);
                break;
            case 2:
                HomeActivity homeActivity3 = activity;
                Intent intent3 = new Intent(homeActivity3, GalleryActivity.class);
                intent3.putExtra("type", "body");
                homeActivity3.startActivity(intent3);
                break;
            case 3:
                HomeActivity homeActivity4 = activity;
                Intent intent4 = new Intent(homeActivity4, GalleryActivity.class);
                intent4.putExtra("type", "body");
                homeActivity4.startActivity(intent4);
                break;
            case 4:
                HomeActivity homeActivity5 = activity;
                Intent intent5 = new Intent(homeActivity5, GalleryActivity.class);
                intent5.putExtra("type", "filter");
                homeActivity5.startActivity(intent5);
                break;
            case 5:
                HomeActivity homeActivity6 = activity;
                Intent intent6 = new Intent(homeActivity6, GalleryActivity.class);
                intent6.putExtra("type", "filter");
                homeActivity6.startActivity(intent6);
                break;
            case 7:
                HomeActivity homeActivity7 = activity;
                homeActivity7.startActivity(new Intent(homeActivity7, MyWorkActivity.class));
                break;
            case 8:
                HomeActivity homeActivity8 = activity;
                homeActivity8.startActivity(new Intent(homeActivity8, MyWorkActivity.class));
                break;
            case 9:
                HomeActivity homeActivity9 = activity;
                homeActivity9.startActivity(new Intent(homeActivity9, AllFrameActivity.class));
                break;
            case 10:
                HomeActivity homeActivity10 = activity;
                homeActivity10.startActivity(new Intent(homeActivity10, AllFrameActivity.class));
                break;
            case 11:
                HomeActivity homeActivity11 = activity;
                Intent intent7 = new Intent(homeActivity11, GalleryActivity.class);
                intent7.putExtra("type", "gallery");
                homeActivity11.startActivity(intent7);
                break;
            case 12:
                HomeActivity homeActivity12 = activity;
                Intent intent8 = new Intent(homeActivity12, GalleryActivity.class);
                intent8.putExtra("type", "gallery");
                homeActivity12.startActivity(intent8);
                break;
        }
    }
}
