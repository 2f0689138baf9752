package com.garreza.cute.cam.Utils;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import remoteconfig.ClickHandler;
import remoteconfig.ConfigComponent;
import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfig;
import remoteconfig.SettingsTask;

import fetch.ConfigContainer;
import fetch.FetchContinuation;
import fetch.FetchHandler;
import fetch.PaidListener;
import fetch.ViewPagerController;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.IntroActivity;
import com.garreza.cute.cam.activity.LanguageActivity;
import com.garreza.cute.cam.activity.SplashScreen;
import com.facebook.FacebookSdk;
import com.facebook.appevents.n_2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import ads.AdInitListener;
import ads.AdState;
import ads.AdManager;

import app.helper.AdjustLifecycleCallbacks;
import app.helper.MultiHelper;
import app.core.AdapterHolder;
import app.rating.ActivityTracker;
import app.rating.ColorPalette;
import app.ui.CallbackDispatcher;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import billing.BillingManager;

import collections.DismissClickListener;

import concurrent.InlineExecutor;

import config.RemoteConfigHolder;

import core.CoreApp;

import flags.DebugFlags;

import fragment.EyeFragment;

import lang.BitmapSizePair;
import lang.LazyValue;

import setup.ActivityCallback;

import startup.StartupTask;

import support.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class MyApplication extends Application {

    public static final int defaultValue = 0;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Force the default night mode and re-apply it to every live delegate
        if (AppCompatDelegate.getDefaultNightMode() != 1) {
            AppCompatDelegate.setDefaultNightMode(1);
        }

        // The language chosen on the language screen (kept there under "beautypluse"/"language")
        // is restored here, so every screen of this process applies it when it starts.
        n_2.a = getSharedPreferences("beautypluse", 0).getString("language", "");

        // CoreApp must be initialized before CoreApp.getInstance() is used below.
        CoreApp.initialize(this);
        LazyValue lazyConfig = RemoteConfigHolder.lazyConfig;
        InlineExecutor executor = InlineExecutor.INSTANCE;
        RemoteConfig builder = ((ConfigComponent) CoreApp.getInstance().get(ConfigComponent.class)).getDefault();
        Map map = DismissClickListener.mapOf(new BitmapSizePair[]{
                new BitmapSizePair("height_button_cta", 50),
                new BitmapSizePair("ads_enabled", Boolean.TRUE),

                new BitmapSizePair("inter_splash_enabled", Boolean.TRUE),
                new BitmapSizePair("banner_splash_enabled", Boolean.TRUE),

                new BitmapSizePair("native_language_1_enabled", Boolean.TRUE),
                new BitmapSizePair("native_language_1_click_enabled", Boolean.TRUE),
                new BitmapSizePair("native_language_2_enabled", Boolean.TRUE),
                new BitmapSizePair("native_language_2_click_enabled", Boolean.TRUE),

                // Onboarding
                new BitmapSizePair("native_onboarding_1_1_enabled", Boolean.TRUE),
                new BitmapSizePair("native_onboarding_2_1_enabled", Boolean.TRUE),
                new BitmapSizePair("native_onboarding_1_4_enabled", Boolean.TRUE),
                new BitmapSizePair("native_onboarding_2_4_enabled", Boolean.TRUE),

                new BitmapSizePair("native_onboarding_fullscreen_1_1_12_2_enabled", Boolean.TRUE),
                new BitmapSizePair("native_onboarding_fullscreen_1_2_12_2_enabled", Boolean.TRUE),
                new BitmapSizePair("native_onboarding_fullscreen_2_1_12_2_enabled", Boolean.TRUE),
                new BitmapSizePair("native_onboarding_fullscreen_2_2_12_2_enabled", Boolean.TRUE),


                new BitmapSizePair("native_onboarding_fullscreen_1_2_enabled", Boolean.TRUE),
                new BitmapSizePair("native_onboarding_fullscreen_2_2_enabled", Boolean.TRUE),
                new BitmapSizePair("inter_onboarding_enabled", Boolean.TRUE),

                new BitmapSizePair("open_resume_enabled", Boolean.TRUE),
                new BitmapSizePair("inter_home_enabled", Boolean.TRUE),
                new BitmapSizePair("native_home_enabled", Boolean.TRUE),
                new BitmapSizePair("banner_collap_home_enabled", Boolean.TRUE),

                new BitmapSizePair("banner_all_enabled", Boolean.TRUE),
                new BitmapSizePair("inter_back_enabled", Boolean.TRUE),
                new BitmapSizePair("inter_back_home_enabled", Boolean.TRUE),
                new BitmapSizePair("inter_save_enabled", Boolean.TRUE),

                new BitmapSizePair("inter_splash_uninstall_enabled", Boolean.TRUE),
                new BitmapSizePair("banner_splash_uninstall_enabled", Boolean.TRUE),
                new BitmapSizePair("native_uninstall_enabled", Boolean.TRUE),
                new BitmapSizePair("native_survey_uninstall_enabled", Boolean.TRUE),
                new BitmapSizePair("native_gallery_enabled", Boolean.TRUE),
                new BitmapSizePair("delay_button_done_language", Boolean.TRUE)
        });
        // Remote Config defaults are stored as strings. A byte[] value is decoded with the
        // platform charset, and any other value uses toString, so 50 becomes "50" and TRUE becomes
        // "true". A null value would throw here.
        HashMap map2 = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                String key = (String) entry.getKey();
                byte[] value2 = (byte[]) value;
                map2.put(key, new String(value2));
            } else {
                map2.put((String) entry.getKey(), value.toString());
            }
        }
        try {
            ViewPagerController m = ConfigContainer.newBuilder();
            m.configs = new JSONObject(map2);
            ConfigContainer defaults = m.build();
            builder.defaultsCache.put(defaults).onSuccessTask(executor, new TaskCallback(9));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult((Object) null);
        }
        LazyValue supplier = RemoteConfigHolder.lazyConfig;
        RemoteConfig remoteConfig1 = (RemoteConfig) supplier.getValue();
        ConfigSettings settings = new ConfigSettings();
        // 3600 s is a one-hour minimum fetch interval. It is copied into settings2, and settings2
        // is what gets applied.
        settings.minimumFetchInterval = 3600L;
        ConfigSettings settings2 = new ConfigSettings();
        settings2.minimumFetchInterval = settings.minimumFetchInterval;
        Tasks.call(remoteConfig1.executor, new SettingsTask(0, remoteConfig1, settings2));
        RemoteConfig remoteConfig2 = (RemoteConfig) supplier.getValue();
        FetchHandler fetcher = remoteConfig2.fetchHandler;
        // Despite the variable name, this is the stored minimum fetch interval, with a default of
        // 43200 s (12 hours). The settings task above runs on remoteConfig1.executor, so this read
        // may not yet see the 3600.
        final long fetchTimeoutInSeconds = fetcher.metadata.prefs.getLong("minimum_fetch_interval_in_seconds", 43200L);
        // The custom headers are copied, so adding the fetch-type header leaves
        // fetcher.customHeaders unchanged.
        HashMap map3 = new HashMap(fetcher.customHeaders);
        map3.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task continueWithTask = fetcher.configsCache.get().continueWithTask(fetcher.executor, new FetchContinuation(fetcher, fetchTimeoutInSeconds, map3));

        // The two success steps run only if the fetch succeeds. The complete listener runs either
        // way.
        continueWithTask.onSuccessTask(
                executor, new TaskCallback(10)).onSuccessTask(remoteConfig2.executor, new ClickHandler(remoteConfig2)).addOnCompleteListener(new CallbackDispatcher( 24));

        // Posting to the main looper means this task runs only after onCreate has returned.
        new Handler(Looper.getMainLooper()).post(new StartupTask(this, 6));
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        String str;

        ActivityCallback c0 = new ActivityCallback();
        List arrayList = new ArrayList();

        c0.openAdEnabled = false;

        c0.facebookClientToken = "client_token";




        c0.timeout = 0;
        c0.application = this;

        //Adjust
        str = getString(R.string.adjust_token);
        AdapterHolder w = new AdapterHolder(18);
        w.delegate = str;
        c0.adjust = w;

        //Facebook
        str = getString(R.string.facebook_client_token);

        c0.facebookClientToken = str;

        //tiktok
        str = getString(R.string.tiktok_token);
        c0.tiktokToken = str;

        c0.timeout = 30;

        c0.openAdUnitId = "ca-app-pub-0000000000000000/0000000000";

        c0.openAdEnabled = true;
        MultiHelper h0 = MultiHelper.getInstance();
        h0.primary = c0;

        Boolean bool2 = Boolean.FALSE;
        // With isDebug false, the "android.test.purchased" test product below is never added.
        DebugFlags.isDebug = bool2;
        // adjust was set just above, so this check is always true and Adjust is always started. It
        // uses the production environment with verbose logging.
        boolean z2 = ((AdapterHolder) c0.adjust) != null;
        if (z2) {
            EyeFragment.adjustEnabled = z2;
            str = (String) ((AdapterHolder) c0.adjust).delegate;
            String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
            MyApplication context = (MyApplication) ((ActivityCallback) h0.primary).application;
            AdjustConfig config2 = new AdjustConfig(context, str, environment);
            config2.setLogLevel(LogLevel.VERBOSE);
            config2.enablePreinstallTracking();
            config2.enableSendingInBackground();
            config2.setOnAttributionChangedListener(new PaidListener(h0, 11));
            Adjust.initSdk(config2);
            ((MyApplication) ((ActivityCallback) h0.primary).application).registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        }

        AdManager d = AdManager.getInstance();
        String str2 = (String) c0.tiktokToken;
        // Android does not let processes share a WebView data directory. On API 28 and later, any
        // process other than the main one gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        MobileAds.initialize(this, new AdInitListener(0));
        RequestConfiguration.Builder builder2 = new RequestConfiguration.Builder();
        // The test device list is empty, so no device is marked as a test device.
        RequestConfiguration build = builder2.setTestDeviceIds(arrayList).build();
        MobileAds.setRequestConfiguration(build);
        d.lastAdUnitId = str2;
        d.application = this;
        if (c0.openAdEnabled) {
            AdState interAdState = AdState.getInstance();
            String str3 = c0.openAdUnitId;
            interAdState.adShowing = false;
            interAdState.application = this;
            registerActivityLifecycleCallbacks(interAdState);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(interAdState);
            interAdState.adUnitId = str3;
        }
        FacebookSdk.setClientToken((String) c0.facebookClientToken);
        FacebookSdk.sdkInitialize(this);
        AdState appOpenAdState = AdState.getInstance();
        String str4 = "ca-app-pub-0000000000000000/0000000000";
        appOpenAdState.adShowing = false;
        appOpenAdState.application = this;
        // The manager follows the screens and the app's foreground once, from the openAdEnabled
        // block above; a second registration would have it hear every event twice.
        appOpenAdState.adUnitId = str4;
        AdManager.getInstance().adClickEnabled = true;

        AdManager.getInstance().loaded = true;
        // App-open ads are not handled for the splash, language and intro screens.
        AdState.getInstance().excludeActivity(SplashScreen.class);
        AdState.getInstance().excludeActivity(LanguageActivity.class);
        AdState.getInstance().excludeActivity(IntroActivity.class);

        // Premium bought or restored on the premium screen ("beautypluse"/"isPremium") keeps the ads off.
        config.AdConfig.getInstance().adsRemoved = getSharedPreferences("beautypluse", 0).getBoolean("isPremium", false);

        ArrayList arrayList2 = new ArrayList();
        String str5 = ColorPalette.lifetimeProductId;
        arrayList2.add(str5);

        ArrayList arrayList3 = new ArrayList();
        String str6 = ColorPalette.subsProductIdFirst;
        arrayList3.add(str6);
        String str7 = ColorPalette.subsProductIdSecond;
        arrayList3.add(str7);
        String str8 = ColorPalette.subsProductIdThird;
        arrayList3.add(str8);

        BillingManager billingManager = BillingManager.getInstance();
        if (DebugFlags.isDebug) {
            arrayList2.add("android.test.purchased");
        }
        // Three subscription ids and one in-app id are registered, plus the test id when isDebug
        // is true.
        billingManager.subsProducts = BillingManager.buildProducts("subs", arrayList3);
        billingManager.inappProducts = BillingManager.buildProducts("inapp", arrayList2);
        // The purchases listener and pending one-time purchases are set before build.
        // startConnection is asynchronous, and its result goes to connectionListener.
        BillingClient billingClient = BillingClient.newBuilder(this).setListener(billingManager.purchasesListener).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        billingManager.billingClient = billingClient;
        billingClient.startConnection(billingManager.connectionListener);


    }


}
