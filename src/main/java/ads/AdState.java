/*
 * One shared instance plays three roles. As activity-lifecycle callbacks it records the activity
 * in front; as a lifecycle observer its onStart decides whether to show the kept app-open ad; as
 * that ad's full-screen callback it drops the ad after use and requests the next. Requests return
 * through AppOpenAdCallback, which fills appOpenAd and clears loading. Other classes write the
 * public flags directly, as SplashInterstitialCallback does with interstitialShowing and
 * adClicked.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashSet;
import java.util.Set;

import config.AdConfig;

/**
 * App-open ad manager. It follows the activity in front and, each time the app comes back to the
 * foreground, shows the loaded app-open ad over it (or starts a load). No ad is shown over an
 * interstitial, after the user left through an ad click, on an excluded screen, or once resume
 * ads are switched off or the user has premium.
 */
public final class AdState extends FullScreenContentCallback implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static AdState instance;
    public Application application;
    public String adUnitId;
    /** An app-open ad is on screen. */
    public boolean adShowing;
    /** An interstitial or rewarded ad (or its loading dialog) is on screen. */
    public boolean interstitialShowing;
    /** The user left through an ad click: the next return shows no app-open ad. */
    public boolean adClicked;
    /**
     * Setting this to false stops showing but not loading, since loadAd never reads it.
     */
    public boolean resumeAdEnabled = true;
    /** The activity in front. */
    public Activity context;
    /**
     * Null means no ad is ready; each ended or failed show clears it, so one ad is shown at most
     * once.
     */
    public AppOpenAd appOpenAd;
    public boolean loading;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * removeCallbacks matches by reference, so loadAd and AppOpenAdCallback must post and remove
     * this same instance.
     */
    public final TimedTask timeoutTask = new TimedTask(this);
    /**
     * Entries are matched by exact class, so a subclass of an excluded activity still gets ads.
     */
    public final Set<Class<?>> disabledActivities = new HashSet<>();

    public static synchronized AdState getInstance() {
        if (instance == null) {
            instance = new AdState();
        }
        return instance;
    }

    public void excludeActivity(Class<?> activityClass) {
        disabledActivities.add(activityClass);
    }

    /**
     * Returns early while a request is pending, an ad is kept, adUnitId is null or adsRemoved is
     * set, so repeated calls send at most one request at a time.
     */
    public void loadAd() {
        if (loading || appOpenAd != null || adUnitId == null || AdConfig.getInstance().adsRemoved) {
            return;
        }
        loading = true;
        // Only logs when no answer has come within 10 s; a late answer is still kept.
        handler.postDelayed(timeoutTask, 10000);
        AppOpenAd.load(application, adUnitId, new AdRequest.Builder().build(), new AppOpenAdCallback(this));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // adClicked is consumed only once these checks pass, so while an interstitial is showing
        // the flag survives to a later start.
        if (!resumeAdEnabled || interstitialShowing || adShowing || context == null || AdConfig.getInstance().adsRemoved) {
            return;
        }
        if (adClicked) {
            adClicked = false;
            return;
        }
        if (disabledActivities.contains(context.getClass())) {
            return;
        }
        // Nothing is shown on this start; the request only readies an ad for a later one.
        if (appOpenAd == null) {
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(this);
        appOpenAd.show(context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        adShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // A shown app-open ad is used up: the next one is requested at once.
        adShowing = false;
        appOpenAd = null;
        loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        adShowing = false;
        appOpenAd = null;
        loadAd();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        context = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        context = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only if the destroyed activity is the recorded one, so destroying another
        // activity keeps the current target.
        if (context == activity) {
            context = null;
        }
    }
}
