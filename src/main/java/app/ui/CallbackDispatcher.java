/*
 * Implements several library callback interfaces in one class, and the int kind set at
 * construction picks the branch each method takes. construct builds maps for a JSON object
 * constructor, create builds Firebase components, and onApplyWindowInsets pads a view by its
 * insets. onComplete reacts to a Remote Config fetch. onCompleted, driven by a feature check,
 * either installs a crash handler and uploads crash-shield reports, uploads stored error reports,
 * or starts a watchdog. The static fail helpers build a message and always throw, so callers can
 * use any of them as a one-line error exit.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.facebook.GraphRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AdConfig;
import ads.AdState;
import analysis.AnalysisReports;
import crash.UncaughtCrashHandler;
import errorreport.ErrorReportData;
import errorreport.NewestFirstComparator;
import errors.ErrorCallback;
import guard.CrashShieldFlags;
import limits.AdLimits;
import prefs.Preferences;
import reports.ReportFiles;
import reports.ReportParser;
import safety.ShieldRegistry;
import shieldreport.ShieldReport;
import watchdog.Watchdog;
import watchdog.WatchdogStarter;

public final class CallbackDispatcher implements OnApplyWindowInsetsListener, ComponentFactory, com.facebook.internal.FeatureManager.Callback, ErrorCallback, OnCompleteListener, ObjectConstructor {
    /**
     * Each interface method reads kind on its own: construct tests for 28, create for 5 to 7, and
     * onCompleted for 14 and 15. onApplyWindowInsets acts the same for every value.
     */
    public final int kind;

    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Always throws. The checked IOException is caught and passed through rethrowUnchecked, so it
     * leaves this method without a throws clause. For example, streamLength 10 and contentLength
     * 12 give "Content-Length (12) and stream length (10) disagree".
     */
    public static void throwLengthMismatch(int streamLength, long contentLength) {
        try {
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * The int is appended as a char, not as a number. For example, prefix "bad ", value 5 and
     * suffix ')' give "bad 5)".
     */
    public static void failArgumentWithChar(int suffix, Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).append((char) suffix).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * For example, prefix "index " and 3 give the message "index 3".
     */
    public static void failStateIndex(int index, String prefix) {
        String message = new StringBuilder(prefix).append(index).toString();
        throw new IllegalStateException(message);
    }

    /**
     * value must be non-null; a null value makes toString throw NullPointerException instead of
     * IllegalStateException.
     */
    public static void failState(Object value) {
        throw new IllegalStateException(value.toString());
    }

    public static void failArgumentQuoted(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).append('"').toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The message joins the value, the package id and the cause, and the original error travels
     * along as the thrown exception's cause.
     */
    public static void failPackage(String prefix, Object value, long packageId, Object cause, Throwable error) {
        String message = new StringBuilder(prefix).append(value).append(", pkg id:").append(packageId)
                .append(", caused by:").append(cause).toString();
        throw new com.bykv.vk.openvk.preload.geckox.b.b_2(message, error);
    }

    public static void failWith(Throwable error) {
        throw new RuntimeException(error);
    }

    /**
     * StringBuilder.append writes "null" for a null value, so this helper, unlike failState,
     * accepts null.
     */
    public static void failStateValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void failJson(Object value, String prefix) {
        // value.toString() is called directly, so a null value throws NullPointerException before
        // the library exception is built.
        throw new com.google.gson.h_2(new StringBuilder(prefix).append(value.toString()).toString());
    }

    @Override
    public void onError(Exception exception) {
    }

    @Override
    public Object construct() {
        // Kind 28 builds LinkedTreeMap(true), and every other kind builds a LinkedHashMap.
        switch (this.kind) {
            case 28:
                return new LinkedTreeMap(true);
            default:
                return new LinkedHashMap<>();
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Kinds 5, 6 and 7 call TransportRegistrar's c, b and a in that order. Every other kind,
        // including 0, falls through to AbtRegistrar.
        switch (this.kind) {
            case 5:
                return TransportRegistrar.c(container);
            case 6:
                return TransportRegistrar.b(container);
            case 7:
                return TransportRegistrar.a(container);
            default:
                return AbtRegistrar.a(container);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // All five branches are identical. The view's padding is replaced by the insets of type
        // mask 519, which overwrites any existing padding rather than adding to it, and the same
        // insets object is returned unchanged.
        switch (this.kind) {
            case 0: {
                Insets values = insets.getInsets(519);
                view.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 1: {
                Insets values = insets.getInsets(519);
                view.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 2: {
                Insets values = insets.getInsets(519);
                view.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 3: {
                Insets values = insets.getInsets(519);
                view.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            default: {
                Insets values = insets.getInsets(519);
                view.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // A failed fetch only logs, so AdLimits and the resume-ad flag stay as they were.
        if (task.isSuccessful()) {
            Log.e("RC", "Remote Config fetched");
            AdConfig.getCtaButtonHeight();
            // The height long is truncated to int. The last argument is 52 when the preference
            // flag is false and 46 when it is true. A null flag would throw on unboxing.
            AdLimits.update((int) AdConfig.getCtaButtonHeight(), 36, !((Boolean) Preferences.getInstance().flag).booleanValue() ? 52 : 46);
            // This branch never sets resumeAdEnabled to true. The flag is only forced false unless
            // ads may load and open_resume_enabled is true.
            if (AdConfig.canLoadAds() && AdConfig.getRemoteConfig().getBoolean("open_resume_enabled")) {
                return;
            }
            AdState.getInstance().resumeAdEnabled = false;
        } else {
            Log.e("RC", "Remote Config fetch failed");
        }
    }

    @Override
    public void onCompleted(boolean z) {
        int i = this.kind;
        // Kind 14 does nothing when z is false. When z is true it installs the crash handler and,
        // if the CrashShield feature is on, uploads crash-shield reports.
        if (i == 14) {
            if (z) {
                // The shared lock together with the instance check installs the handler at most
                // once; a repeated call logs a warning instead. The previous default handler is
                // handed to the new handler's constructor.
                synchronized (UncaughtCrashHandler.lock) {
                    if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                        AnalysisReports.sendPending();
                    }
                    if (UncaughtCrashHandler.instance != null) {
                        Log.w("n7.a", "Already enabled!");
                    } else {
                        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                        UncaughtCrashHandler handler = new UncaughtCrashHandler(defaultUncaughtExceptionHandler);
                        UncaughtCrashHandler.instance = handler;
                        Thread.setDefaultUncaughtExceptionHandler(handler);
                    }
                }
                // The CrashShield flags are set whenever the feature is on. The upload also needs
                // automatic event logging enabled and data processing not restricted.
                if (com.facebook.internal.FeatureManager.isEnabled(com.facebook.internal.FeatureManager.Feature.CrashShield)) {
                    CrashShieldFlags.enabled = true;
                    if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled() && !com.facebook.internal.Utility.isDataProcessingRestricted()) {
                        File reportDir = ReportFiles.getReportDir();
                        File[] reportFiles;
                        // A missing directory and a null result from listFiles both become an
                        // empty array, so the loop runs zero times and no batch is sent.
                        if (reportDir == null) {
                            reportFiles = new File[0];
                        } else {
                            reportFiles = reportDir.listFiles(new com.facebook.internal.ReportFileFilter(5));
                            if (reportFiles == null) {
                                reportFiles = new File[0];
                            }
                        }
                        ArrayList arrayList = new ArrayList();
                        for (File file : reportFiles) {
                            ShieldReport report = ReportParser.parse(file);
                            // Invalid reports are skipped and produce no request.
                            if (report.isValid()) {
                                // Each valid report becomes one POST to the app id's path plus
                                // "/instruments", with the report under crash_shield. A JSON
                                // failure skips only that report.
                                JSONObject jSONObject = new JSONObject();
                                try {
                                    jSONObject.put("crash_shield", report.toString());
                                    String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{com.facebook.FacebookSdk.getApplicationId()}, 1));
                                    arrayList.add(GraphRequest.newPostRequest(null, format, jSONObject, new com.facebook.ReportUploadCallback(report, 1)));
                                } catch (JSONException e) {
                                    // a report that cannot be serialized is skipped
                                }
                            }
                        }
                        // The batch is only built when at least one request exists, so the
                        // not-empty check cannot fail here. The requests then run asynchronously
                        // on the SDK executor.
                        if (!arrayList.isEmpty()) {
                            com.facebook.GraphRequestBatch requests = new com.facebook.GraphRequestBatch(arrayList);
                            com.facebook.internal.Validate.notEmptyAndContainsNoNulls(requests, "requests");
                            new com.facebook.GraphRequestAsyncTask(requests).executeOnExecutor(com.facebook.FacebookSdk.getExecutor(), new Void[0]);
                        }
                    }
                    ShieldRegistry.enabled = true;
                }
                com.facebook.internal.FeatureManager.isEnabled(com.facebook.internal.FeatureManager.Feature.ThreadCheck);
                return;
            }
            return;
        }
        // Every kind other than 14 and 15, including 0, takes the watchdog path, and that path
        // also does nothing when z is false.
        if (i != 15) {
            if (z) {
                Class<WatchdogStarter> starterClass = WatchdogStarter.class;
                // Locking on the class, together with started.getAndSet(true), starts the watchdog
                // at most once even if several callbacks arrive. A class listed in disabledClasses
                // is skipped entirely.
                synchronized (starterClass) {
                    Set disabledClasses = ShieldRegistry.disabledClasses;
                    if (!disabledClasses.contains(starterClass)) {
                        // starts only once; failures are handed to the shield registry
                        try {
                            if (!WatchdogStarter.started.getAndSet(true)) {
                                if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                                    WatchdogStarter.reportPending();
                                }
                                if (!disabledClasses.contains(Watchdog.class)) {
                                    try {
                                        // The first check runs at once. Each later check starts
                                        // 500 ms after the previous one ends, because this is a
                                        // fixed delay, not a fixed rate.
                                        Watchdog.scheduler.scheduleWithFixedDelay(Watchdog.checkTask, 0L, 500L, TimeUnit.MILLISECONDS);
                                    } catch (Throwable e2) {
                                        ShieldRegistry.handleThrowable(Watchdog.class, e2);
                                    }
                                }
                            }
                        } catch (Throwable e1) {
                            ShieldRegistry.handleThrowable(starterClass, e1);
                        }
                    }
                }
                return;
            }
            return;
        }
        // Kind 15 uploads stored error reports, but only when z is true, automatic event logging
        // is enabled and data processing is not restricted.
        if (z) {
            if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled() && !com.facebook.internal.Utility.isDataProcessingRestricted()) {
                File reportDir = ReportFiles.getReportDir();
                File[] listFiles2;
                if (reportDir == null) {
                    listFiles2 = new File[0];
                } else {
                    listFiles2 = reportDir.listFiles(new com.facebook.internal.ReportFileFilter(6));
                    if (listFiles2 == null) {
                        listFiles2 = new File[0];
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (File file2 : listFiles2) {
                    ErrorReportData errorReport = new ErrorReportData();
                    String filename = file2.getName();
                    errorReport.fileName = filename;
                    // optLong falls back to 0 when the timestamp key is absent, and optString
                    // falls back to null when the message is absent.
                    JSONObject t = ReportFiles.readReport(filename);
                    if (t != null) {
                        errorReport.timestamp = t.optLong("timestamp", 0L);
                        errorReport.message = t.optString("error_message", null);
                    }
                    // A report is kept only when both its message and its timestamp are non-null
                    // after reading.
                    if (errorReport.message != null && errorReport.timestamp != null) {
                        arrayList2.add(errorReport);
                    }
                }
                // The list is sorted by NewestFirstComparator and at most its first 1000 entries
                // go into the array. With 1500 kept reports, for example, 1000 are put in the
                // array while the upload callback still receives all 1500.
                CollectionsKt.sortWith(arrayList2, new NewestFirstComparator(5));
                JSONArray jSONArray = new JSONArray();
                for (int i3 = 0; i3 < arrayList2.size() && i3 < 1000; i3++) {
                    jSONArray.put(arrayList2.get(i3));
                }
                ReportFiles.upload("error_reports", jSONArray, new com.facebook.ReportUploadCallback(arrayList2, 2));
            }
        }
    }

    // lets a checked exception pass where none is declared
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable is thrown as it is. The
        // RuntimeException return type lets callers write "throw rethrowUnchecked(e)" even though
        // this method never returns.
        throw (T) thrown;
    }
}
