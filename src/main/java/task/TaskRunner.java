/*
 * Runs one of about thirty small jobs, picked by an integer kind, against a single target object
 * that the creator supplies with it. run() switches on kind, casts target to the type that branch
 * expects, and does the work. The jobs include view attach bookkeeping, LiveData posting, a
 * billing backoff check, WorkManager delegation, reference cleanup, timers, bottom-sheet settling,
 * camera focus and parameters, toolbar menus, a task scheduler loop, a pending queue drain and
 * photo-editor tool setup. Kind and target are fixed at construction, so a runner repeats the same
 * job each time it runs; kinds 16 and 18 can hand this same instance on again. A target that does
 * not match its kind is only caught when run() casts it, as a ClassCastException.
 */
package task;

import a3.FocusTask;
import a3.SaveTask;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.ViewDragHelper;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.garreza.cute.cam.R;
import com.garreza.cute.cam.photoview.PhotoView;
import com.bytedance.sdk.openadsdk.core.sz.dg.xq;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.mbridge.msdk.nativex.view.RollingBCView;

import he.SdkClient;
import he.FocusRequest;
import he.StepHolder;

import ie.StepChain;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import k.ToolbarActionBar;

import l6.CountdownHelper;

import androidx.appcompat.view.menu.MenuBuilder;

import ni.ScheduledTask;
import ni.TaskQueue;
import ni.TaskScheduler;

import o.TintedView;

import app.edit.tool.DrawTool;
import app.edit.tool.EditSeekListener;
import app.edit.tool.MeshWarpTool;
import app.edit.tool.SnapshotTask;
import app.touch.TouchListener;

import libinternal.adjust.TimerCycle;
import libinternal.adjust.TimerOnce;
import libinternal.fbads.MediaView;
import libinternal.glide.RequestManager;
import libinternal.lifecycle.LiveData;
import libinternal.material.BottomSheetBehavior;
import libinternal.work.ConstraintTrackingWorker;

import se.MainExecutor;

import work.constraints.WorkConstraintsTracker;

import w9.TaskLog;

import yb.ActiveResources;

/**
 * Both fields are final and set only in the constructors, so a runner never changes job once
 * built. Each branch that needs locking takes it on its target or on a lock object the target
 * holds.
 */
public final class TaskRunner implements Runnable {

    /**
     * Picks the branch of run(). Kinds 0 to 28 have their own cases, and any other value, negative
     * ones included, falls to the default editor setup.
     */
    public final int kind;
    /**
     * The object that each branch casts and acts on. Its required type depends on kind, and
     * nothing checks it before the cast.
     */
    public final Object target;

    /**
     * Fixes kind 13 with the controller as target, so a caller can build the camera-parameter job
     * without naming its number.
     */
    public TaskRunner(he.CameraController camera, Location location) {
        this.kind = 13;
        this.target = camera;
    }

    /**
     * General constructor. The caller must pair kind with a target of the type that kind's branch
     * casts to.
     */
    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatches on kind. Every branch does one job and returns, except 7 and 18, which loop until
     * interrupted or out of work, and 16, which may post itself again.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // armed is cleared under a lock on this runner, not on the watcher, before the
                // reference drain and the attach check run.
                synchronized (this) {
                    ((AttachWatcher) this.target).armed = false;
                }
                // Drain references that have already been collected.
                while (AttachWatcher.staleRefs.poll() != null) {
                }
                // Three outcomes follow. A detached view gets the shared listener registered
                // again, a bound watcher calls refresh, and otherwise any pending dirty flags are
                // cleared.
                AttachWatcher attachWatcher = (AttachWatcher) this.target;
                if (!attachWatcher.view.isAttachedToWindow()) {
                    View view = attachWatcher.view;
                    View.OnAttachStateChangeListener listener = AttachWatcher.listener;
                    // Removing the listener before adding it keeps it from being registered twice
                    // on the same view when this runs more than once while the view is detached.
                    view.removeOnAttachStateChangeListener(listener);
                    attachWatcher.view.addOnAttachStateChangeListener(listener);
                } else if (attachWatcher.bound) {
                    attachWatcher.refresh();
                } else {
                    // When not bound, the watcher must be a ShimmerLargeAdsBinding, or this cast
                    // throws.
                    app.ui.binding.ShimmerLargeAdsBinding shimmerBinding = (app.ui.binding.ShimmerLargeAdsBinding) this.target;
                    synchronized (shimmerBinding) {
                        // A zero dirtyFlags means nothing is pending, and bound is left
                        // untouched.
                        if (shimmerBinding.dirtyFlags == 0L) {
                            return;
                        }
                    }
                    // bound is held true only while dirtyFlags is cleared and dropped afterward. A
                    // later run with no new flags therefore takes the early return above.
                    attachWatcher.bound = true;
                    synchronized (shimmerBinding) {
                        shimmerBinding.dirtyFlags = 0L;
                    }
                    attachWatcher.bound = false;
                }
                return;
            case 1:
                Object pendingData;
                // The pending value is read and reset to NOT_SET in one step under mDataLock, so
                // each posted value is taken once. setValue is then called outside the lock.
                synchronized (((LiveData) this.target).mDataLock) {
                    pendingData = ((LiveData) this.target).mPendingData;
                    ((LiveData) this.target).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData) this.target).setValue(pendingData);
                return;
            case 2:
                // Kind 2 resets the view's scroll state to 0 before asking it to populate.
                RollingBCView rollingBCView = (RollingBCView) this.target;
                rollingBCView.setScrollState(0);
                rollingBCView.populate();
                return;
            case 3:
                cc.PaymentHelper helper = (cc.PaymentHelper) this.target;
                // claimed is decided, and running set, under the helper lock. Only the run that
                // wins tryClaim goes on to the billing work, and a losing run returns with nothing
                // changed.
                boolean claimed;
                synchronized (helper) {
                    claimed = helper.tryClaim();
                    if (claimed) {
                        synchronized (helper) {
                            helper.running = true;
                        }
                    }
                }
                if (claimed) {
                    cc.PaymentInfo paymentInfo = helper.metadataStore.getBackoff();
                    // While the stored retryAfter is still in the future, the billing calls are
                    // skipped and the fallback is shown. For example, a clock at 1000 ms with
                    // retryAfter at 5000 ms makes before() true, so showFallback runs.
                    if (new Date(helper.clock.currentTimeMillis()).before(paymentInfo.retryAfter)) {
                        helper.showFallback();
                        return;
                    }
                    tb.BillingClientWrapper billing = (tb.BillingClientWrapper) helper.billing;
                    // Both tasks start before any waiting. whenAllComplete finishes once both are
                    // done, whether they succeed or fail, and PaidEventHandler gets both tasks to
                    // inspect. A second whenAllComplete lets the final listener run even if that
                    // continuation fails.
                    Task connectTask = billing.connectTask();
                    Task queryTask = billing.queryTask();
                    Task continueWithTask = Tasks.whenAllComplete(connectTask, queryTask).continueWithTask(helper.executor, new bc.PaidEventHandler(helper, connectTask, queryTask, 1));
                    Tasks.whenAllComplete(continueWithTask).continueWith(helper.executor, new ac.AdPaidListener(4, helper, continueWithTask));
                    return;
                }
                return;
            case 4:
                // Kind 4 only registers the manager as a listener of its own lifecycle.
                RequestManager requestManager = (RequestManager) this.target;
                requestManager.lifecycle.addListener(requestManager);
                return;
            case 5:
                MediaView mediaView = (MediaView) this.target;
                // The old child views and component API are dropped before a new media API is
                // created, so the view never holds both. The new API is attached before initialize
                // receives the saved constructor params and this view.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                // The loader is built from the context in the stored constructor params, so the
                // rebuild needs nothing from the caller.
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 6:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // The delegate class name comes from the worker's input data. A null or empty name
                // fails the work at once, with no retry.
                String className = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(className)) {
                    Logger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Failure());
                    return;
                }
                // The factory may return null, which is handled as a failure, the same as an empty
                // name.
                constraintTrackingWorker.mDelegate = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.mWorkerParameters);
                if (constraintTrackingWorker.mDelegate != null) {
                    // The worker's own WorkSpec is reloaded by id. If it is gone, the result is
                    // Failure, not Retry.
                    WorkSpec workSpec = WorkManagerImpl.getInstance(constraintTrackingWorker.getApplicationContext()).getWorkDatabase().workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                    if (workSpec == null) {
                        constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Failure());
                        return;
                    }
                    WorkConstraintsTracker workConstraintsTracker = new WorkConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                    // The tracker holds only this spec, so isConstrained answers for this id
                    // alone. When it is false, the outer worker asks for a retry instead of
                    // starting the delegate.
                    workConstraintsTracker.replace(Collections.singletonList(workSpec));
                    if (!workConstraintsTracker.isConstrained(constraintTrackingWorker.getId().toString())) {
                        Logger.get().debug(ConstraintTrackingWorker.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                        constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Retry());
                        return;
                    }
                    Logger.get().debug(ConstraintTrackingWorker.TAG, "Constraints met for delegate " + className);
                    try {
                        // The delegate's future result is forwarded through WorkCompletion on the
                        // background executor. Only a throw from startWork itself reaches the
                        // catch below.
                        ListenableFuture<ListenableWorker.Result> startWork = constraintTrackingWorker.mDelegate.startWork();
                        startWork.addListener(new ka.WorkCompletion(constraintTrackingWorker, false, startWork, 5), constraintTrackingWorker.getBackgroundExecutor());
                        return;
                    } catch (Throwable throwable) {
                        Throwable[] throwables = {throwable};
                        Logger logger = Logger.get();
                        String tag = ConstraintTrackingWorker.TAG;
                        logger.debug(tag, "Delegated worker " + className + " threw exception in startWork.", throwables[0]);
                        // Under mLock, mAreConstraintsUnmet decides what a throw becomes: Retry if
                        // the constraints are flagged unmet, and Failure otherwise.
                        synchronized (constraintTrackingWorker.mLock) {
                            if (!constraintTrackingWorker.mAreConstraintsUnmet) {
                                constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Failure());
                            } else {
                                Logger.get().debug(tag, "Constraints were unmet, Retrying.");
                                constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Retry());
                            }
                        }
                        return;
                    }
                } else {
                    Logger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    constraintTrackingWorker.mFuture.set(new ListenableWorker.Result.Failure());
                    return;
                }
            case 7:
                // This loop blocks on the queue and passes each CleanupRef to process. An interrupt
                // (as at shutdown) is set again on the thread and ends the loop.
                while (true) {
                    // remove() blocks with no timeout, so this thread stays parked until a
                    // reference is enqueued. The cast assumes only CleanupRef objects are queued
                    // here.
                    try {
                        ((ActiveResources) this.target).process((d5.CleanupRef) ((ReferenceQueue) ((ActiveResources) this.target).queue).remove());
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 8:
                // Logs the timer's name at verbose level, then runs its command on the current
                // thread. Unlike kind 9, it leaves waitingTask as it is.
                Object[] args = new Object[1];
                args[0] = ((TimerCycle) this.target).name;
                ((TimerCycle) this.target).logger.verbose("%s fired", args);
                ((TimerCycle) this.target).command.run();
                return;
            case 9:
                // Same as kind 8, except that waitingTask is cleared after the command returns. If
                // the command throws, waitingTask stays set.
                Object[] args2 = new Object[1];
                args2[0] = ((TimerOnce) this.target).name;
                ((TimerOnce) this.target).logger.verbose("%s fired", args2);
                ((TimerOnce) this.target).command.run();
                ((TimerOnce) this.target).waitingTask = null;
                return;
            case 10:
                e9.StateSettlingTracker bottomSheetCallback = (e9.StateSettlingTracker) this.target;
                // settlingPosted is cleared before anything else, so it is false whichever branch
                // below is taken.
                bottomSheetCallback.settlingPosted = false;
                BottomSheetBehavior<View> bottomSheetBehavior = (BottomSheetBehavior) bottomSheetCallback.behavior;
                ViewDragHelper viewDragHelper = bottomSheetBehavior.viewDragHelper;
                // A null drag helper, or one that has stopped settling, skips settle. The state is
                // then set directly only while still settling; any other state is left alone.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    // While continueSettling(true) still reports movement, settle is called again
                    // with the same targetState.
                    bottomSheetCallback.settle(bottomSheetCallback.targetState);
                    return;
                } else if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    bottomSheetBehavior.setStateInternal(bottomSheetCallback.targetState);
                    return;
                } else {
                    return;
                }
            case 11:
                // Kind 11 casts payload to a FocusArea and point to a PointF, so a FocusTask built
                // with other types fails here.
                FocusTask focusTask = (FocusTask) this.target;
                ((he.CameraController) focusTask.controller).focusManager.triggerFocus((re.FocusArea) focusTask.payload, false, (PointF) focusTask.point);
                return;
            case 12:
                // Autofocus is cancelled first. Focus and metering areas are set to null only when
                // their maximum count is above 0, because a count of 0 means the camera supports
                // none. The same parameters object then goes to the controller and afterward to
                // the camera.
                FocusRequest focusRequest = (FocusRequest) this.target;
                ((he.CameraController) focusRequest.task.controller).camera.cancelAutoFocus();
                Camera.Parameters parameters = ((he.CameraController) focusRequest.task.controller).camera.getParameters();
                int maxNumFocusAreas = parameters.getMaxNumFocusAreas();
                int maxNumMeteringAreas = parameters.getMaxNumMeteringAreas();
                if (maxNumFocusAreas > 0) {
                    parameters.setFocusAreas(null);
                }
                if (maxNumMeteringAreas > 0) {
                    parameters.setMeteringAreas(null);
                }
                ((he.CameraController) focusRequest.task.controller).setParams(parameters);
                ((he.CameraController) focusRequest.task.controller).camera.setParameters(parameters);
                return;
            case 13:
                he.CameraController cameraController = (he.CameraController) this.target;
                // The camera's current parameters are read, changed by applyParameters, and
                // written back only after those changes.
                Camera.Parameters parameters2 = cameraController.camera.getParameters();
                cameraController.applyParameters(parameters2);
                cameraController.camera.setParameters(parameters2);
                return;
            case 14:
                // The held FocusTask's controller is used as a CameraSetup. A CameraStep of
                // variant 0 and a ParamStep of variant 1 are wrapped in a StepChain that runs
                // against it.
                he.CameraSetup cameraSetup = (he.CameraSetup) ((FocusTask) ((StepHolder) this.target).task).controller;
                new StepChain(Arrays.asList(new he.CameraStep(cameraSetup, 0), new je.ParamStep(1))).run(cameraSetup);
                return;
            case 15:
                ToolbarActionBar windowCallbackWrapper = (ToolbarActionBar) this.target;
                Window.Callback callback = windowCallbackWrapper.callback;
                Menu createMenu = windowCallbackWrapper.createMenu();
                // Only a MenuBuilder can pause change dispatch, so any other Menu is rebuilt
                // without pausing.
                MenuBuilder menuBuilder = createMenu instanceof MenuBuilder ? (MenuBuilder) createMenu : null;
                if (menuBuilder != null) {
                    menuBuilder.stopDispatchingItemsChanged();
                }
                // The menu is cleared and rebuilt by the window callback for panel 0. If either
                // callback step declines, it is cleared again so no half-built menu stays. The
                // finally block resumes dispatch on every path, a throw included.
                try {
                    createMenu.clear();
                    if (!callback.onCreatePanelMenu(0, createMenu) || !callback.onPreparePanel(0, null, createMenu)) {
                        createMenu.clear();
                        return;
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 16:
                xq countdownAd = (xq) this.target;
                // While the timer is null, nothing runs and this runner is not posted again.
                if (CountdownHelper.getTimer(countdownAd) != null) {
                    long duration = countdownAd.sba();
                    // The tick bookkeeping needs a positive sba() value, ycc() true, and a last
                    // tick that is not Long.MIN_VALUE.
                    if (duration > 0 && countdownAd.ycc() && CountdownHelper.getLastTick(countdownAd) != Long.MIN_VALUE) {
                        try {
                            // When the last tick equals the duration, elapsed becomes the counter
                            // plus one step; for example, a counter of 400 and a step of 100 give
                            // 500. Otherwise, loaded state is reset first, and then elapsed and
                            // the flag are cleared.
                            if (CountdownHelper.getLastTick(countdownAd) == duration) {
                                if (!CountdownHelper.isLoaded(countdownAd) && CountdownHelper.getCounter(countdownAd) >= 400) {
                                    CountdownHelper.setRange(countdownAd, 701, 800);
                                    CountdownHelper.setFlag(countdownAd, true);
                                }
                                CountdownHelper.setElapsed(countdownAd, CountdownHelper.getCounter(countdownAd) + CountdownHelper.getStep(countdownAd));
                            } else {
                                if (CountdownHelper.isLoaded(countdownAd)) {
                                    CountdownHelper.setLastTick(countdownAd, CountdownHelper.getBase(countdownAd) + CountdownHelper.getCounter(countdownAd));
                                    CountdownHelper.setRange(countdownAd, 702, 800);
                                    CountdownHelper.getBase(countdownAd);
                                    CountdownHelper.reset(countdownAd);
                                }
                                CountdownHelper.setElapsed(countdownAd, 0L);
                                CountdownHelper.setFlag(countdownAd, false);
                            }
                        } catch (Throwable error) {
                            error.getMessage();
                        }
                    }
                    // When aa() is positive, the elapsed range runs from the duration to aa()
                    // unless the last tick already equals the duration. In both cases markShown
                    // then records the duration.
                    if (countdownAd.aa() > 0) {
                        if (CountdownHelper.getLastTick(countdownAd) != duration) {
                            CountdownHelper.setElapsedRange(countdownAd, duration, countdownAd.aa());
                        }
                        CountdownHelper.markShown(countdownAd, duration);
                    }
                    // Until ypw() is true, this runner posts itself on the view again after one
                    // step, making a repeating tick. Once ypw() is true, the range is pinned to
                    // aa() at both ends and the repeat stops, and a null view also stops it.
                    if (!countdownAd.ypw()) {
                        if (CountdownHelper.getView(countdownAd) != null) {
                            CountdownHelper.getView(countdownAd).postDelayed(this, CountdownHelper.getStep(countdownAd));
                        }
                    } else {
                        CountdownHelper.setElapsedRange(countdownAd, countdownAd.aa(), countdownAd.aa());
                    }
                }
                return;
            case 17:
                n2.DelayedUpdater onSharedPreferenceChangeListener = (n2.DelayedUpdater) this.target;
                // pending is cleared before apply runs, so it is already false even if apply
                // throws.
                onSharedPreferenceChangeListener.pending = false;
                onSharedPreferenceChangeListener.apply();
                return;
            case 18:
                while (true) {
                    TaskScheduler taskScheduler = (TaskScheduler) this.target;
                    ScheduledTask task;
                    synchronized (taskScheduler) {
                        // awaitTaskToRun is called while holding the scheduler's lock. A null
                        // result means there is no more work and ends this loop.
                        task = taskScheduler.awaitTaskToRun();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskQueue queue = task.queue;
                    // The FINE check is read once per task, so the start and end messages pair up.
                    // nanoTime stays -1 when timing is not logged.
                    boolean loggable = TaskScheduler.logger.isLoggable(Level.FINE);
                    long nanoTime;
                    if (loggable) {
                        nanoTime = System.nanoTime();
                        TaskLog.log(task, queue, "starting");
                    } else {
                        nanoTime = -1L;
                    }
                    try {
                        TaskScheduler.runTask(taskScheduler, task);
                    } catch (Throwable failure) {
                        // Hand this loop to another thread before the failure ends the current one.
                        try {
                            ((ThreadPoolExecutor) taskScheduler.backend.executor).execute(this);
                            // Rethrowing ends this thread's loop after the loop has been handed
                            // on. The finally block still logs how long the failed run took,
                            // measured from the same start time.
                            throw failure;
                        } finally {
                            if (loggable) {
                                TaskLog.log(task, queue, "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - nanoTime)));
                            }
                        }
                    }
                    // Reached only when runTask returned normally; the loop then asks for the next
                    // task.
                    if (loggable) {
                        TaskLog.log(task, queue, "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - nanoTime)));
                    }
                }
            case 19:
                TintedView tintedView = (TintedView) this.target;
                // The tint list is dropped first, so drawableStateChanged runs with no tint set.
                tintedView.tintList = null;
                tintedView.drawableStateChanged();
                return;
            case 20:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 21:
                app.ads.PendingQueue pendingQueue = (app.ads.PendingQueue) this.target;
                app.ads.PendingItem found;
                // Under the queue lock, and only when not busy, the first item in deque order
                // whose dueTime has passed is taken, and busy is set so another run takes nothing
                // until busy is cleared. For example, with now at 1000 and items due at 1200 and
                // 900, the second is taken.
                synchronized (pendingQueue.lock) {
                    found = null;
                    if (!pendingQueue.busy) {
                        long currentTimeMillis = System.currentTimeMillis();
                        for (app.ads.PendingItem item : (ArrayDeque<app.ads.PendingItem>) pendingQueue.items) {
                            if (item.dueTime <= currentTimeMillis) {
                                found = item;
                                break;
                            }
                        }
                        if (found != null) {
                            pendingQueue.busy = true;
                        }
                    }
                }
                if (found != null) {
                    // The save runs inline when already on the main executor's thread, and is
                    // otherwise posted to its handler, so it always runs on that thread.
                    MainExecutor mainExecutor = ((SdkClient) pendingQueue.parent.client).mainExecutor;
                    SaveTask saveTask = new SaveTask(pendingQueue, found, mainExecutor, 5);
                    if (Thread.currentThread() == mainExecutor.thread) {
                        saveTask.run();
                        return;
                    }
                    mainExecutor.handler.post(saveTask);
                    return;
                }
                return;
            case 22:
                ((rf.ImageCache) this.target).setImage(null);
                return;
            // Here the FocusTask payload must be a Bitmap, and it must not be drawn after it is
            // recycled.
            case 23:
                ((Bitmap) ((FocusTask) this.target).payload).recycle();
                return;
            case 24:
                app.work.DispatchRunnable dispatchRunnable = (app.work.DispatchRunnable) this.target;
                // The dispatch target holds the warp tool. Both paints are white, anti-aliased,
                // 3-pixel strokes, and the line paint is dashed 15 on and 10 off.
                MeshWarpTool shapeEditor = (MeshWarpTool) dispatchRunnable.target;
                shapeEditor.circlePaint = new Paint();
                shapeEditor.circlePaint.setStrokeWidth(3.0f);
                shapeEditor.circlePaint.setStyle(Paint.Style.STROKE);
                shapeEditor.circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                shapeEditor.circlePaint.setColor(Color.WHITE);
                shapeEditor.linePaint = new Paint();
                shapeEditor.linePaint.setStrokeWidth(3.0f);
                shapeEditor.linePaint.setStyle(Paint.Style.STROKE);
                shapeEditor.linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                shapeEditor.linePaint.setColor(Color.WHITE);
                shapeEditor.linePaint.setPathEffect(new DashPathEffect(new float[]{15.0f, 10.0f}, 0.0f));
                // Edits draw into a mutable ARGB_8888 copy, so sourceBitmap itself is not changed.
                // The canvas and the PhotoView both use that copy.
                shapeEditor.originalBitmap = shapeEditor.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                shapeEditor.snapshot = Bitmap.createBitmap(1, 1, config);
                shapeEditor.snapshot.recycle();
                shapeEditor.canvas = new Canvas(shapeEditor.originalBitmap);
                PhotoView _photoView = shapeEditor.photoView;
                // The tool gets touches from the photo view's attacher and from the card through
                // TouchListener variant 3. ownerPanel listens to the seek bar, which starts at 50.
                _photoView.getAttacher().touchListener = shapeEditor;
                shapeEditor.card.setOnTouchListener(new TouchListener(shapeEditor, 3));
                shapeEditor.seekBar.setProgress(50);
                SeekBar _seekBar = shapeEditor.seekBar;
                _seekBar.setProgress(50);
                shapeEditor.seekBar.setOnSeekBarChangeListener(shapeEditor.ownerPanel);
                _photoView.setImageBitmap(shapeEditor.originalBitmap);
                return;
            // Kind 25 reaches its DrawTool through ProfileInstallerBridge and sets the toggle icon
            // first; kind 28 does the same through ColorPickListener.
            case 25:
                ((DrawTool) ((app.state.ProfileInstallerBridge) ((com.garreza.cute.cam.editing.MaskColorTask) this.target).owner).delegate).toggleIcon.setImageResource(R.drawable.ereser_iv);
                // A chosen colour goes back to the brush: the paint and the flag follow the icon.
                DrawTool pickedTool = (DrawTool) ((app.state.ProfileInstallerBridge) ((com.garreza.cute.cam.editing.MaskColorTask) this.target).owner).delegate;
                pickedTool.brushPaint = pickedTool.eraserOnPaint;
                pickedTool.eraserEnabled = false;
                return;
            case 26:
                // Kind 26 builds the eraser tool's drawing state, and the default branch repeats
                // it for SnapshotTask targets.
                DrawTool eraserTool = ((app.edit.tool.RedrawTask) this.target).owner;
                PhotoView _photoView2 = eraserTool.photoView;
                SeekBar _seekBar2 = eraserTool.sizeBar;
                AppCompatActivity activity = eraserTool.activity;
                BitmapDrawable[] layers = eraserTool.drawables;
                eraserTool.colorAdapter.listener = (app.state.ProfileInstallerBridge) eraserTool.colorListener;
                // eraserOnPaint draws with resultBitmap tiled as a repeating shader.
                // eraserOffPaint uses CLEAR, which makes every pixel it strokes transparent. Both
                // use round joins and caps.
                eraserTool.eraserOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                eraserTool.eraserOnPaint.setShader(new BitmapShader(eraserTool.resultBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                eraserTool.eraserOnPaint.setStyle(Paint.Style.STROKE);
                eraserTool.eraserOnPaint.setStrokeJoin(Paint.Join.ROUND);
                eraserTool.eraserOnPaint.setStrokeCap(Paint.Cap.ROUND);
                eraserTool.eraserOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                eraserTool.eraserOffPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                eraserTool.eraserOffPaint.setStyle(Paint.Style.STROKE);
                eraserTool.eraserOffPaint.setStrokeJoin(Paint.Join.ROUND);
                eraserTool.eraserOffPaint.setStrokeCap(Paint.Cap.ROUND);
                eraserTool.maskPaint = new Paint();
                // maskPaint uses DST_IN, which keeps destination pixels only where the source has
                // alpha, with a colour-matrix filter applied to the source first.
                eraserTool.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                eraserTool.maskPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 255.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f})));
                eraserTool.glowPaint = new Paint();
                eraserTool.glowPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 255.0f})));
                // brushPaint starts as eraserOnPaint, the same paint that kinds 25 and 28 restore.
                eraserTool.brushPaint = eraserTool.eraserOnPaint;
                Bitmap bitmap2 = eraserTool.baseBitmap;
                // savedBitmap matches baseBitmap's size, so an 800x600 base gives an 800x600
                // stroke layer. If it were not mutable, it would be replaced by a mutable copy and
                // the first one recycled, since a Canvas needs a mutable bitmap.
                eraserTool.savedBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                if (!eraserTool.savedBitmap.isMutable()) {
                    Bitmap mutableCopy = eraserTool.savedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    eraserTool.savedBitmap.recycle();
                    eraserTool.savedBitmap = mutableCopy;
                }
                // brushSize is the longer side of the base image, for example 800 for an 800x600
                // image.
                eraserTool.brushSize = Math.max(eraserTool.baseBitmap.getWidth(), eraserTool.baseBitmap.getHeight());
                eraserTool.strokeCanvas = new Canvas(eraserTool.savedBitmap);
                // Layer 0 is the base image and layer 1 is the stroke layer on top, shown together
                // by one LayerDrawable, so drawables must have room for two entries.
                layers[0] = new BitmapDrawable(activity.getResources(), eraserTool.baseBitmap);
                layers[1] = new BitmapDrawable(activity.getResources(), eraserTool.savedBitmap);
                _photoView2.setImageDrawable(new LayerDrawable(layers));
                _photoView2.getAttacher().touchListener = eraserTool;
                // Opacity 255 and a layer 1 alpha of 255 both mean fully opaque. The size bar
                // starts at 100 and feeds EditSeekListener variant 3, and the card uses
                // TouchListener variant 4.
                eraserTool.opacity = 255;
                _seekBar2.setProgress(100);
                SeekBar _seekBar3 = eraserTool.sizeBar;
                _seekBar3.setProgress(100);
                eraserTool.sizeBar.setOnSeekBarChangeListener(new EditSeekListener(eraserTool, 3));
                eraserTool.card.setOnTouchListener(new TouchListener(eraserTool, 4));
                layers[1].setAlpha(255);
                return;
            // Kind 27 logs and then recycles the tool bitmap of the save task's DrawTool, which
            // must not be drawn afterward.
            case 27:
                Log.e("rddddkakkkgg", "touch:HH");
                ((DrawTool) ((app.save.SaveTask) this.target).tool).toolBitmap.recycle();
                return;
            // Same steps as kind 25, reaching the DrawTool through ColorPickListener instead.
            case 28:
                ((DrawTool) ((app.core.ColorPickListener) ((com.garreza.cute.cam.editing.MaskColorTask) this.target).owner).drawTool).toggleIcon.setImageResource(R.drawable.ereser_iv);
                DrawTool pickedTool2 = ((app.core.ColorPickListener) ((com.garreza.cute.cam.editing.MaskColorTask) this.target).owner).drawTool;
                pickedTool2.brushPaint = pickedTool2.eraserOnPaint;
                pickedTool2.eraserEnabled = false;
                return;
            default:
                // This is the same setup as kind 26, bridged through ColorPickListener and using
                // listener variants 4 and 5. Keep both branches in step when changing either.
                DrawTool eraserTool2 = ((SnapshotTask) this.target).owner;
                // Any kind not matched above lands here, so target must be a SnapshotTask, and a
                // wrong target fails with ClassCastException.
                PhotoView _photoView3 = eraserTool2.photoView;
                SeekBar _seekBar4 = eraserTool2.sizeBar;
                AppCompatActivity activity2 = eraserTool2.activity;
                BitmapDrawable[] layers2 = eraserTool2.drawables;
                eraserTool2.colorAdapter.listener = (app.core.ColorPickListener) eraserTool2.colorListener;
                eraserTool2.eraserOnPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                eraserTool2.eraserOnPaint.setShader(new BitmapShader(eraserTool2.resultBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                eraserTool2.eraserOnPaint.setStyle(Paint.Style.STROKE);
                eraserTool2.eraserOnPaint.setStrokeJoin(Paint.Join.ROUND);
                eraserTool2.eraserOnPaint.setStrokeCap(Paint.Cap.ROUND);
                eraserTool2.eraserOffPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                eraserTool2.eraserOffPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                eraserTool2.eraserOffPaint.setStyle(Paint.Style.STROKE);
                eraserTool2.eraserOffPaint.setStrokeJoin(Paint.Join.ROUND);
                eraserTool2.eraserOffPaint.setStrokeCap(Paint.Cap.ROUND);
                eraserTool2.maskPaint = new Paint();
                eraserTool2.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                eraserTool2.maskPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 255.0f, 0.0f, 0.0f, 0.0f, 0.0f, 255.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f})));
                eraserTool2.glowPaint = new Paint();
                eraserTool2.glowPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 255.0f})));
                eraserTool2.brushPaint = eraserTool2.eraserOnPaint;
                Bitmap bitmap3 = eraserTool2.baseBitmap;
                eraserTool2.savedBitmap = Bitmap.createBitmap(bitmap3.getWidth(), bitmap3.getHeight(), Bitmap.Config.ARGB_8888);
                if (!eraserTool2.savedBitmap.isMutable()) {
                    Bitmap mutableCopy2 = eraserTool2.savedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    eraserTool2.savedBitmap.recycle();
                    eraserTool2.savedBitmap = mutableCopy2;
                }
                eraserTool2.brushSize = Math.max(eraserTool2.baseBitmap.getWidth(), eraserTool2.baseBitmap.getHeight());
                eraserTool2.strokeCanvas = new Canvas(eraserTool2.savedBitmap);
                layers2[0] = new BitmapDrawable(activity2.getResources(), eraserTool2.baseBitmap);
                layers2[1] = new BitmapDrawable(activity2.getResources(), eraserTool2.savedBitmap);
                _photoView3.setImageDrawable(new LayerDrawable(layers2));
                _photoView3.getAttacher().touchListener = eraserTool2;
                eraserTool2.opacity = 255;
                _seekBar4.setProgress(100);
                SeekBar _seekBar5 = eraserTool2.sizeBar;
                _seekBar5.setProgress(100);
                eraserTool2.sizeBar.setOnSeekBarChangeListener(new EditSeekListener(eraserTool2, 4));
                eraserTool2.card.setOnTouchListener(new TouchListener(eraserTool2, 5));
                // Layer 1's alpha is set last, after the LayerDrawable was built from the same
                // array, so the change reaches the drawable being shown.
                layers2[1].setAlpha(255);
                return;
        }
    }
}
