/*
 * Routes callbacks from several unrelated interfaces through one class whose only state is the
 * `target` field. Each method casts `target` to the type it expects. Which methods work therefore
 * depends on the constructor used: the no-argument form gives a list for trim paths, the
 * `ClipData` form gives a `ContentInfo.Builder`, and the `Any?` form takes whatever object the
 * caller's callback needs. Calling a method whose expected type does not match `target` throws
 * `ClassCastException`.
 */
package app.ads

import android.content.ClipData
import android.graphics.Path
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import app.callbacks.ContentInfoWrapper
import b4.l
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import photo.ImageAttacher
import rf.j_2
import ya.i_2
import ya.k_2

class AdsCallbackHolder : Continuation<Any?, Any?>, OnUserEarnedRewardListener, t0.d_2, nf.b_2,
    Flow<Any?>, InitListener, SuccessContinuation<Any?, Void?> {

    /**
     * Shared by every method and reassigned only by the constructors. Each callback reads it
     * through its own cast rather than through a typed field.
     */
    @JvmField
    var target: Any?

    constructor() {
        // The empty list is the shape `applyTrimPaths` expects. Entries are added by whoever holds
        // this object.
        target = ArrayList<Any?>()
    }

    override fun setLinkUri(uri: Uri?) {
        t0.c_2.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setFlags(value: Int) {
        t0.c_2.setFlags(target as ContentInfo.Builder, value)
    }

    override fun build(): t0.g_2 {
        return t0.g_2(ContentInfoWrapper((target as ContentInfo.Builder).build()))
    }

    fun applyTrimPaths(path: Path) {
        val trimPaths = target as ArrayList<*>
        // Walks from the last entry to the first and skips null or hidden entries. Start and end
        // are percentages and offset is in degrees, so each becomes a fraction: start 25 gives
        // 0.25 and offset 90 gives 0.25.
        for (i in trimPaths.size - 1 downTo 0) {
            val trimPath = trimPaths[i] as r3.t_2?
            if (trimPath != null && !trimPath.hidden) {
                l.applyTrimPathIfNeeded(path, trimPath.startAnimation.getValue() / 100.0f, trimPath.endAnimation.getValue() / 100.0f, trimPath.offsetAnimation.getValue() / 360.0f)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Identifies the abort signal raised for this collection only
        val ownershipMarker = Any()
        val ref = Ref.IntRef()
        try {
            (target as vh.j0).collect(vh.q_2(ref, collector, ownershipMarker, 1))
        } catch (e: wh.a_2) {
            // Compared by identity. An abort carrying another collection's marker is rethrown, so
            // it keeps unwinding to the collection it belongs to.
            if (e.owner !== ownershipMarker) {
                throw e
            }
        }
    }

    fun hideView(view: View) {
        // Hides the view only when it is attached to a parent, but `onStateChanged(0)` is sent
        // either way.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as x9.g_2).onStateChanged(0)
    }

    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        val attacher = target as ImageAttacher
        // Zooming in stops once the current scale reaches `maxScale`, while zooming out is always
        // applied. With scale 3 and max 3, a factor of 1.1 returns early and a factor of 0.9 is
        // applied.
        if (!(attacher.getScale() < attacher.maxScale) && !(scaleFactor < 1.0f)) {
            return
        }
        attacher.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
        attacher.applyMatrix()
    }

    override fun onAdLoaded() {
        val loaded = target as a3.l
        (loaded.cache as pf.a_2).loadedAds.put((loaded.request as nf.c_2).key, loaded.ad as vf.c_2)
    }

    override fun onInitFailed(error: IronSourceError) {
        (target as InitializationCompleteCallback).onInitializationFailed(error.errorMessage)
    }

    override fun onInitSuccess() {
        // The flag is set before the callback is notified, so code run from
        // `onInitializationSucceeded` already sees the adapter as initialized.
        IronSourceMediationAdapter.isInitialized.set(true)
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    override fun onUserEarnedReward(item: RewardItem) {
        (target as j_2).callback.onUserEarnedReward()
    }

    override fun setExtras(bundle: Bundle?) {
        t0.c_2.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun then(result: Any?): Task<Void?> {
        val settings = result as gb.a_2?
        val controller = (target as i_2).controller
        // Null settings still complete the chain, with a finished null task instead of a failure.
        // Otherwise the returned task finishes only when both the analytics logging and the report
        // sending are done.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        return Tasks.whenAll(k_2.logAnalyticsAppExceptionEvents(controller), controller.reportingCoordinator.sendReports(null, controller.backgroundWorker.executor))
    }

    constructor(target: Any?) {
        this.target = target
    }

    constructor(data: ClipData, source: Int) {
        target = t0.c_2.newBuilder(data, source)
    }

    override fun then(task: Task<Any?>): Any? {
        val pending = target as PendingResult
        // A failed task leaves the owner's result untouched unless `completeOnFailure` is set. In
        // every case the original task is returned unchanged.
        if (!task.isSuccessful && !pending.completeOnFailure) {
            return task
        }
        pending.owner.result = pending.value
        return task
    }

    // Leaves the target unset.
    constructor(unused: Int) {
        target = null
    }
}
