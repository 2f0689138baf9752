/*
 * Sets up the process once at start. It forces light mode, restores the saved language, stores
 * default remote-config values, fetches and activates remote config, and posts a startup task to
 * the main thread. It then fills an SdkSetup with the Adjust, Facebook and TikTok tokens and the
 * app-open ad settings, and publishes it through MultiHelper. The Adjust, ad, app-open and
 * Facebook steps read their values back from that setup, so it must be filled before they run.
 * Last, it applies the saved premium flag to the ad config and builds the billing client from the
 * in-app and subscription product lists before starting its connection.
 */
package com.garreza.cute.cam.Utils;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import remoteconfig.ActivateContinuation;
import remoteconfig.ConfigComponent;
import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfig;
import remoteconfig.SettingsTask;

import fetch.ConfigContainer;
import fetch.FetchContinuation;
import fetch.FetchHandler;
import listener.AttributionListener;
import fetch.ConfigContainerBuilder;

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
import com.garreza.cute.cam.Utils.AppLanguage;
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

import kotlin.collections.MapsKt;

import concurrent.InlineExecutor;

import config.RemoteConfigHolder;

import core.CoreApp;

import flags.DebugFlags;

import flags.AdjustFlags;

import kotlin.Pair;
import kotlin.Lazy;

import setup.SdkSetup;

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
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // The language chosen on the language screen (kept there under "beautypluse"/"language")
        // is restored here, so every screen of this process applies it when it starts.
        AppLanguage.code = getSharedPreferences("beautypluse", MODE_PRIVATE).getString("language", "");

        CoreApp.initialize(this);
        Lazy lazyConfig = RemoteConfigHolder.lazyConfig;
        InlineExecutor executor = InlineExecutor.INSTANCE;
        // The default remote config, whose defaults cache receives the map built below.
        RemoteConfig defaultConfig = ((ConfigComponent) CoreApp.getInstance().get(ConfigComponent.class)).getDefault();
        // These defaults apply until fetched values are activated: one number, the CTA button
        // height of 50, and boolean switches, all TRUE, so the ad placements are on when nothing
        // has been fetched.
        Map defaultValues = MapsKt.mapOf(new Pair[]{
                new Pair("height_button_cta", 50),
                new Pair("ads_enabled", Boolean.TRUE),

                new Pair("inter_splash_enabled", Boolean.TRUE),
                new Pair("banner_splash_enabled", Boolean.TRUE),

                new Pair("native_language_1_enabled", Boolean.TRUE),
                new Pair("native_language_1_click_enabled", Boolean.TRUE),
                new Pair("native_language_2_enabled", Boolean.TRUE),
                new Pair("native_language_2_click_enabled", Boolean.TRUE),

                // Onboarding
                new Pair("native_onboarding_1_1_enabled", Boolean.TRUE),
                new Pair("native_onboarding_2_1_enabled", Boolean.TRUE),
                new Pair("native_onboarding_1_4_enabled", Boolean.TRUE),
                new Pair("native_onboarding_2_4_enabled", Boolean.TRUE),

                new Pair("native_onboarding_fullscreen_1_1_12_2_enabled", Boolean.TRUE),
                new Pair("native_onboarding_fullscreen_1_2_12_2_enabled", Boolean.TRUE),
                new Pair("native_onboarding_fullscreen_2_1_12_2_enabled", Boolean.TRUE),
                new Pair("native_onboarding_fullscreen_2_2_12_2_enabled", Boolean.TRUE),


                new Pair("native_onboarding_fullscreen_1_2_enabled", Boolean.TRUE),
                new Pair("native_onboarding_fullscreen_2_2_enabled", Boolean.TRUE),
                new Pair("inter_onboarding_enabled", Boolean.TRUE),

                new Pair("open_resume_enabled", Boolean.TRUE),
                new Pair("inter_home_enabled", Boolean.TRUE),
                new Pair("native_home_enabled", Boolean.TRUE),
                new Pair("banner_collap_home_enabled", Boolean.TRUE),

                new Pair("banner_all_enabled", Boolean.TRUE),
                new Pair("inter_back_enabled", Boolean.TRUE),
                new Pair("inter_back_home_enabled", Boolean.TRUE),
                new Pair("inter_save_enabled", Boolean.TRUE),

                new Pair("inter_splash_uninstall_enabled", Boolean.TRUE),
                new Pair("banner_splash_uninstall_enabled", Boolean.TRUE),
                new Pair("native_uninstall_enabled", Boolean.TRUE),
                new Pair("native_survey_uninstall_enabled", Boolean.TRUE),
                new Pair("native_gallery_enabled", Boolean.TRUE),
                new Pair("delay_button_done_language", Boolean.TRUE)
        });
        // Remote config keeps defaults as strings. Byte arrays are decoded with the platform
        // charset and every other value goes through toString, so 50 becomes "50" and Boolean.TRUE
        // becomes "true".
        HashMap defaultStrings = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) defaultValues.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                String key = (String) entry.getKey();
                byte[] bytes = (byte[]) value;
                defaultStrings.put(key, new String(bytes));
            } else {
                defaultStrings.put((String) entry.getKey(), value.toString());
            }
        }
        try {
            ConfigContainerBuilder defaultsBuilder = ConfigContainer.newBuilder();
            // The string map becomes the configs JSON of the container that is written to the
            // defaults cache; TaskCallback(9) runs on executor once the write succeeds.
            defaultsBuilder.configs = new JSONObject(defaultStrings);
            ConfigContainer defaults = defaultsBuilder.build();
            defaultConfig.defaultsCache.put(defaults).onSuccessTask(executor, new TaskCallback(9));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult((Object) null);
        }
        Lazy supplier = RemoteConfigHolder.lazyConfig;
        RemoteConfig remoteConfig1 = (RemoteConfig) supplier.getValue();
        ConfigSettings settings = new ConfigSettings();
        // Asks for at least one hour between fetches; the value is copied into a second
        // ConfigSettings, and that copy is what SettingsTask receives.
        settings.minimumFetchInterval = 3600L;
        ConfigSettings settings2 = new ConfigSettings();
        settings2.minimumFetchInterval = settings.minimumFetchInterval;
        Tasks.call(remoteConfig1.executor, new SettingsTask(0, remoteConfig1, settings2));
        RemoteConfig remoteConfig2 = (RemoteConfig) supplier.getValue();
        FetchHandler fetcher = remoteConfig2.fetchHandler;
        // The stored minimum fetch interval, with a default of 43200 s (12 hours). The settings
        // task above runs on remoteConfig1.executor, so this read
        // may not yet see the 3600.
        final long minimumFetchInterval = fetcher.metadata.prefs.getLong("minimum_fetch_interval_in_seconds", 43200L);
        // This copies the handler's custom headers and adds the fetch-type header to the copy, so
        // the handler's own map stays unchanged.
        HashMap headers = new HashMap(fetcher.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // The fetch is chained after the read of the cached configs, and FetchContinuation
        // receives that task together with the interval and the headers.
        Task fetchTask = fetcher.configsCache.get().continueWithTask(fetcher.executor, new FetchContinuation(fetcher, minimumFetchInterval, headers));

        // On success TaskCallback(10) runs, then ActivateContinuation on the config's executor.
        // CallbackDispatcher(24) hears the final result whether the chain succeeded or failed.
        fetchTask.onSuccessTask(
                executor, new TaskCallback(10)).onSuccessTask(remoteConfig2.executor, new ActivateContinuation(remoteConfig2)).addOnCompleteListener(new CallbackDispatcher( 24));

        // onCreate already runs on the main thread, so posting defers StartupTask(this, 6) until
        // after onCreate returns.
        new Handler(Looper.getMainLooper()).post(new StartupTask(this, 6));
        // From here on ActivityTracker receives every activity lifecycle event of the process.
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        String token;

        // Gathers the tokens and ad settings that the rest of onCreate reads back; openAdEnabled,
        // facebookClientToken and timeout get their first values here and are reassigned further
        // down before any read.
        SdkSetup setup = new SdkSetup();
        // Left empty, so the request configuration built from it names no test devices.
        List testDeviceIds = new ArrayList();

        setup.openAdEnabled = false;

        setup.facebookClientToken = "client_token";




        setup.timeout = 0;
        setup.application = this;

        //Adjust
        token = getString(R.string.adjust_token);
        // The Adjust token is carried as the delegate of an AdapterHolder, and a non-null
        // setup.adjust is what turns on the Adjust branch below.
        AdapterHolder adjustHolder = new AdapterHolder(18);
        adjustHolder.delegate = token;
        setup.adjust = adjustHolder;

        //Facebook
        token = getString(R.string.facebook_client_token);

        setup.facebookClientToken = token;

        //tiktok
        token = getString(R.string.tiktok_token);
        setup.tiktokToken = token;

        setup.timeout = 30;

        setup.openAdUnitId = "ca-app-pub-0000000000000000/0000000000";

        setup.openAdEnabled = true;
        MultiHelper multiHelper = MultiHelper.getInstance();
        // Published as the primary setup; the Adjust branch reads the application back through
        // multiHelper.primary.
        multiHelper.primary = setup;

        Boolean bool2 = Boolean.FALSE;
        // With isDebug FALSE, the test product is not added to the in-app list further down.
        DebugFlags.isDebug = bool2;
        // setup.adjust was assigned above, so this is true here, and Adjust starts in the
        // production environment.
        boolean adjustConfigured = ((AdapterHolder) setup.adjust) != null;
        if (adjustConfigured) {
            AdjustFlags.adjustEnabled = adjustConfigured;
            token = (String) ((AdapterHolder) setup.adjust).delegate;
            String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
            MyApplication context = (MyApplication) ((SdkSetup) multiHelper.primary).application;
            AdjustConfig adjustConfig = new AdjustConfig(context, token, environment);
            adjustConfig.setLogLevel(LogLevel.VERBOSE);
            adjustConfig.enablePreinstallTracking();
            adjustConfig.enableSendingInBackground();
            // Attribution changes are delivered to an AttributionListener that holds the
            // MultiHelper instance.
            adjustConfig.setOnAttributionChangedListener(new AttributionListener(multiHelper, 11));
            Adjust.initSdk(adjustConfig);
            ((MyApplication) ((SdkSetup) multiHelper.primary).application).registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        }

        AdManager adManager = AdManager.getInstance();
        String tiktokToken = (String) setup.tiktokToken;
        // From API 28 a WebView data directory cannot be shared between processes, so any process
        // whose name differs from the package name gets its own directory suffix, and this comes
        // before the ads SDK is initialized.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        MobileAds.initialize(this, new AdInitListener(0));
        RequestConfiguration.Builder requestBuilder = new RequestConfiguration.Builder();
        RequestConfiguration requestConfiguration = requestBuilder.setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        adManager.lastAdUnitId = tiktokToken;
        adManager.application = this;
        // openAdEnabled was set to true above, so the app-open state registers here for both
        // activity callbacks and process foreground events.
        if (setup.openAdEnabled) {
            AdState interAdState = AdState.getInstance();
            String openAdUnitId = setup.openAdUnitId;
            interAdState.adShowing = false;
            interAdState.application = this;
            registerActivityLifecycleCallbacks(interAdState);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(interAdState);
            interAdState.adUnitId = openAdUnitId;
        }
        // The client token from the string resource is set first, and the SDK is initialized after
        // it.
        FacebookSdk.setClientToken((String) setup.facebookClientToken);
        FacebookSdk.sdkInitialize(this);
        AdState appOpenAdState = AdState.getInstance();
        String appOpenAdUnitId = "ca-app-pub-0000000000000000/0000000000";
        appOpenAdState.adShowing = false;
        appOpenAdState.application = this;
        // The manager follows the screens and the app's foreground once, from the openAdEnabled
        // block above; a second registration would have it hear every event twice.
        appOpenAdState.adUnitId = appOpenAdUnitId;
        AdManager.getInstance().adClickEnabled = true;

        AdManager.getInstance().loaded = true;
        // These three screens are passed to the app-open state's exclusion list.
        AdState.getInstance().excludeActivity(SplashScreen.class);
        AdState.getInstance().excludeActivity(LanguageActivity.class);
        AdState.getInstance().excludeActivity(IntroActivity.class);

        // Premium bought or restored on the premium screen ("beautypluse"/"isPremium") keeps the ads off.
        config.AdConfig.getInstance().adsRemoved = getSharedPreferences("beautypluse", 0).getBoolean("isPremium", false);

        // The in-app list holds the lifetime product id, and the subscription list below holds
        // three ids.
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
        // Both product lists are in place before startConnection, whose listener belongs to the
        // same manager.
        billingManager.subsProducts = BillingManager.buildProducts("subs", arrayList3);
        billingManager.inappProducts = BillingManager.buildProducts("inapp", arrayList2);
        // Purchase updates go to the manager's listener; the billing library requires pending
        // purchases to be enabled when the client is built, here for one-time products.
        BillingClient billingClient = BillingClient.newBuilder(this).setListener(billingManager.purchasesListener).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        billingManager.billingClient = billingClient;
        // The connection is asynchronous, and its result arrives at
        // billingManager.connectionListener.
        billingClient.startConnection(billingManager.connectionListener);


    }


}
