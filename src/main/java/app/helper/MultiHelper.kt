/*
 * Bundles many unrelated callbacks and helpers into one class, where the integer kind picks a
 * behavior and the two untyped slots, primary and secondary, hold whatever that behavior needs.
 * Most methods cast the slots to the types they expect, so a method works only on an instance
 * built with the matching constructor and kind; other instances fail on the cast or on a null.
 * Some methods share state through the slots: put, pollForKey, removeLast and toString walk one
 * sentinel-linked list and its key map, while ensureSize, clear, offsetForAddition and
 * offsetForRemoval share an int array of positions and an item list. The companion object keeps a
 * lazily created singleton and static helpers that load and show banner, native and interstitial
 * ads, gated by an ads-removed flag and by timestamps in shared preferences.
 */
package app.helper

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.ImageDecoder
import android.graphics.Typeface
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.AdManager
import ads.AdState
import ads.AdTimeoutTask
import ads.BannerAdListener
import ads.ForwardingAdCallback
import ads.FullScreenAdCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.collection.SimpleArrayMap
import androidx.constraintlayout.widget.ConstraintAttribute
import androidx.core.graphics.Insets
import androidx.core.provider.FontsContractCompat
import androidx.core.util.Pools
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import util.Quadruple
import androidx.recyclerview.widget.t1_2
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.work.Operation
import androidx.work.impl.utils.futures.SettableFuture
import app.adapter.ClickHandler
import app.billing.PremiumBillingListener
import app.editor.AdCallbackHandler
import callback.AdCallback
import cj.g_2
import cj.Response
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.util.LruCache
import com.bumptech.glide.util.pool.FactoryPools
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.AllFrameActivity
import com.garreza.cute.cam.activity.BaseActivity
import com.garreza.cute.cam.activity.GalleryActivity
import com.garreza.cute.cam.activity.SplashScreen
import com.garreza.cute.cam.billing.PremiumActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.internal.ViewUtils
import task.ScreenTask
import config.AdConfig
import d5.f0_2
import g1.n_2
import g1.v_2
import gi.p_2
import gi.t0_2
import ads.AdPlacement
import ads.NativeAdHolder
import kotlinx.serialization.KSerializer
import setup.SdkSetup
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.Serializable
import java.lang.ref.SoftReference
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import k5.a0_2
import ki.k_2
import ki.m0
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Shared implementation whose [primary] and [secondary] slots are interpreted according to [kind].
 */
class MultiHelper : ca.c_2, OnCompleteListener<Any?>, g_2, k_2, DataFetcher.DataCallback<Any?>, n_2,
    SuccessContinuation<Any?, Any?>, hb.a_2, l4.b_2, ResourceEncoder<BitmapDrawable>, ClickHandler,
    BillingClientStateListener, OnApplyWindowInsetsListener {

    /**
     * Chooses which slot layout a constructor builds. After construction only toString (for 10)
     * and serializerFor (for 14) read it, so every other method relies on the caller having picked
     * the right instance.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped first slot, cast per method to whatever its kind stores. handleEmoji fills it
     * lazily, and ensureSize replaces it with a larger array when growing.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Untyped second slot, cast per method like primary. clear sets it to null, and getInstance
     * sets it to false on the singleton.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The slot contents depend on kind. Kind 11 holds a 1000-entry cache and a pool, 21 holds two
     * lists, and 29 holds live data plus its future. Any other kind holds a sentinel head and the
     * map behind the grouped-map methods.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                // Glide's LruCache counts each entry as size one by default, so this holds up to
                // 1000 key-to-string mappings. getSafeKey reads and writes it under its lock.
                primary = LruCache<Key, String>(1000L)
                // Thread-safe pool keeping up to 10 idle f5.g_2 objects, created on demand by the
                // factory. getSafeKey borrows one per cache miss for its messageDigest and always
                // returns it.
                secondary = FactoryPools.threadSafe(10, FactoryPools.Factory { f5.g_2() })
            }
            21 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
            29 -> {
                primary = MutableLiveData<Operation.State>()
                secondary = SettableFuture.create<Operation.State.SUCCESS>()
                // Both slots must already be set here, because setState casts primary to the live
                // data and secondary to the future.
                setState(Operation.IN_PROGRESS)
            }
            else -> {
                // The sentinel has a null key. put and pollForKey link entries around it, and
                // removeLast and toString stop when their walk comes back to it.
                primary = e5.c_2(null)
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Leaves both slots null; the Boolean only picks this overload. getInstance builds the
     * singleton this way, and ensureSize treats a null primary as a positions array that doesn't
     * exist yet.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Same result as the three-argument form, with the slot arguments swapped in order; the
     * Boolean is not stored.
     */
    constructor(secondary: Any?, marker: Boolean, primary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * General form for kinds whose methods cast the slots themselves, such as the listeners and
     * callbacks further down.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 16: getTrimmedStackTrace reads the strategy array from primary and uses the ua.b_2 in
     * secondary as its last resort.
     */
    constructor(strategies: Array<hb.a_2>) {
        this.kind = 16
        this.primary = strategies
        this.secondary = ua.b_2(11)
    }

    /**
     * Keeps the serializer factory in primary. Kind 15 pairs it with a concurrent map, and any
     * other kind with a p_2 store. serializerFor's kind 14 branch reads the p_2 store, and every
     * other kind reads the map.
     */
    constructor(factory: (KClass<*>) -> Any?, kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                primary = factory
                secondary = ConcurrentHashMap<Any, Any>()
            }
            else -> {
                primary = factory
                secondary = p_2()
            }
        }
    }

    /**
     * Kind 23 keeps only the fragment and its container; the host adapter argument is not stored.
     */
    constructor(host: FragmentStateAdapter, fragment: Fragment, container: FrameLayout) {
        this.kind = 23
        this.primary = fragment
        this.secondary = container
    }

    /**
     * Kind 26: onBillingSetupFinished reads the activity from primary and the client from
     * secondary. The owner argument is not stored.
     */
    constructor(activity: PremiumActivity, billingClient: BillingClient, owner: PremiumActivity) {
        this.kind = 26
        this.primary = activity
        this.secondary = billingClient
    }

    /**
     * Forwards the destroy to the wrapped framework callback, using a wrapped mode. It then tears
     * down the delegate's action mode UI: it drops any pending popup show, fades the mode bar out,
     * clears actionMode, and requests fresh insets so the decor lays out without the bar.
     */
    fun destroyActionMode(mode: androidx.appcompat.view.ActionMode) {
        val callbackWrapper = primary as yb.q_2
        (callbackWrapper.wrappedCallback as ActionMode.Callback).onDestroyActionMode(callbackWrapper.getActionModeWrapper(mode))
        val delegate = secondary as k.x_2
        if (delegate.actionModePopup != null) {
            // Removing the posted show runnable keeps a popup from appearing after its mode has
            // already been destroyed.
            delegate.windowCallback.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        if (delegate.actionModeView != null) {
            // A fade that is still running is cancelled first, so two animators never drive the
            // bar's alpha at once.
            val runningAnimator: ViewPropertyAnimatorCompat? = delegate.fadeAnim
            if (runningAnimator != null) {
                runningAnimator.cancel()
            }
            val animator: ViewPropertyAnimatorCompat = ViewCompat.animate(delegate.actionModeView)
            animator.alpha(0.0f)
            // Storing the new animator lets a later destroy cancel it in the step above.
            delegate.fadeAnim = animator
            animator.setListener(k.n_2(this, 2))
        }
        delegate.actionMode = null
        val subDecor = delegate.subDecor
        ViewCompat.requestApplyInsets(subDecor)
        // Runs after actionMode is cleared, so the back callback state it refreshes sees no active
        // mode.
        delegate.updateBackInvokedCallbackState()
    }

    /**
     * Requests insets on the sub-decor, then asks the wrapped callback to prepare, passing
     * framework-style wrappers. Menu wrappers are cached in the callback wrapper's map, so
     * repeated prepares for the same menu reuse one MenuWrapperICS instead of building a new one
     * each time.
     */
    fun prepareActionMode(mode: androidx.appcompat.view.ActionMode, menu: Menu): Boolean {
        val subDecor = (secondary as k.x_2).subDecor
        ViewCompat.requestApplyInsets(subDecor)
        val callbackWrapper = primary as yb.q_2
        val callback = callbackWrapper.wrappedCallback as ActionMode.Callback
        val wrappedMode = callbackWrapper.getActionModeWrapper(mode)
        val menus = callbackWrapper.menus as SimpleArrayMap<Menu, Menu>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            // The menu must be a MenuBuilder, or this cast throws. The new wrapper is cached
            // before use so the next prepare finds it.
            wrappedMenu = MenuWrapperICS(callbackWrapper.context as Context, menu as MenuBuilder)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    /**
     * A result code of 0 delivers the typeface; any other code is passed on as the failure reason.
     * For example, code 0 calls onTypefaceRetrieved, and code 3 calls onTypefaceRequestFailed(3).
     * Both paths post to the executor in secondary, so the callback never runs on the caller's
     * thread.
     */
    fun deliverFontResult(result: q0.f_2) {
        val executor = secondary as Executor
        val callback = primary as FontsContractCompat.FontRequestCallback
        val reason = result.result
        if (reason == 0) {
            // The typeface is read into a local before posting, so the lambda captures that value
            // rather than the result object.
            val typeface: Typeface = result.typeface
            executor.execute { callback.onTypefaceRetrieved(typeface) }
            return
        }
        executor.execute { callback.onTypefaceRequestFailed(reason) }
    }

    /**
     * Expects the parser to sit on a constraint set start tag. It finds the id attribute, consumes
     * events until the matching constraintset end tag, and stores the filled set in the
     * SparseArray in secondary under that id. If there is no id attribute, nothing is parsed or
     * stored.
     */
    fun parseConstraintSet(context: Context, parser: XmlResourceParser) {
        val constraintSet = d0.o_2()
        val attributeCount = parser.attributeCount
        for (index in 0 until attributeCount) {
            val attributeName = parser.getAttributeName(index)
            val attributeValue = parser.getAttributeValue(index)
            // Only the first id attribute matters; once it is handled, the method returns without
            // looking at the remaining attributes.
            if (attributeName != null && attributeValue != null && "id" == attributeName) {
                var identifier: Int
                if (attributeValue.contains("/")) {
                    // Everything after the first slash is looked up as an id name in the app's
                    // package; for example, "@+id/start" looks up "start".
                    val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                    identifier = context.resources.getIdentifier(name, "id", context.packageName)
                } else {
                    identifier = -1
                }
                if (identifier == -1) {
                    // Without a usable resource id, the value after its first character is parsed
                    // as a number, so "#12" gives 12. A non-numeric tail throws
                    // NumberFormatException out of this method. A one-character value only logs,
                    // and the set is stored under -1.
                    if (attributeValue.length > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1))
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                    }
                }
                try {
                    var eventType = parser.eventType
                    var constraint: d0.j_2? = null
                    // Start tags are matched case-sensitively, while end tags are
                    // lowercased with Locale.ROOT so the device language cannot change the
                    // comparison.
                    loop@ while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_DOCUMENT) {
                            parser.name
                        } else if (eventType == XmlPullParser.START_TAG) {
                            when (parser.name) {
                                "Layout" -> {
                                    // Child tags such as Layout need a current constraint, opened
                                    // by Constraint, Guideline, Barrier or ConstraintOverride.
                                    // Outside one, a RuntimeException is thrown; the catch blocks
                                    // below handle only XML and IO errors, so it leaves the
                                    // method.
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.layout.fillFromAttributeList(context, Xml.asAttributeSet(parser))
                                }
                                "Motion" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.motion.fillFromAttributeList(context, Xml.asAttributeSet(parser))
                                }
                                "ConstraintOverride" -> {
                                    // Override entries are built with true, while Constraint,
                                    // Guideline and Barrier are built with false.
                                    constraint = d0.o_2.fillFromAttributeList(context, Xml.asAttributeSet(parser), true)
                                }
                                "PropertySet" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.propertySet.fillFromAttributeList(context, Xml.asAttributeSet(parser))
                                }
                                "Transform" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.transform.fillFromAttributeList(context, Xml.asAttributeSet(parser))
                                }
                                "Guideline" -> {
                                    // Guideline and Barrier start a constraint like Constraint
                                    // does, then mark its layout: Guideline sets isGuideline, and
                                    // Barrier sets helperType.
                                    val guideline = d0.o_2.fillFromAttributeList(context, Xml.asAttributeSet(parser), false)
                                    constraint = guideline
                                    guideline.layout.isGuideline = true
                                }
                                "Barrier" -> {
                                    val barrier = d0.o_2.fillFromAttributeList(context, Xml.asAttributeSet(parser), false)
                                    constraint = barrier
                                    barrier.layout.helperType = 1
                                }
                                "Constraint" -> {
                                    constraint = d0.o_2.fillFromAttributeList(context, Xml.asAttributeSet(parser), false)
                                }
                                "CustomMethod", "CustomAttribute" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    // Custom attributes and methods are parsed straight into the
                                    // current constraint's customConstraints.
                                    ConstraintAttribute.parse(context, parser, constraint.customConstraints)
                                }
                            }
                        } else if (eventType == XmlPullParser.END_TAG) {
                            when (parser.name.lowercase(Locale.ROOT)) {
                                "guideline", "constraint", "constraintoverride" -> {
                                    // Closing a constraint-like tag files it under its view id and
                                    // clears the current slot, so child tags after it need a new
                                    // opener. The !! throws if no constraint was open.
                                    constraintSet.constraints.put(constraint!!.viewId, constraint)
                                    constraint = null
                                }
                                "constraintset" -> break@loop
                            }
                        }
                        // The event is advanced only after handling, so the tag the parser sits on
                        // when called is examined first.
                        eventType = parser.next()
                    }
                } catch (xmlPullParserException: XmlPullParserException) {
                    // After an XML or IO error is logged, the partly filled set is still stored
                    // below.
                    Log.e("ConstraintSet", "Error parsing XML resource", xmlPullParserException)
                } catch (ioException: IOException) {
                    Log.e("ConstraintSet", "Error parsing XML resource", ioException)
                }
                (secondary as SparseArray<Any?>).put(identifier, constraintSet)
                return
            }
        }
    }

    /**
     * Grouped linked map keyed by e5.h_2, whose entries are linked by prev and next around the
     * sentinel in primary. A new key is linked just before the head, at the back. An existing key
     * keeps its position, and the passed key is offered back because the map keeps the one
     * already stored.
     */
    fun put(key: e5.h_2, value: Any?) {
        val groups = secondary as HashMap<Any?, Any?>
        var entry = groups[key] as e5.c_2?
        if (entry == null) {
            // Links the new entry between the old last entry and the head, making it head.prev.
            // For example, head<->A plus key B gives head->A->B->head, so B is the first group
            // removeLast looks at.
            entry = e5.c_2(key)
            entry.prev = entry
            val head = primary as e5.c_2
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            groups[key] = entry
        } else {
            key.offer()
        }
        // The value list is created lazily, because pollForKey can create an entry without adding
        // any value.
        if (entry.values == null) {
            entry.values = ArrayList<Any?>()
        }
        // The newest value goes at the end of the list, which is where pollForKey and removeLast
        // take values from.
        entry.values.add(value)
    }

    /**
     * Evicts from the back (head.prev) toward the front. Within a group, the last value added is
     * removed first. A group found empty is unlinked, dropped from the map and its key offered
     * back, and the walk continues. Null comes back only after the walk reaches the head.
     */
    fun removeLast(): Any? {
        val head = primary as e5.c_2
        var last = head.prev
        while (true) {
            val isHead = last == head
            val key = last.key
            var removed: Any? = null
            if (isHead) {
                return null
            }
            val values = last.values
            var size = if (values != null) values.size else 0
            if (size > 0) {
                size--
                removed = last.values.removeAt(size)
            }
            if (removed != null) {
                return removed
            }
            // The empty entry is unlinked, but its own prev still points at its neighbour, so the
            // walk can step back from it. For example, with head<->A[x]<->B[], the first pass
            // drops B and the second returns x from A.
            val previous = last.prev
            previous.next = last.next
            last.next.prev = previous
            (secondary as HashMap<Any?, Any?>).remove(key)
            (key as e5.h_2).offer()
            last = last.prev
        }
    }

    fun setState(state: Operation.State) {
        // Several posts before the main thread runs coalesce into one, which delivers the latest
        // state.
        (primary as MutableLiveData<Operation.State>).postValue(state)
        // Besides updating the observable state, success and failure are also forwarded to the
        // future in secondary.
        if (state is Operation.State.SUCCESS) {
            (secondary as SettableFuture<Operation.State.SUCCESS>).set(state)
            return
        }
        if (state is Operation.State.FAILURE) {
            (secondary as SettableFuture<Operation.State.SUCCESS>).setException(state.throwable)
        }
    }

    /**
     * Wraps the drawable's bitmap in a BitmapResource backed by the pool in primary and hands it
     * to the bitmap encoder in secondary. A BitmapDrawable is therefore written to the file
     * exactly as its Bitmap would be.
     */
    override fun encode(data: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        return (secondary as ResourceEncoder<Bitmap>).encode(
            BitmapResource(data.get().bitmap, primary as BitmapPool),
            file,
            options
        )
    }

    /**
     * Adds one span per matched emoji to a spannable created the first time a match is handled. If
     * the metadata flags include the bit with value 4, nothing is added, but true is still
     * returned.
     */
    override fun handleEmoji(text: CharSequence, start: Int, end: Int, metadata: g1.u_2): Boolean {
        if ((metadata.flags and 4) > 0) {
            return true
        }
        if (primary == null) {
            // A Spannable input is used as is; other text is copied into a SpannableString. Every
            // later span lands on this one object, which getResult returns.
            primary = g1.x_2(if (text is Spannable) text else SpannableString(text))
        }
        val span = v_2(metadata)
        (primary as g1.x_2).setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Ignores the failure unless the generator is still working on this exact load data, compared
     * by identity. A late callback from an earlier fetch therefore cannot fail the current one.
     * Otherwise the decode job hears about it with the original key and the fetcher's data source.
     */
    override fun onLoadFailed(exception: Exception) {
        val generator = secondary as f0_2
        val loadData = primary as ModelLoader.LoadData<*>
        val current = generator.loadData
        if (current != null && current === loadData) {
            val callback = generator.decodeJob
            val fetcher = loadData.fetcher
            callback.onDataFetcherFailed(generator.originalKey, exception, fetcher, fetcher.dataSource)
        }
    }

    /**
     * primary must hold the reflected Type for this kind; it is returned unchanged.
     */
    override fun responseType(): Type {
        return primary as Type
    }

    /**
     * Opens the gallery in photo-frame mode, passing the chosen frame URL and the element held by
     * the ObjectRef in secondary; that element must be Serializable or the cast throws. The
     * clicked position is only logged, and pos is always sent as 0.
     */
    override fun invoke(position: Int, frameUrl: String, extra: String) {
        val context: Context = primary as AllFrameActivity
        val intent = Intent(context, GalleryActivity::class.java)
        Log.e("TAG", "onclick:dfdfdf $position")
        intent.putExtra("photoframeUrl", frameUrl)
        intent.putExtra("type", "photoframe")
        intent.putExtra("data", (secondary as Ref.ObjectRef<*>).element as Serializable)
        intent.putExtra("pos", 0)
        context.startActivity(intent)
    }

    /**
     * Uses the same identity guard as onLoadFailed, so data arriving for load data the generator
     * has moved past is dropped.
     */
    override fun onDataReady(data: Any?) {
        val generator = secondary as f0_2
        val loadData = primary as ModelLoader.LoadData<*>
        val current = generator.loadData
        if (current != null && current === loadData) {
            val cacheStrategy: DiskCacheStrategy = generator.helper.diskCacheStrategy
            // Data the cache strategy accepts is kept on the generator and the job is rescheduled
            // on one of its executors. Any other data is passed straight to the callback.
            if (data != null && cacheStrategy.isDataCacheable(loadData.fetcher.dataSource)) {
                generator.dataToCache = data
                val callback = generator.decodeJob
                callback.runReason = 2
                val job: d5.t_2 = callback.engineJob
                (if (job.useAnimationPool) job.animationExecutor else job.sourceExecutor).execute(callback)
                return
            }
            val callback = generator.decodeJob
            val sourceKey = loadData.sourceKey
            val fetcher = loadData.fetcher
            callback.onDataFetcherReady(sourceKey, data, fetcher, fetcher.dataSource, generator.originalKey)
        }
    }

    /**
     * Returns null when handleEmoji never added a span, because primary is created only on the
     * first handled match.
     */
    override fun getResult(): Any? {
        return primary as g1.x_2?
    }

    /**
     * Combines the context of the y3.c_2 in primary with the value from the provider in secondary.
     * That value must be a Quadruple, or the cast throws.
     */
    override fun get(): Any {
        val context = (primary as y3.c_2).context as Context
        val value = (secondary as ac.c_2).get()
        return n8.d_2(context, value as Quadruple)
    }

    /**
     * Resets every stored position to -1 but keeps the array and its length. It also drops the
     * item list, which makes the offset methods skip their item pass.
     */
    fun clear() {
        val positions = primary as IntArray?
        if (positions != null) {
            Arrays.fill(positions, -1)
        }
        secondary = null
    }

    /**
     * Applies window insets to the view's padding and margins. Padding is computed from the
     * original padding captured in secondary, not from the current padding, so repeated inset
     * passes don't stack. The behavior flags choose which edges take insets as padding and which
     * as margins.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val listenerState = primary as ab.h_2
        val initialPadding = secondary as ViewUtils.RelativePadding
        val startPadding = initialPadding.start
        val endPadding = initialPadding.end
        val bottomPadding = initialPadding.bottom
        val systemInsets: Insets = insets.getInsets(519)
        val gestureInsets: Insets = insets.getInsets(32)
        val behavior = listenerState.behavior as ab.h_2.Behavior
        val insetTop = systemInsets.top
        val insetRight = systemInsets.right
        val insetLeft = systemInsets.left
        behavior.insetTop = insetTop
        val isRtl = ViewUtils.isLayoutRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val paddingBottomFromInsets = behavior.paddingBottomSystemWindowInsets
        if (paddingBottomFromInsets) {
            val bottomInset = insets.systemWindowInsetBottom
            behavior.insetBottom = bottomInset
            // Bottom padding is the window's bottom inset plus the original bottom padding; for
            // example, an inset of 48 and padding of 16 gives 64.
            paddingBottom = bottomInset + bottomPadding
        }
        if (behavior.paddingLeftSystemWindowInsets) {
            // In RTL the left edge is the end side, so the original end padding is used there. For
            // example, in RTL with start 8, end 24 and left inset 10, the left padding becomes 34.
            paddingLeft = (if (isRtl) endPadding else startPadding) + insetLeft
        }
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (if (!isRtl) endPadding else startPadding) + insetRight
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // layoutParams are reassigned only if a margin actually changed. It stays true when the
        // top margin was rewritten, and otherwise takes marginsChanged, so unchanged insets cause
        // no extra layout request.
        var shouldUpdateLayout = true
        var marginsChanged: Boolean
        if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft
            marginsChanged = true
        } else {
            marginsChanged = false
        }
        if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight
            marginsChanged = true
        }
        if (behavior.marginTopSystemWindowInsets) {
            val topMargin = layoutParams.topMargin
            val systemTop = systemInsets.top
            if (topMargin != systemTop) {
                layoutParams.topMargin = systemTop
            } else {
                shouldUpdateLayout = marginsChanged
            }
        } else {
            shouldUpdateLayout = marginsChanged
        }
        if (shouldUpdateLayout) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val updateGestureInsets = listenerState.shouldHandleGestureInsets
        if (updateGestureInsets) {
            behavior.gestureInsetBottom = gestureInsets.bottom
        }
        // The peek height is recomputed only when a bottom inset or gesture inset was recorded.
        // The insets are returned unconsumed either way.
        if (!paddingBottomFromInsets && !updateGestureInsets) {
            return insets
        }
        behavior.updatePeekHeight()
        return insets
    }

    /**
     * With no executor in secondary, the call is returned unchanged. Otherwise the call and the
     * executor are wrapped together in cj.m_2.
     */
    override fun adapt(call: cj.x_2): Any {
        val executor = secondary as Executor?
        if (executor == null) {
            return call
        }
        return cj.m_2(executor, call)
    }

    /**
     * Grows the positions array so that index position is valid, with new slots set to -1. The
     * first creation uses max(position, 10)+1 slots; later growth doubles the length until it
     * passes position. For example, length 11 and position 30 give 22 and then 44, copying 11
     * values and filling 11 to 43 with -1.
     */
    fun ensureSize(position: Int) {
        val positions = primary as IntArray?
        if (positions == null) {
            val created = IntArray(Math.max(position, 10) + 1)
            primary = created
            Arrays.fill(created, -1)
            return
        }
        if (position >= positions.size) {
            var length = positions.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            primary = grown
            System.arraycopy(positions, 0, grown, 0, positions.size)
            Arrays.fill(grown, positions.size, grown.size, -1)
        }
    }

    /**
     * Traces of 1024 frames or fewer are returned untouched. A longer trace goes through the first
     * strategy, and if the result is still over 1024, the trimmer in secondary gets the final say.
     */
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = primary as Array<hb.a_2>
        var trimmed = elements
        for (index in 0 until 1) {
            val strategy = strategies[index]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.getTrimmedStackTrace(elements)
        }
        if (trimmed.size > 1024) {
            return (secondary as ua.b_2).getTrimmedStackTrace(trimmed)
        }
        return trimmed
    }

    fun serializerFor(type: KClass<*>): KSerializer<*> {
        when (kind) {
            14 -> {
                // The per-class holder uses double-checked locking. Its soft reference can be
                // cleared under memory pressure, so a null from get rebuilds the serializer, and
                // the check is repeated inside the lock so only one thread rebuilds it.
                val holder = (secondary as p_2).get(type.java) as t0_2
                var entry: Any? = holder.reference.get()
                if (entry == null) {
                    synchronized(holder) {
                        entry = holder.reference.get()
                        if (entry == null) {
                            entry = gi.j_2((primary as (KClass<*>) -> Any?).invoke(type) as KSerializer<*>)
                            holder.reference = SoftReference(entry)
                        }
                    }
                }
                return (entry as gi.j_2).serializer
            }
            else -> {
                val cache = secondary as ConcurrentHashMap<Any, Any>
                val typeClass = type.java
                var entry: Any? = cache.get(typeClass)
                // Two threads may both build an entry, but putIfAbsent keeps the first, and the
                // other adopts it, so every caller gets the one cached serializer for that class.
                if (entry == null) {
                    entry = gi.j_2((primary as (KClass<*>) -> Any?).invoke(type) as KSerializer<*>)
                    val existing = cache.putIfAbsent(typeClass, entry)
                    if (existing != null) {
                        entry = existing
                    }
                }
                return (entry as gi.j_2).serializer
            }
        }
    }

    /**
     * Only logs; no reconnection is started here.
     */
    override fun onBillingServiceDisconnected() {
        Log.e("CheckBillingStatus", "Billing service disconnected")
    }

    /**
     * Response code 0 is the billing library's OK code. Only then are in-app purchases queried,
     * with the results going to PremiumBillingListener; any other code is just logged.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == 0) {
            val activity = primary as PremiumActivity
            val billingClient = secondary as BillingClient
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                PremiumBillingListener(activity, 3)
            )
            return
        }
        Log.e(
            "CheckBillingStatus",
            "Failed to set up billing. Response code: ${result.responseCode}"
        )
    }

    /**
     * Removes this task's completion source from the owner's pending set once the task completes.
     * The removal holds the owner's lock, so concurrent completions and registrations don't race
     * on the set.
     */
    override fun onComplete(task: Task<Any?>) {
        val owner = primary as ca.p_2
        val completionSource = secondary as TaskCompletionSource<*>
        synchronized(owner.lock) {
            owner.pendingSources.remove(completionSource)
        }
    }

    /**
     * Passes the transport failure to the callback. Anything the callback throws goes to
     * cj.v0_2.throwIfFatal and is then printed rather than rethrown here.
     */
    override fun onFailure(call: ki.j_2, exception: IOException) {
        try {
            (primary as cj.h_2).onFailure(secondary as cj.x_2, exception)
        } catch (throwable: Throwable) {
            cj.v0_2.throwIfFatal(throwable)
            throwable.printStackTrace()
        }
    }

    /**
     * The raw response is parsed before the success callback. If parsing throws, the callback gets
     * onFailure instead, and onResponse is never called for this response. Anything either
     * callback throws goes to throwIfFatal and is then printed.
     */
    override fun onResponse(call: ki.j_2, rawResponse: m0) {
        val callback = primary as cj.h_2
        val retrofitCall = secondary as cj.x_2
        val response: Response = try {
            retrofitCall.parseResponse(rawResponse)
        } catch (throwable: Throwable) {
            cj.v0_2.throwIfFatal(throwable)
            try {
                callback.onFailure(retrofitCall, throwable)
            } catch (callbackThrowable: Throwable) {
                cj.v0_2.throwIfFatal(callbackThrowable)
                callbackThrowable.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(retrofitCall, response)
        } catch (throwable: Throwable) {
            cj.v0_2.throwIfFatal(throwable)
            throwable.printStackTrace()
        }
    }

    /**
     * Finds the entry for key, creating an empty one if needed, moves it just after the head, and
     * removes its newest value. Keeping requested keys at the front pushes unused ones toward the
     * back, where removeLast evicts. For example, after put(k,a) and put(k,b), this returns b. A
     * key with no values returns null, but its entry stays linked.
     */
    fun pollForKey(key: e5.h_2): Any? {
        val groups = secondary as HashMap<Any?, Any?>
        var entry = groups[key] as e5.c_2?
        if (entry == null) {
            entry = e5.c_2(key)
            groups[key] = entry
        } else {
            key.offer()
        }
        val previous = entry.prev
        previous.next = entry.next
        entry.next.prev = previous
        val head = primary as e5.c_2
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        var size = if (values != null) values.size else 0
        if (size > 0) {
            size--
            return entry.values.removeAt(size)
        }
        return null
    }

    /**
     * TRANSFORMED tells Glide to write the transformed resource to the disk cache through encode.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * Maps a key to a hex string of its digest and caches the string in the LRU in primary. The
     * lookup and the insert each lock the cache, but hashing runs outside the lock, so two threads
     * missing at once may both compute the string before one put wins.
     */
    fun getSafeKey(key: Key): String? {
        var safeKey: String? = synchronized(primary as LruCache<Key, String>) {
            (primary as LruCache<Key, String>).get(key)
        }
        if (safeKey == null) {
            val container = (secondary as Pools.Pool<f5.g_2>).acquire() as f5.g_2
            try {
                key.updateDiskCacheKey(container.messageDigest)
                val digest = container.messageDigest.digest()
                val hexBuffer: CharArray = x5.n_2.SHA_256_CHARS
                // Every caller fills the same shared char buffer, so it is locked while written
                // and copied into a new String.
                safeKey = synchronized(hexBuffer) {
                    for (index in digest.indices) {
                        val value = digest[index]
                        val offset = index * 2
                        val hexChars: CharArray = x5.n_2.HEX_CHAR_ARRAY
                        // Each byte becomes two chars, the high nibble first, at offset 2*index.
                        // The byte is masked with 0xff so negative bytes don't sign-extend; for
                        // example, byte -1 yields indexes 15 and 15 into HEX_CHAR_ARRAY.
                        hexBuffer[offset] = hexChars[(value.toInt() and 0xff) ushr 4]
                        hexBuffer[offset + 1] = hexChars[value.toInt() and 0xf]
                    }
                    String(hexBuffer)
                }
            } finally {
                (secondary as Pools.Pool<f5.g_2>).release(container)
            }
        }
        synchronized(primary as LruCache<Key, String>) {
            (primary as LruCache<Key, String>).put(key, safeKey)
            return safeKey
        }
    }

    /**
     * Runs as a task continuation. It submits a fetch to the worker executor and blocks on get.
     * When JSON comes back, it is parsed, stamped with its expiry, written to the cache file, and
     * its settings are published to the controller; the installation id is also saved to shared
     * preferences. A null result changes nothing. The returned task is always already complete
     * with null.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(result: Any?): Task<Any?> {
        val controller = secondary as gb.b_2
        val settingsJson = (primary as za.d_2).worker.executor.submit(bc.j_2(this, 3)).get() as JSONObject?
        var writer: FileWriter? = null
        if (settingsJson != null) {
            val settings = (controller.settingsJsonParser as q2.i_2).parseSettingsJson(settingsJson)
            val settingsCache = controller.cachedSettingsIo as y3.d_2
            val expiresAt = settings.expiresAtMillis
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // put changes settingsJson itself, so expires_at appears in the cached file and in
                // the logged settings below.
                settingsJson.put("expires_at", expiresAt)
                writer = FileWriter(settingsCache.settingsFile as File)
                writer.write(settingsJson.toString())
                writer.flush()
            } catch (exception: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", exception)
            } finally {
                // writer is still null here if the FileWriter constructor threw.
                ya.f_2.closeOrLog(writer, "Failed to close settings writer.")
            }
            gb.b_2.logSettings("Loaded settings: ", settingsJson)
            val instanceIdentifier = (controller.idProvider as gb.d_2).installationId
            val editor: SharedPreferences.Editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
            editor.putString("existing_instance_identifier", instanceIdentifier)
            editor.apply()
            (controller.settings as AtomicReference<Any?>).set(settings)
            ((controller.settingsTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(settings)
        }
        return Tasks.forResult(null)
    }

    /**
     * Only kind 10 prints the grouped map. It walks from head.next forward, showing each key with
     * its value count, and the trailing ", " is cut off; for example, GroupedLinkedMap( {a:2},
     * {b:0} ).
     */
    override fun toString(): String {
        if (kind != 10) {
            return super.toString()
        }
        val builder = StringBuilder("GroupedLinkedMap( ")
        val head = primary as e5.c_2
        var current = head.next
        var hasEntries = false
        while (current != head) {
            builder.append('{')
            builder.append(current.key)
            builder.append(':')
            val values = current.values
            builder.append(if (values != null) values.size else 0)
            builder.append("}, ")
            current = current.next
            hasEntries = true
        }
        if (hasEntries) {
            builder.delete(builder.length - 2, builder.length)
        }
        return builder.append(" )").toString()
    }

    fun loadAndShowNative(
        activity: BaseActivity,
        adUnitId: String,
        layoutId: Int,
        container: FrameLayout,
        shimmer: ShimmerFrameLayout,
        callback: AdCallback
    ) {
        // Loads through the shared AdManager; NativeAdDisplayCallback receives this helper, the
        // layout id and both views.
        AdManager.getInstance().loadNativeAd(activity, adUnitId, NativeAdDisplayCallback(this, callback, layoutId, activity, container, shimmer))
    }

    /**
     * Shifts stored positions right by count to open a gap of -1 at position, and moves items at
     * or after position forward. For example, inserting 2 at index 1 turns [a,b,c,…] into
     * [a,-1,-1,b,c,…], and an item at 1 moves to 3. Nothing happens without an array or when
     * position lies past its end.
     */
    fun offsetForAddition(position: Int, count: Int) {
        val positions = primary as IntArray?
        if (positions != null && position < positions.size) {
            val end = position + count
            ensureSize(end)
            val resized = primary as IntArray
            // ensureSize(end) may swap in a larger array, so primary is read again after it
            // instead of using positions.
            System.arraycopy(resized, position, resized, end, resized.size - position - count)
            Arrays.fill(primary as IntArray, position, end, -1)
            val items = secondary as ArrayList<*>?
            if (items != null) {
                for (index in items.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<*>).get(index) as t1_2
                    val itemPosition = item.a
                    if (itemPosition >= position) {
                        item.a = itemPosition + count
                    }
                }
            }
        }
    }

    /**
     * Shifts positions left over the removed range and fills the freed tail with -1. Items inside
     * [position, position+count) are dropped, and later ones move back by count. For example,
     * removing 2 at index 1 drops an item at 2 and moves an item at 5 to 3.
     */
    fun offsetForRemoval(position: Int, count: Int) {
        val positions = primary as IntArray?
        if (positions != null && position < positions.size) {
            val end = position + count
            ensureSize(end)
            val resized = primary as IntArray
            System.arraycopy(resized, end, resized, position, resized.size - position - count)
            val shifted = primary as IntArray
            Arrays.fill(shifted, shifted.size - count, shifted.size, -1)
            val items = secondary as ArrayList<*>?
            if (items != null) {
                // The item list is walked backwards, so removeAt never shifts an item that has not
                // been visited yet.
                for (index in items.size - 1 downTo 0) {
                    val item = (secondary as ArrayList<*>).get(index) as t1_2
                    val itemPosition = item.a
                    if (itemPosition >= position) {
                        if (itemPosition < end) {
                            (secondary as ArrayList<*>).removeAt(index)
                        } else {
                            item.a = itemPosition - count
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds ba.h_2 from the context of the object wrapped in primary and the value from
     * secondary, which must be a ba.i_2.
     */
    override fun zza(): Any {
        val context = ((primary as ac.c_2).wrapped as ba.e_2).context
        val value = (secondary as ca.c_2).zza()
        return ba.h_2(context, value as ba.i_2)
    }

    companion object {

        /**
         * Volatile so a singleton created under getInstance's lock is visible to other threads
         * reading it.
         */
        @Volatile
        @JvmField
        var instance: MultiHelper? = null

        @JvmStatic
        fun showNativeAd(
            activity: FragmentActivity,
            nativeHolder: NativeAdHolder,
            frameLayout: FrameLayout,
            shimmerFrameLayout: ShimmerFrameLayout
        ) {
            // With no loaded ad, only the placeholder shimmer is hidden; the container keeps
            // whatever it showed before.
            if (nativeHolder.nativeAd == null) {
                shimmerFrameLayout.setVisibility(View.GONE)
                return
            }
            // Inflated with a null root, so the layout's own root layout params are ignored and
            // addView uses the container's defaults.
            val nativeAdView = LayoutInflater.from(activity).inflate(nativeHolder.layoutId, null) as NativeAdView
            shimmerFrameLayout.stopShimmer()
            shimmerFrameLayout.setVisibility(View.GONE)
            frameLayout.setVisibility(View.VISIBLE)
            val nativeAd: NativeAd? = nativeHolder.nativeAd
            AdManager.populateNativeAdView(nativeAd, nativeAdView)
            frameLayout.removeAllViews()
            frameLayout.addView(nativeAdView)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: Options
        ): a0_2? {
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, DefaultOnHeaderDecodedListener(width, height, options))
            // Any drawable type other than AnimatedImageDrawable is passed to nc.a_2.logMessage with a
            // message, and then null is returned.
            if (drawable is AnimatedImageDrawable) {
                return a0_2(drawable, 2)
            }
            nc.a_2.logMessage(drawable, "Received unexpected drawable type for animated image, failing: ")
            return null
        }

        @JvmStatic
        fun showInterstitial(callback: AdCallback, context: Context, interstitialHolder: AdPlacement?) {
            // Cooldown: if fewer than timeout seconds of the SdkSetup in the singleton's
            // primary have passed since the last recorded impression, the ad is skipped. That
            // primary must be set before this is called.
            if (System.currentTimeMillis() -
                context.getSharedPreferences("e_rain_ad_pref", Context.MODE_PRIVATE)
                    .getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0L)
                < (getInstance().primary as SdkSetup).timeout * 1000L
            ) {
                // For example, with a timeout of 30 and a last impression 20 s ago, 20000 < 30000,
                // so the ad is skipped. With no stored time, the 0 default makes the gap the whole
                // clock time, so it passes.
                callback.onDismissed()
                return
            }
            // Only here is the caller's callback wrapped in ForwardingAdCallback; the other exits
            // inside this branch report through that wrapper.
            if (interstitialHolder != null && interstitialHolder.ad != null) {
                val showCallback = ForwardingAdCallback(callback, context, interstitialHolder)
                val adManager = AdManager.getInstance()
                val interstitialAd: InterstitialAd? = interstitialHolder.ad
                adManager.mode = 3
                // The first show ever records when the first 24-hour window starts.
                if (!context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_OPEN", false)) {
                    context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).edit()
                        .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply()
                    context.getSharedPreferences("setting.pref", Context.MODE_PRIVATE).edit()
                        .putBoolean("IS_FIRST_OPEN", true).apply()
                } else {
                    val firstTime = context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE)
                        .getLong("KEY_FIRST_TIME", System.currentTimeMillis())
                    // Once 86400000 ms (24 hours) have passed since KEY_FIRST_TIME, the whole
                    // setting_admob.pref file is cleared, including the per-ad-unit value read
                    // below, and a new window starts now.
                    if (System.currentTimeMillis() - firstTime >= 86400000L) {
                        context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).edit().clear().apply()
                        context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).edit()
                            .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply()
                    }
                }
                if (AdConfig.getInstance().adsRemoved) {
                    showCallback.onDismissed()
                    return
                }
                if (interstitialAd == null) {
                    showCallback.onDismissed()
                    return
                }
                interstitialAd.setFullScreenContentCallback(
                    FullScreenAdCallback(adManager, context, showCallback, interstitialAd, 0)
                )
                val adUnitId = interstitialAd.adUnitId
                // A show goes ahead only while the value stored under this ad unit id is below
                // 100; the daily clear above brings it back to the default 0.
                if (context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).getInt(adUnitId, 0) < 100) {
                    if (++adManager.mode >= 3) {
                        // The dialog and the delayed show happen only while the process lifecycle
                        // is at RESUMED; otherwise only mode is reset below.
                        if (ProcessLifecycleOwner.get().lifecycle.currentState.compareTo(Lifecycle.State.RESUMED) >= 0) {
                            try {
                                // A loading dialog still on screen from an earlier call is
                                // dismissed before a new, non-cancelable one replaces it.
                                val dialog: Dialog? = adManager.loadingDialog
                                if (dialog != null && dialog.isShowing) {
                                    adManager.loadingDialog.dismiss()
                                }
                                adManager.loadingDialog = ads.AdLoadingDialog(context)
                                adManager.loadingDialog.setCancelable(false)
                                try {
                                    // If the loading dialog cannot be shown, the flow ends through
                                    // onDismissed() and no ad is scheduled.
                                    showCallback.onShown()
                                    adManager.loadingDialog.show()
                                    AdState.getInstance().interstitialShowing = true
                                } catch (exception: Exception) {
                                    showCallback.onDismissed()
                                    return
                                }
                            } catch (exception: Exception) {
                                // If building the dialog fails, its reference is cleared, but the
                                // delayed show below is still posted.
                                adManager.loadingDialog = null
                                exception.printStackTrace()
                            }
                            // ScreenTask runs after 800 ms, while the loading dialog is up.
                            // Handler() binds to the calling thread's looper, so this must be
                            // called on a thread that has one.
                            Handler().postDelayed(
                                ScreenTask(adManager, context, showCallback, interstitialAd, 21),
                                800L
                            )
                        }
                        // mode goes back to 0 whether or not a show was posted.
                        adManager.mode = 0
                        return
                    }
                    val dialog: Dialog? = adManager.loadingDialog
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                    showCallback.onDismissed()
                    return
                }
                showCallback.onDismissed()
                return
            }
            // No holder or no loaded ad: the original callback is dismissed directly.
            callback.onDismissed()
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): MultiHelper {
            if (instance == null) {
                // The singleton starts with a null primary, while showInterstitial casts primary
                // to SdkSetup, so primary must be assigned before that call.
                val helper = MultiHelper(0, false)
                helper.secondary = false
                instance = helper
            }
            return instance!!
        }

        @JvmStatic
        fun loadInterstitial(activity: FragmentActivity, adUnitId: String, callback: AdCallback) {
            // Each call makes its own empty AdPlacement and passes it, with the caller's callback,
            // to AdCallbackHandler, which is used as the load callback.
            val interstitialHolder = AdPlacement()
            AdManager.getInstance().loadInterstitial(activity, adUnitId, AdCallbackHandler(2, interstitialHolder, callback))
        }

        @JvmStatic
        fun loadBanner(activity: AppCompatActivity, adUnitId: String) {
            val adManager = AdManager.getInstance()
            // The activity layout must contain banner_container and shimmer_container_banner;
            // otherwise !! throws before any ad work starts.
            val frameLayout = activity.findViewById<FrameLayout>(R.id.banner_container)!!
            val shimmerFrameLayout = activity.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner)!!
            // With ads removed, only the shimmer is hidden and no AdView is created.
            if (AdConfig.getInstance().adsRemoved) {
                shimmerFrameLayout.setVisibility(View.GONE)
                return
            }
            shimmerFrameLayout.setVisibility(View.VISIBLE)
            shimmerFrameLayout.startShimmer()
            try {
                val adView = AdView(activity)
                adView.setAdUnitId(adUnitId)
                frameLayout.addView(adView)
                val adSize: AdSize = AdManager.getAdaptiveBannerSize(activity, "BANNER_INLINE_LARGE_STYLE")
                val height = adSize.getHeight()
                shimmerFrameLayout.getLayoutParams().height =
                    (height * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
                adView.setAdSize(adSize)
                adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                adView.setAdListener(BannerAdListener(adManager, shimmerFrameLayout, frameLayout, adView, adUnitId))
                adView.loadAd(AdRequest.Builder().build())
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        @JvmStatic
        fun loadNative(activity: FragmentActivity, adUnitId: String, layoutId: Int, callback: AdCallback) {
            // Unlike loadAndShowNative, NativeAdCallback gets only the caller's callback and the
            // layout id, not the container views.
            AdManager.getInstance().loadNativeAd(activity, adUnitId, NativeAdCallback(callback, layoutId))
        }

        @JvmStatic
        fun loadSplashInterstitial(splashScreen: SplashScreen, adUnitId: String, callback: AdCallback) {
            val adManager = AdManager.getInstance()
            // Both flags are reset before the ads-removed check, so each splash attempt starts
            // from the same state.
            adManager.pendingShow = false
            adManager.timedOut = false
            if (AdConfig.getInstance().adsRemoved) {
                callback.onDismissed()
                return
            }
            // Two delayed checks run, at 5 s and 25 s. Only the 25 s one is kept with its handler
            // on adManager (handler and timeoutTask).
            Handler().postDelayed(AdTimeoutTask(adManager, splashScreen, callback, 0), 5000L)
            val handler = Handler()
            adManager.handler = handler
            val timeoutRunnable = AdTimeoutTask(adManager, splashScreen, callback, 1)
            adManager.timeoutTask = timeoutRunnable
            handler.postDelayed(timeoutRunnable, 25000L)
            // The interstitial load starts only after both delayed checks are posted.
            adManager.loadInterstitial(splashScreen, adUnitId, ForwardingAdCallback(adManager, splashScreen, callback))
        }
    }
}
