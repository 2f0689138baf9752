/*
 * One class stands in for many small callbacks, factories and listeners: a constructor stores a
 * `kind` code and a `target` object, and each interface method casts `target` to the one type it
 * needs. Some methods also branch on `kind`, so the constructor used and the target given must
 * match the methods the caller invokes, or a cast fails at runtime. The constructors prepare
 * targets ahead of use: a concurrent map, deque, set, shared preferences, a dialog URI, a provider
 * graph or a thread pool. `createConstructor` picks an object constructor for a JSON type token,
 * trying fixed rules in turn before the reflective fallback.
 */
package app.ui

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import json.ReflectiveInstanceFactory

import camera.CameraFeatures
import camera.CameraListenerBridge
import camera.CameraLog

import cameracontrol.CameraController

import com.garreza.cute.cam.activity.LanguageActivity
import com.garreza.cute.cam.activity.SplashScreen
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.k_2
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.facebook.FacebookSdk
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import com.otaliastudios.cameraview.CameraView

import common.Creator
import common.Listener
import job.FetchJobParts

import component.ComponentHolder
import component.ComponentProvider

import context.ContextClient
import context.ContextModule

import coroutine.ResumableCall

import deps.Dependency

import emoji.EmojiCallback
import emoji.EmojiMetadata

import enums.EnumOrdinals

import errors.Errors
import errors.HttpError

import executor.TaskExecutor

import factory.ObjectFactory

import inject.Provider
import inject.ScopedProvider

import job.FetchJob
import job.JobListener

import json.CollectionFactory
import json.EnumInstanceFactory
import json.TypeUtils

import loader.AssetFetcherFactory
import loader.AssetLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.UriFetcherFactory
import loader.UriLoader

import module.ModuleHolder

import network.Call
import network.CallFuture
import network.Callback
import network.Response

import pangle.PangleNativeAd

import pool.PooledEntry

import reflection.ReflectionHelper

import scheduler.SchedulerFactory

import service.DependentService

import sheet.FilterDialog
import sheet.InsetsListener

import storage.StorageFactory

import task.CameraOpenedDispatch

import threads.NamedThreadFactory

import transport.TransportFactory

import widget.Pool
import app.ui.binding.ShimmerLargeAdsBinding

import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class MultiTypeHandler : Provider, PAGNativeAdInteractionListener, Callback, ObjectFactory, OnApplyWindowInsetsListener,
    EmojiCallback, ComponentProvider, LoaderFactory, AssetFetcherFactory, UriFetcherFactory,
    SuccessContinuation<Any?, Any?>, Creator, Listener {
    /**
     * Picks a default target by kind. Kind 23 leaves target null, and every kind not listed opens
     * the private preferences file (mode 0) through the application context held by FacebookSdk.
     */
    constructor(kind: Int) {
        this.kind = kind

        when (kind) {
            22 -> {
                target = ConcurrentHashMap<Any, Any>()
            }
            // Target stays null here, so any method that casts it fails unless the public field is
            // assigned later.
            23 -> {
            }
            25 -> {
                target = Collections.EMPTY_LIST
            }
            28 -> {
                // Starts empty with capacity 0; `recycle` offers entries into this deque, which
                // grows as needed.
                target = ArrayDeque<Any>(0)
            }
            29 -> {
                target = HashSet<Any>()
            }
            else -> {
                val sharedPreferences: SharedPreferences = FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                target = sharedPreferences
            }
        }
    }

    /**
     * Stores the target as given with no check that its type fits the kind.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds a dialog URI into target. Example: handleType "join_tournament" gives host "fb.gg"
     * and path "/dialog/join_tournament", while "share" uses the server dialog authority with the
     * Graph API version before "/dialog/share".
     */
    constructor(handleType: String, bundle: Bundle?) {
        kind = 8

        // A null bundle becomes an empty one, so `buildUri` always receives a parameter bundle.
        val extras = bundle ?: Bundle()
        val ordinals = EnumOrdinals.ordinals(2)
        val control_type = ArrayList<String>(ordinals.size)
        // Ordinals 1 and 2 map to the two gaming action names; any other ordinal throws
        // NullPointerException and aborts construction.
        for (ordinal in ordinals) {
            val action = when (ordinal) {
                1 -> "context_choose"
                2 -> "join_tournament"
                else -> throw NullPointerException()
            }
            control_type.add(action)
        }
        // These dialog actions are served from the gaming domain instead of the versioned graph path
        val dialogBaseUrl =
            if (control_type.contains(handleType)) Utility.buildUri(
                String.format("%s", "fb.gg"),
                "/dialog/$handleType",
                extras
            ) else Utility.buildUri(ServerProtocol.getDialogAuthority(), "${FacebookSdk.getGraphApiVersion()}/dialog/$handleType", extras)

        target = dialogBaseUrl
    }

    /**
     * Every entry is stored under the same class key, so each one overwrites the last and the map
     * ends with at most one value, taken from the final entry in iteration order; an empty set
     * leaves the map empty.
     */
    constructor(settings: Set<HandlerEntry>) {
        kind = 0

        target = HashMap<Any, Any?>()
        for (entry in settings) {
            val map = target as HashMap<Any, Any?>
            map[HandlerKey::class.java] = entry.value
        }
    }

    /**
     * Builds the provider chain in dependency order: storage first, then the scheduler that takes
     * it, then a handler of kind 2 over the same module holder, then a combined provider over
     * both, and last the transport factory stored as target.
     */
    constructor(module: ContextModule) {
        kind = 3

        val moduleHolder = ModuleHolder(module, 3)
        val storageProvider = ScopedProvider.of(StorageFactory(moduleHolder, 2))
        val schedulerProvider = ScopedProvider.of(SchedulerFactory(3, moduleHolder, storageProvider))
        val handlerProvider = ScopedProvider.of(MultiTypeHandler(moduleHolder, 2))
        val combinedProvider = ScopedProvider.of(
            util.Quadruple(schedulerProvider, handlerProvider, moduleHolder, 4)
        )
        target = ScopedProvider.of(TransportFactory(combinedProvider, 2))
    }

    /**
     * Core size 0, no upper limit, 60-second keep-alive and a SynchronousQueue: each task is
     * handed straight to an idle thread or a new one, and threads that stay idle for 60 seconds
     * end.
     */
    constructor(threadFactory: NamedThreadFactory) {
        kind = 26

        val queue = SynchronousQueue<Runnable>()
        val unit = TimeUnit.SECONDS
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
    }

    /**
     * Chooses branches in `buildLoader`, `onFailure`, `onResponse` and `toString`, and records
     * which constructor path ran.
     */
    val kind: Int

    @JvmField
    var target: Any? = null

    companion object {
        /**
         * The interface test must come first because interfaces also carry the abstract modifier;
         * concrete classes return null, which tells `createConstructor` to go on.
         */
        @JvmStatic
        fun getInstantiationError(rawType: Class<*>): String? {
            val modifiers = rawType.modifiers

            return if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ${rawType.name}"
            } else if (Modifier.isAbstract(modifiers)) {
                "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: ${rawType.name}\n" +
                        "See " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            } else {
                return null
            }
        }
    }

    /**
     * On a match, keeps the two low flag bits and sets the bit worth 4, then returns false.
     * Example: flags 11 becomes (11 and 3) or 4 = 7. A null target never equals the subsequence,
     * so the result is true.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        metadata: EmojiMetadata
    ): Boolean {
        return if (TextUtils.equals(source.subSequence(start, end), target as String?)) {
            metadata.flags = (metadata.flags and 3) or 4
            false
        } else true
    }

    override fun createAssetFetcher(
        manager: AssetManager,
        path: String
    ): DataFetcher<*> {
        return k_2(manager, path, 0)
    }

    /**
     * Tries, in order: the enum set and enum map rules, a declared no-argument constructor,
     * default collection or map types, an instantiation error for interfaces and abstract classes,
     * and last either a failing factory or the reflective one, depending on allowFallback.
     */
    fun createConstructor(typeToken: TypeToken<*>, allowFallback: Boolean): ObjectConstructor<*>? {
        val requestedType: Type = typeToken.type
        val k = typeToken.rawType

        val map = Collections.EMPTY_MAP
        if ((map.get(requestedType) != null) || (map.get(k) != null)) {
            Errors.unreachable()
            return null
        }

        var factory: ObjectConstructor<*>? = null

        // EnumSet matches any subtype, but EnumMap must be the exact class.
        if (EnumSet::class.java.isAssignableFrom(k)) {
            factory = EnumInstanceFactory(0, requestedType)
        } else if (k == EnumMap::class.java) {
            factory = EnumInstanceFactory(1, requestedType)
        }

        if (factory != null) return factory

        TypeUtils.applyFilters()
        factory = createNoArgInstanceCreator(k)

        if (factory != null) return factory

        val hasArgsConstructor = Collection::class.java.isAssignableFrom(k)
        // Each test asks whether the declared type can hold the default. Example: Set rejects
        // ArrayList but accepts LinkedHashSet, giving 4; SortedSet gives TreeSet, 5; Queue gives
        // ArrayDeque, 6.
        if (hasArgsConstructor) {
            factory = if (k.isAssignableFrom(ArrayList::class.java)) {
                CollectionFactory(3)
            } else if (k.isAssignableFrom(LinkedHashSet::class.java)) {
                CollectionFactory(4)
            } else if (k.isAssignableFrom(TreeSet::class.java)) {
                CollectionFactory(5)
            } else if (k.isAssignableFrom(ArrayDeque::class.java)) {
                CollectionFactory(6)
            } else {
                null
            }
        } else if (Map::class.java.isAssignableFrom(k)) {
            // The ordered tree map only fits when the key type is String or not declared
            var useTreeMap = k.isAssignableFrom(LinkedTreeMap::class.java)
            // Example: Map<String, Int> keeps the tree map, Map<Int, String> falls to
            // LinkedHashMap, and a raw Map is not parameterized, so it keeps the tree map.
            if (useTreeMap && requestedType is ParameterizedType) {
                val typeArguments = requestedType.actualTypeArguments
                useTreeMap = typeArguments.isNotEmpty() && TypeUtils.rawType(typeArguments[0]) == String::class.java
            }
            factory = if (useTreeMap) {
                CallbackDispatcher(28)
            } else if (k.isAssignableFrom(java.util.LinkedHashMap::class.java)) {
                CallbackDispatcher(29)
            } else if (k.isAssignableFrom(java.util.TreeMap::class.java)) {
                CollectionFactory(0)
            } else if (k.isAssignableFrom(java.util.concurrent.ConcurrentHashMap::class.java)) {
                CollectionFactory(1)
            } else if (k.isAssignableFrom(java.util.concurrent.ConcurrentSkipListMap::class.java)) {
                CollectionFactory(2)
            } else {
                null
            }
        } else {
            factory = null
        }

        if (factory != null) return factory

        // Reached only when no rule above produced a factory, such as for an interface like
        // CharSequence.
        val errorMessage = getInstantiationError(k)

        if (errorMessage != null) return json.FailingInstanceFactory(errorMessage, 2)

        // Without fallback, the failure is returned as a factory that carries the message instead
        // of being thrown here.
        if (!allowFallback) {
            val constructorError = "Unable to create instance of $k; Register an InstanceCreator or a TypeAdapter for this type."
            return json.FailingInstanceFactory(constructorError, 3)
        }

        return ReflectiveInstanceFactory(k, 20)
    }

    /**
     * Abstract types, interfaces included, return null. `getDeclaredConstructor()` finds a
     * no-parameter constructor of any visibility, and a missing one also returns null so the
     * caller can go on to other rules.
     */
    private fun createNoArgInstanceCreator(k: Class<*>): ObjectConstructor<*>? {
        if (Modifier.isAbstract(k.getModifiers())) {
            return null
        } else {
            val constructorRawError: Constructor<*> = try {
                k.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                return null
            }

            // If making the constructor accessible throws, the message is kept in a failing
            // factory, so the error appears when an instance is requested.
            val exceptionDesc: String? = try {
                constructorRawError.setAccessible(true)
                null
            } catch (e: Exception) {
                "Failed making constructor '${ReflectionHelper.describe(constructorRawError)}' accessible; either " + "increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: ${e.message}${ReflectionHelper.troubleshootingNote(e)}"
            }

            if (exceptionDesc != null) return json.FailingInstanceFactory(exceptionDesc, 1)

            return ReflectiveInstanceFactory(constructorRawError, 19)
        }
    }

    /**
     * GONE also removes the shimmer placeholder from layout, so it takes no space.
     */
    fun hideBanner() {
        ((target as LanguageActivity).binding.shimmerAds as ShimmerLargeAdsBinding).shimmerView.visibility = View.GONE
    }

    /**
     * Reads the seven parts by position: four executors, two job listeners and a pool, in the
     * order the FetchJob constructor expects.
     */
    override fun createSettings(): Any {
        val holder = target as FetchJobParts

        return FetchJob(
            holder.first as TaskExecutor,
            holder.second as TaskExecutor,
            holder.third as TaskExecutor,
            holder.fourth as TaskExecutor,
            holder.fifth as JobListener,
            holder.sixth as JobListener,
            holder.seventh as Pool
        )
    }

    /**
     * With no mediation callback set, the click is dropped silently.
     */
    override fun onAdClicked() {
        val mBannerCallback: MediationAdCallback? = (target as PangleNativeAd).adCallback

        mBannerCallback?.reportAdClicked()
    }

    override fun onAdDismissed() {
    }

    override fun onAdShowed() {
        val mBannerCallback: MediationAdCallback? = (target as PangleNativeAd).adCallback

        mBannerCallback?.reportAdImpression()
    }

    /**
     * Removes any earlier callback before building a new one, so only the listener for the latest
     * insets follows the sheet.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomSheetDialog = target as FilterDialog

        bottomSheetDialog.edgeToEdgeCallback?.let { bottomSheetDialog.behavior.removeBottomSheetCallback(it) }

        val insetsListener = InsetsListener(bottomSheetDialog.bottomSheet, insets)
        bottomSheetDialog.edgeToEdgeCallback = insetsListener
        insetsListener.attachWindow(bottomSheetDialog.window)

        val behavior: BottomSheetBehavior<*> = bottomSheetDialog.behavior
        // The behavior's own contains check keeps the same listener from being registered twice.
        behavior.addBottomSheetCallback(insetsListener)

        // The insets go back unconsumed, so other views still receive them.
        return insets
    }

    /**
     * Kind 13 reads assets through the manager with this object as fetcher factory; kind 14
     * resolves resources through the registry's Uri-to-InputStream loader; every other kind builds
     * a UriLoader over this object.
     */
    override fun buildLoader(
        registry: LoaderRegistry
    ): Loader {
        return when (this.kind) {
            13 -> AssetLoader(0, target as AssetManager, this)
            14 -> AssetLoader(target as Resources, registry.build(Uri::class.java, InputStream::class.java))
            else -> UriLoader(this)
        }
    }

    override fun buildUriFetcher(uri: Uri): DataFetcher<*> {
        return a_2(target as ContentResolver, uri, 0)
    }

    /**
     * Kind 5 fails a CallFuture; every other kind resumes a coroutine-style call with the failure,
     * so target must match the kind.
     */
    override fun onFailure(
        call: Call,
        throwable: Throwable
    ) {
        when (this.kind) {
            5 -> (target as CallFuture).completeExceptionally(throwable)
            else -> (target as ResumableCall).resumeWith(Result.failure(throwable))
        }
    }

    /**
     * Success is judged by the raw response; a non-success status is wrapped in HttpError, and a
     * success passes the body on as is, even if null.
     */
    override fun onResponse(call: Call, response: Response) {
        when (this.kind) {
            5 -> {
                val pendingResult = target as CallFuture

                if (response.raw.isSuccessful) {
                    pendingResult.complete(response.body)
                } else {
                    val errorResp = HttpError(response)

                    pendingResult.completeExceptionally(errorResp)
                }
            }
            else -> {
                val continuation = target as ResumableCall

                if (response.raw.isSuccessful) {
                    continuation.resumeWith(Result.success(response.body))
                } else {
                    val errorResp = HttpError(response)

                    continuation.resumeWith(Result.failure(errorResp))
                }
            }
        }
    }

    /**
     * Stores the flag and then moves on from the splash screen; target must be a SplashScreen.
     */
    fun markUserGlobal() {
        val splashScreen = target as SplashScreen
        val prefs: SharedPreferences = splashScreen.prefs

        // apply writes to disk later, but the in-memory value is set before navigateNext runs.
        prefs.edit().putBoolean("KEY_IS_USER_GLOBAL", true).apply()

        splashScreen.navigateNext()
    }

    /**
     * Clearing key and value stops the pooled entry from holding references; synchronizing on this
     * handler guards the deque, which has no locking of its own.
     */
    @Synchronized
    fun recycle(entry: PooledEntry) {
        entry.key = null
        entry.value = null
        (target as ArrayDeque<Any>).offer(entry)
    }

    /**
     * Null options raise an error. Otherwise the open event is logged, dispatched by posting
     * on the camera view's UI thread, and a completed task is returned.
     */
    override fun then(result: Any?): Task<Any?> {
        val options = result as CameraFeatures?
        if (options != null) {
            val bridge = (target as CameraController).callbacks as CameraListenerBridge
            (bridge.logger as CameraLog).log(1, "dispatchOnCameraOpened", options)
            (bridge.cameraView as CameraView).post(CameraOpenedDispatch(bridge, false, options, 11))
            // The returned task is already complete, so the chain goes on without waiting for the
            // posted dispatch to run.
            return Tasks.forResult<Any?>(null)
        }
        // Nothing follows this call in a method that must return a Task, so it has to throw.
        Errors.nullPointer("Null options!")
    }

    /**
     * Builds a new DependentService around the holder's instance on each call.
     */
    override fun get(): Any? {
        val dependency = (target as ComponentHolder).instance as Dependency

        return DependentService(dependency)
    }

    /**
     * Builds a new ContextClient from the module's context on each call.
     */
    override fun create(): Any? {
        val context: Context = ((target as ModuleHolder).value as ContextModule).context

        return ContextClient(context)
    }

    override fun getSelf(): Any? {
        return this
    }

    /**
     * Kind 25 prints the empty map's text, "{}", rather than the default object description.
     */
    override fun toString(): String {
        return when (kind) {
            25 -> Collections.EMPTY_MAP.toString()
            else -> super.toString()
        }
    }
}
