/*
 * Process-wide hub for the app's ads, reached through getInstance. It loads interstitial, rewarded
 * and native ads through the Mobile Ads SDK. Results go to load callbacks, which write back into
 * interstitialAd or rewardedAd or call the caller's AdCallback. It also fills native ad views. For
 * the splash flow, showInterstitial reads the stored interstitial, cancels the timeout task posted
 * on handler, puts up a loading dialog and schedules the next step. The timedOut and pendingShow
 * flags let the timeout task and the load callback agree on who shows the ad. A per-unit counter
 * in shared preferences stops interstitial loads after 100 shows.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.NativeAdLoadedListener;
import com.garreza.cute.cam.R;
import com.garreza.cute.cam.Utils.MyApplication;
import com.garreza.cute.cam.activity.SplashScreen;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import task.ScreenTask;

import java.util.Objects;

import callback.AdCallback;
import events.PaidEventHandler;
import config.AdConfig;

public final class AdManager {
    /**
     * The single shared instance, created lazily by getInstance.
     */
    public static AdManager instance;
    public String adUnitId;
    /**
     * When true, a click on a banner or native ad sets AdState's adClicked flag.
     */
    public boolean adClickEnabled;
    public MyApplication application;
    /**
     * The Handler on which timeoutTask is posted. Both must be set for showInterstitial or a
     * splash load failure to cancel the timeout.
     */
    public Handler handler;
    /**
     * Dialog put up just before an interstitial is shown. One that is still showing is dismissed
     * before it is replaced.
     */
    public AdLoadingDialog loadingDialog;
    /**
     * Set by the timeout task when it fires before the interstitial has loaded. The load callback
     * then shows the ad as soon as it arrives.
     */
    public boolean pendingShow;
    public AdTimeoutTask timeoutTask;
    /**
     * Set once the hard timeout has fired. From then on the splash load callback ignores both a
     * late ad and a late failure.
     */
    public boolean timedOut;
    /**
     * Loaded interstitial for the splash flow. While it is null, showInterstitial only releases
     * the caller.
     */
    public InterstitialAd interstitialAd;
    /**
     * The last loaded rewarded ad. The rewarded load callbacks write it, and the edit-screen
     * callback clears it on failure.
     */
    public RewardedAd rewardedAd;
    public String lastAdUnitId;
    public boolean loaded;

    public int mode;

    /**
     * Width in dp is the screen width in pixels divided by density, truncated. For example, 1080
     * px at density 2.75 gives 392 dp, and the SDK returns the anchored adaptive banner size for
     * that width in the current orientation.
     */
    public static AdSize getAdaptiveBannerSize(AppCompatActivity activity, String adUnitId) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    /**
     * The first call creates the instance with mode 0 and the click, pending-show and loaded flags
     * false. Later calls return that same object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            AdManager adManager = new AdManager();
            adManager.mode = 0;
            adManager.adClickEnabled = false;
            adManager.pendingShow = false;
            adManager.loaded = false;
            instance = adManager;
        }
        return instance;
    }

    /**
     * Registers each asset view on the NativeAdView by its layout id, then fills the views one by
     * one. Each asset has its own try block, so a missing view or a wrong view type for one asset
     * is logged and the rest are still filled. A null asset hides its view. INVISIBLE keeps the
     * view's layout space, while the icon uses GONE and collapses it.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        try {
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getCallToAction() == null) {
                View callToActionView = nativeAdView.getCallToActionView();
                Objects.requireNonNull(callToActionView);
                callToActionView.setVisibility(View.INVISIBLE);
            } else {
                View callToActionView = nativeAdView.getCallToActionView();
                Objects.requireNonNull(callToActionView);
                callToActionView.setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getIcon() == null) {
                View iconView = nativeAdView.getIconView();
                Objects.requireNonNull(iconView);
                iconView.setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getPrice() == null) {
                View priceView = nativeAdView.getPriceView();
                Objects.requireNonNull(priceView);
                priceView.setVisibility(View.INVISIBLE);
            } else {
                View priceView = nativeAdView.getPriceView();
                Objects.requireNonNull(priceView);
                priceView.setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getStarRating() == null) {
                View starRatingView = nativeAdView.getStarRatingView();
                Objects.requireNonNull(starRatingView);
                starRatingView.setVisibility(View.INVISIBLE);
            } else {
                View starRatingView = nativeAdView.getStarRatingView();
                Objects.requireNonNull(starRatingView);
                ((RatingBar) starRatingView).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called last, once every asset view is registered and filled, to bind the ad to the view.
        nativeAdView.setNativeAd(nativeAd);
    }

    /** Counts one more show of the unit's interstitial toward its cap of 100. */
    public static void countShow(Context context, String adUnitId) {
        // Shows are counted per unit id in a private preferences file, so each unit has its own
        // cap. apply() updates the value in memory at once and writes it to disk in the
        // background.
        SharedPreferences prefs = context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE);
        prefs.edit().putInt(adUnitId, prefs.getInt(adUnitId, 0) + 1).apply();
    }

    public final void loadInterstitial(Context context, String adUnitId, AdCallback callback) {
        // If ads are removed or this unit has been counted 100 times, no request is made. The
        // callback gets onLoaded(null) right away so the caller can move on. With 99 counted shows
        // the load still goes ahead.
        if (AdConfig.getInstance().adsRemoved || context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).getInt(adUnitId, 0) >= 100) {
            callback.onLoaded(null);
        } else {
            InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, callback, context));
        }
    }

    /**
     * Remembers the unit id and loads a rewarded ad, which RewardedLoadCallback stores in
     * rewardedAd. Nothing happens when ads are removed.
     */
    public final void loadRewarded(Context context, String adUnitId) {
        if (!AdConfig.getInstance().adsRemoved) {
            this.adUnitId = adUnitId;
            if (!AdConfig.getInstance().adsRemoved) {
                RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedLoadCallback(this, context));
            }
        }
    }

    /**
     * When ads are removed nothing is requested, and the callback is not called at all.
     */
    public final void loadNativeAd(FragmentActivity activity, String adUnitId, AdCallback callback) {
        if (!AdConfig.getInstance().adsRemoved) {
            NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build();
            // NativeAdLoadedListener receives the loaded ad. AdEventListener kind 1 passes
            // impressions, clicks and load failures to the same callback. Video in the ad starts
            // muted.
            new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAdLoadedListener(this, callback, activity, adUnitId)).withAdListener(new AdEventListener(this, callback, activity, adUnitId)).withNativeAdOptions(nativeAdOptions).build().loadAd(new AdRequest.Builder().build());
        }
    }

    public final void showInterstitial(SplashScreen activity, AdCallback callback) {
        InterstitialAd interstitialAd = this.interstitialAd;
        // With no loaded interstitial, the caller is released at once through onDismissed.
        if (interstitialAd == null) {
            callback.onDismissed();
            return;
        }
        interstitialAd.setOnPaidEventListener(new PaidEventHandler(this, 9));
        Handler currentHandler = this.handler;
        // The pending timeout is removed before showing begins, so it does not start a second show
        // or dismissal.
        if (!(currentHandler == null || this.timeoutTask == null)) {
            currentHandler.removeCallbacks(this.timeoutTask);
        }
        this.interstitialAd.setFullScreenContentCallback(new SplashInterstitialCallback(this, callback));
        // Only show while the app is at least resumed
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            try {
                Dialog dialog = this.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.loadingDialog.dismiss();
                }
                // A new loading dialog is shown, and AdState marks an interstitial as showing. If
                // show() throws, the caller is released and nothing more is scheduled.
                AdLoadingDialog newDialog = new AdLoadingDialog(activity);
                this.loadingDialog = newDialog;
                try {
                    newDialog.show();
                    AdState.getInstance().interstitialShowing = true;
                } catch (Exception e) {
                    callback.onDismissed();
                    return;
                }
            } catch (Exception e) {
                // If creating the dialog fails, the reference is cleared and the flow still goes
                // on to the delayed step.
                this.loadingDialog = null;
                e.printStackTrace();
            }
            // ScreenTask kind 19 runs 800 ms later on a Handler bound to the current thread's
            // looper, once the loading dialog is up.
            new Handler().postDelayed(new ScreenTask(this, activity, callback, 19), 800);
        } else {
            // In the background nothing is shown, and the timeout is already cancelled: the caller
            // is released here.
            callback.onDismissed();
        }
    }

}
