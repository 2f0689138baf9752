/*
 * Routes clicks on the home screen buttons by kind. Kinds 1 and 4 to 7 check media permission. If
 * it is granted, they show the stored interstitial with a HomeMenuAction whose code picks the
 * screen opened on dismissal. If not, they request storage permission with a HomeRequestAction
 * that shows the ad with a paired code for the same screen. Kinds 2 and 3 request camera
 * permission, kind 0 opens the settings screen directly, and any other kind calls finishAffinity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.Toast;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.CamaraSetting;
import com.garreza.cute.cam.activity.HomeActivity;

import app.helper.MultiHelper;

public final class HomeButtonListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;

    public HomeButtonListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HomeActivity homeActivity = activity;
        switch (kind) {
            case 0: {
                homeActivity.startActivity(new Intent(homeActivity, CamaraSetting.class));
                break;
            }
            case 1: {
                if (homeActivity.isMediaPermissionGranted()) {
                    // Granted: HomeMenuAction 7 opens MyWorkActivity. Not granted:
                    // HomeRequestAction 4 shows the ad with HomeMenuAction 8, which opens the same
                    // screen.
                    MultiHelper.showInterstitial(new HomeMenuAction(homeActivity, 7), homeActivity, homeActivity.interstitialAd);
                    break;
                } else {
                    homeActivity.requestStoragePermission(new HomeRequestAction(homeActivity, 4));
                    break;
                }
            }
            case 2: {
                homeActivity.requestCameraPermission();
                break;
            }
            case 3: {
                homeActivity.requestCameraPermission();
                break;
            }
            case 4: {
                // A missing manager or no active network both count as offline.
                ConnectivityManager connectivityManager = (ConnectivityManager) homeActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
                // connectivityManager cannot be null here, because activeNetwork is only non-null
                // when the manager exists.
                NetworkCapabilities networkCapabilities = activeNetwork != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
                // A network with only other transports counts as offline.
                if (networkCapabilities == null || !(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    Toast.makeText(homeActivity, homeActivity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // Online and granted: HomeMenuAction 9 opens AllFrameActivity. Otherwise
                    // HomeRequestAction 0 leads to HomeMenuAction 10, which opens the same screen.
                    if (homeActivity.isMediaPermissionGranted()) {
                        MultiHelper.showInterstitial(new HomeMenuAction(homeActivity, 9), homeActivity, homeActivity.interstitialAd);
                        break;
                    } else {
                        homeActivity.requestStoragePermission(new HomeRequestAction(homeActivity, 0));
                        break;
                    }
                }
            }
            case 5: {
                // Granted: HomeMenuAction 11 opens GalleryActivity with type gallery. Otherwise
                // HomeRequestAction 2 leads to HomeMenuAction 12, which does the same.
                if (homeActivity.isMediaPermissionGranted()) {
                    MultiHelper.showInterstitial(new HomeMenuAction(homeActivity, 11), homeActivity, homeActivity.interstitialAd);
                    break;
                } else {
                    homeActivity.requestStoragePermission(new HomeRequestAction(homeActivity, 2));
                    break;
                }
            }
            case 6: {
                // Granted: HomeMenuAction 2 opens GalleryActivity with type body. Otherwise
                // HomeRequestAction 1 leads to HomeMenuAction 3, which does the same.
                if (homeActivity.isMediaPermissionGranted()) {
                    MultiHelper.showInterstitial(new HomeMenuAction(homeActivity, 2), homeActivity, homeActivity.interstitialAd);
                    break;
                } else {
                    homeActivity.requestStoragePermission(new HomeRequestAction(homeActivity, 1));
                    break;
                }
            }
            case 7: {
                // Granted: HomeMenuAction 4 opens GalleryActivity with type filter. Otherwise
                // HomeRequestAction 5 falls to its default branch, HomeMenuAction 5, which does
                // the same.
                if (homeActivity.isMediaPermissionGranted()) {
                    MultiHelper.showInterstitial(new HomeMenuAction(homeActivity, 4), homeActivity, homeActivity.interstitialAd);
                    break;
                } else {
                    homeActivity.requestStoragePermission(new HomeRequestAction(homeActivity, 5));
                    break;
                }
            }
            default: {
                // finishAffinity closes this activity and the activities below it in the same
                // task.
                homeActivity.finishAffinity();
                break;
            }
        }
    }
}
