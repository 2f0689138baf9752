/*
 * Wraps a single delegate object, fixed at construction, together with a kind number, and
 * implements many unrelated callback, loader and stream interfaces. Each override casts the
 * delegate to the type it needs, so only the overrides that match the constructor used can run
 * without a ClassCastException. Only the secondary constructor, convert, onResponse, onFailure,
 * build(factory) and get read kind. The other overrides rely on the delegate's type alone. Apart
 * from the delegate and kind, no state is kept between calls, so no call order is required.
 */
package app.core

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import libinternal.appcompat.ActionMenuView
import libinternal.appcompat.Toolbar

import b1.v_2

import cj.h_2
import cj.l
import cj.Response

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.garreza.cute.cam.activity.AllFrameActivity
import com.garreza.cute.cam.activity.PhotoFramActivity
import com.garreza.cute.cam.billing.PremiumActivity
import com.garreza.cute.cam.model.apimodel.FrameApiModel
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import libinternal.material.SwipeDismissBehavior
import com.vungle.ads.g2_2
import com.vungle.ads.w_2
import com.vungle.ads.z_2
import com.vungle.mediation.VungleInterstitialAdapter

import app.adapter.OnImageSelectedListener
import app.billing.PremiumProductsHandler
import app.callbacks.AdPaidListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.gson.JsonIOException
import com.google.gson.Strictness
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import gc.o_2

import h5.b0_2
import h5.d0_2
import h5.s_2
import h5.t_2

import i1.g_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.util.LinkedHashSet
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import k.ToolbarActionBar
import k.x_2

import k5.k_2

import ki.q0_2

import org.json.JSONObject

import p3.a0_2
import p3.m_2

import androidx.core.view.accessibility.AccessibilityViewCommand

import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector
import vh.e_2

/**
 * Shared implementation of several callback and adapter interfaces; [kind] selects the
 * behaviour and [delegate] holds the wrapped object.
 */
class AdapterHolder(
    @JvmField var delegate: Any?,
    @JvmField val kind: Int
) : e_2, ca.c_2, b1.d_2, AccessibilityViewCommand, h_2, l, Provider<Any?>, t_2, d0_2, w_2, MenuPresenter.Callback,
    OnImageSelectedListener, k5.l, MenuBuilder.Callback, BillingClientStateListener, Runnable {
    /**
     * The delegate is chosen from kind: 14 gives a ModelCache built with 500L, 18 gives null, 28
     * gives an empty LinkedHashSet, and any other value gives b0_2(7). For example,
     * AdapterHolder(28) holds an empty set under kind 28.
     */
    constructor(kind: Int) : this(
        when (kind) {
            14 -> ModelCache<Any?, Any?>(500L)
            18 -> null
            28 -> LinkedHashSet<Any?>()
            else -> b0_2(7)
        },
        kind
    )

    /**
     * The Gson argument is not kept. Only the adapter is stored, and kind 8 sends convert to its
     * JSON-reading branch.
     */
    constructor(gson: com.google.gson.Gson, delegate: TypeAdapter<*>) : this(delegate, 8)
    /**
     * Only the first argument is stored; the source is dropped.
     */
    constructor(delegate: y3.c_2, source: qb.d_2) : this(delegate, 0)
    /**
     * The delegate becomes the settings JSON file inside the directory held in settings.c, which
     * readCachedSettings later opens.
     */
    constructor(settings: eb.c_2) : this(File(settings.c as File, "com.crashlytics.settings.json"), 11)
    constructor(delegate: Function1<*, *>) : this(delegate, 3)
    /**
     * The flag is kept in an AtomicBoolean created from the given initial value.
     */
    constructor(initial: Boolean) : this(AtomicBoolean(initial), 9)
    constructor(view: TextView) : this(g_2(view), 17)

    /**
     * The delegate must be a ca.c_2. Its value is cast to ba.d_2 before the null check, so a
     * non-null value of another type fails with ClassCastException.
     */
    override fun zza(): Any? {
        val provided: ba.d_2? = (delegate as ca.c_2).zza() as ba.d_2?
        if (provided != null) {
            return provided
        }
        // A null from the wrapped provider is refused with a NullPointerException.
        throw NullPointerException(
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    override fun collect(
        collected: FlowCollector<*>,
        continuation: Continuation<*>
    ): Any? {
        // The delegate collects into a wrapper built around the downstream collector, not into the
        // collector itself.
        val result: Any? =
            (delegate as s5.d_2).collect(v_2(collected, 0), continuation)
        // The suspension marker is passed through so the caller suspends. Any finished result is
        // replaced by Unit.
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }

    /**
     * Kind 6 wraps another converter. Every other kind reads the body with the stored Gson
     * TypeAdapter.
     */
    override fun convert(value: Any?): Any? {
        when (kind) {
            6 -> {
                val body = value as q0_2
                // A null result from the wrapped converter becomes Optional.empty() instead of
                // null.
                return Optional.ofNullable(
                    (delegate as l).convert(
                        body
                    )
                )
            }

            else -> {
                val body = value as q0_2
                val reader: Reader = body.charStream()
                // The reader is lenient, so the adapter accepts relaxed syntax such as unquoted
                // names. The END_DOCUMENT check below is the only guard against extra content.
                val jsonReader = JsonReader(reader)
                // The value read through the adapter must be the whole body. A trailing token
                // after it makes peek() return something other than END_DOCUMENT, and that is
                // rejected.
                jsonReader.setStrictness(Strictness.LENIENT)
                // The finally block closes the body on every path: a normal return, the
                // trailing-content exception, or an exception thrown by the adapter.
                try {
                    val parsed: Any? =
                        (delegate as TypeAdapter<*>).read(jsonReader)
                    // Example: the body {"a":1} x is read as one object, then peek() sees the
                    // lenient string x instead of END_DOCUMENT, so JsonIOException is thrown.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    } else {
                        return parsed
                    }
                } finally {
                    body.close()
                }
            }
        }
    }

    override fun onResponse(call: cj.e_2, response: Response) {
        // With kind 5, every response completes the future, whatever its status code. A future
        // that is already complete keeps its first value.
        when (kind) {
            // Kind 5 hands every response to the wrapped future, and failures complete it
            // exceptionally in onFailure.
            5 -> {
                (delegate as CompletableFuture<Any?>).complete(
                    response
                )
                return
            }

            else -> {
                val body: Any? = response.body
                // For other kinds, the delegate must be an AllFrameActivity, and the body decides
                // between showing a toast and scheduling the category task.
                val activity: Activity = delegate as AllFrameActivity
                if (body == null) {
                    Toast.makeText(activity, "Something went wrong!!", Toast.LENGTH_SHORT)
                        .show()
                    Log.e("TAG", "onResponse: Response is null")
                } else {
                    // The task is given the whole response, not only the body, and runs on the
                    // activity's UI thread.
                    activity.runOnUiThread(
                        task.AddFrameCategoriesTask(
                            11,
                            response,
                            activity
                        )
                    )
                    Log.e("TAG", "onResponse: dffdfdfd" + (body as FrameApiModel).data.size)
                }
                return
            }
        }
    }

    override fun onFailure(call: cj.e_2, t: Throwable) {
        // Other kinds only log the throwable and show nothing to the user.
        when (kind) {
            5 -> {
                (delegate as CompletableFuture<Any?>).completeExceptionally(
                    t
                )
                return
            }

            else -> {
                Log.e("TAG", "onFailure: $t")
                return
            }
        }
    }

    override fun l(scope: b1.c_2): Any? {
        // The function stored by the Function1 constructor is applied to the scope, and its result
        // is returned unchanged.
        return (delegate as Function1<Any?, Any?>).invoke(scope)
    }

    @Throws(IOException::class)
    fun parseAnimation(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?, cacheKey: String?
    ): a0_2 {
        // The delegate supplies the temporary cache file, the cache directory and the cache file
        // names.
        val value = delegate as y3.c_2
        // A null content type is treated as JSON, so only the URL extension can then select ZIP or
        // GZIP.
        val type = contentType ?: "application/json"
        val extension: y3.b_2
        val result: a0_2
        // ZIP is checked first, then GZIP, and JSON is the fallback. The URL is cut at its first
        // "?" before the extension test, so a path ending "a.lottie?v=2" is tested as "a.lottie"
        // and parsed as ZIP.
        if (!type.contains("application/zip") && !type.contains("application/x-zip") && !type.contains(
                "application/x-zip-compressed"
            ) && !url.split("\\?".toRegex())[0].endsWith(".lottie")
        ) {
            // The GZIP branch decompresses the stream and then parses the result as JSON.
            if (!type.contains("application/gzip") && !type.contains("application/x-gzip") && !url.split(
                    "\\?".toRegex()
                )[0].endsWith(".tgs")
            ) {
                b4.c_2.debug()
                extension = y3.b_2.JSON
                // With a cache key, the stream is first written to a cache file and
                // parsed from that file. Without one, it is parsed directly and no file is
                // written.
                if (cacheKey != null) {
                    // The whole network stream is copied into the temporary file first, then
                    // parsed from that file. The original stream is consumed by the copy.
                    val file: File = value.writeTempCacheFile(url, stream, extension)
                    // The URL is passed as the second argument only when a cache key exists; the
                    // uncached path passes null.
                    result = m_2.fromJsonInputStreamSync(FileInputStream(file.absolutePath), url)
                } else {
                    result = m_2.fromJsonInputStreamSync(stream, null)
                }
            } else {
                b4.c_2.debug()
                extension = y3.b_2.GZIP
                if (cacheKey != null) {
                    val file: File = value.writeTempCacheFile(url, stream, extension)
                    result = m_2.fromJsonInputStreamSync(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    result = m_2.fromJsonInputStreamSync(GZIPInputStream(stream), null)
                }
            }
        } else {
            b4.c_2.debug()
            extension = y3.b_2.ZIP
            if (cacheKey != null) {
                // The ZIP branch follows the same rule: copy to the temp file, then parse through
                // a ZipInputStream over that file.
                val file: File = value.writeTempCacheFile(url, stream, extension)
                result = m_2.fromZipStreamSync(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = m_2.fromZipStreamSync(context, ZipInputStream(stream), null)
            }
        }
        // The temp file is renamed only when a cache key was given and parsing produced a value.
        // After a failed parse, the temp file stays under its temporary name.
        if (cacheKey != null && result.value != null) {
            val cacheFile = File(value.parentDir(), y3.c_2.filenameForUrl(url, extension, true))
            // Every ".temp" in the absolute path is removed, so a path ending "x.json.temp" would
            // become "x.json".
            val finalFile = File(cacheFile.absolutePath.replace(".temp", ""))
            val renamed = cacheFile.renameTo(finalFile)
            b4.c_2.debug()
            // A failed rename is only logged. The parsed result is still returned.
            if (!renamed) {
                b4.c_2.warning(
                    "Unable to rename cache file " + cacheFile.absolutePath + " to " + finalFile.absolutePath
                            + "."
                )
            }
        }
        return result
    }

    /**
     * Reads the file stored by the settings constructor and returns its parsed JSON. It returns
     * null when the file is missing or when any exception occurs while reading or parsing.
     */
    fun readCachedSettings(): JSONObject? {
        // These messages cost nothing unless that tag is enabled.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val settingsFile = delegate as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(settingsFile)
            return JSONObject(ya.f_2.streamToString(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // The stream is handed to closeOrLog on every path, including the early return where
            // it is still null.
            ya.f_2.closeOrLog(stream, "Error while closing settings cache file.")
        }
    }

    override fun build(uri: Uri): DataFetcher<*> {
        // The delegate must be a ContentResolver. The returned Glide fetcher opens the URI through
        // it.
        return StreamLocalUriFetcher(delegate as ContentResolver, uri)
    }

    /**
     * Returns how many bytes were really skipped, which is below n only when the stream ends
     * early. A negative n skips nothing and returns 0.
     */
    override fun skip(n: Long): Long {
        val inputStream = delegate as InputStream
        if (n < 0) {
            return 0
        }
        var remaining: Long = n
        while (remaining > 0) {
            var skipped: Long = inputStream.skip(remaining)
            if (skipped > 0) {
                remaining -= skipped
            } else if (inputStream.read() == -1) {
                break
            } else {
                skipped = 1
                remaining -= skipped
            }
        }
        return n - remaining
    }

    override fun getUInt8(): Short {
        val i = (delegate as InputStream).read()
        // read() gives 0 to 255, or -1 at the end of the stream. Only -1 throws k_2, so a byte is
        // never mistaken for end of stream.
        if (i == -1) {
            throw k_2()
        }
        return i.toShort()
    }

    override fun build(factory: MultiModelLoaderFactory): s_2 {
        // Kind 13 builds a loader from the stored b0_2. Any other kind builds one around this
        // holder itself.
        return when (this.kind) {
            13 -> h5.c_2(delegate as b0_2, 1)
            else -> h5.e0_2(this)
        }
    }

    /**
     * Fills buffer from offset 0 until length bytes arrive or the stream ends. Example: with
     * length 8 and 5 bytes left, it returns 5. Zero or negative length returns 0 without reading.
     */
    override fun read(length: Int, buffer: ByteArray): Int {
        var total = 0
        var read = 0
        while (true) {
            if (total >= length) {
                break
            }
            read = (delegate as InputStream).read(buffer, total, length - total)
            if (read == -1) {
                break
            }
            total += read
        }
        // k_2 is thrown only when the stream ended before a single byte was read. A short read
        // returns the partial count instead.
        if (total == 0 && read == -1) {
            throw k_2()
        }
        return total
    }

    override fun get(): Any? {
        when (kind) {
            // Kind 12 takes the application Context from the delegate. A fresh holder of kind
            // o_2.HOLDER_KIND is created on every call.
            12 -> {
                val application: Context = (delegate as jc.c_2).instance as Context
                return f1.f_2.a(AdapterHolder(o_2.HOLDER_KIND), gc.p_2(application, 0))
            }

            else -> {
                // Other kinds require a Provider whose value is a b1.k_2, so the value is fetched
                // again on each get().
                val store: b1.k_2 = (delegate as Provider<*>).get() as b1.k_2
                return kc.j_2(store)
            }
        }
    }

    /**
     * Reaching the end of the stream on either byte throws k_2 from getUInt8, so no partial value
     * is returned.
     */
    override fun getUInt16(): Int {
        // Reads two bytes with the first one as the high byte. The bytes 0x12 then 0x34 give
        // 0x1234 = 4660. This depends on the left getUInt8() running first.
        return (((getUInt8().toInt()) shl 8) or (getUInt8().toInt()))
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code 0 is the billing library's OK code. Only then are in-app purchases
        // queried; any other code is logged with its value.
        if (billingResult.responseCode == 0) {
            val premiumActivity: PremiumActivity = this.delegate as PremiumActivity
            val premiumProductsHandler: PremiumProductsHandler =
                PremiumProductsHandler(premiumActivity, 2)
            val billingClient: BillingClient = premiumActivity.billingClient
            val build: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build()

            val purchasesListener: AdPaidListener =
                AdPaidListener(premiumProductsHandler, "inapp", 15)
            // The query is asynchronous, and its results go to the listener built around the
            // premium products handler.
            billingClient.queryPurchasesAsync(build, purchasesListener)
            return
        }
        Log.e(
            "TAG",
            "Billing setup failed with response code: " + billingResult.responseCode
        )
    }

    override fun onBillingServiceDisconnected() {
    }

    /** Kind 20, run on the task executor: loads the frame categories of the AllFrame screen. */
    override fun run() {
        (delegate as AllFrameActivity).openCategoryMenu()
    }

    /**
     * The mode change is forwarded only when the ActionMenuView has a menu builder callback set;
     * otherwise nothing happens.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        (delegate as ActionMenuView).menuBuilderCallback?.onMenuModeChange(menu)
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val delegateImpl = delegate as x_2
        val rootMenu: MenuBuilder = menu.rootMenu
        // For a submenu, the panel is looked up by its root menu, because panels hold root menus.
        val isSubMenu = rootMenu !== menu
        val targetMenu: MenuBuilder = if (isSubMenu) rootMenu else menu
        var panel: k.w_2? = null

        val panelsList = delegateImpl.panels
        // A null panel list counts as empty, so no panel is found and nothing is closed.
        val size = panelsList?.size ?: 0
        for (i in 0 until size) {
            val candidate: k.w_2? = panelsList?.get(i)
            // The first panel whose menu is the same object as the target is used. Equality of
            // contents is not enough.
            if (candidate != null && candidate.menu === targetMenu) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                // For a submenu, callOnPanelClosed runs before closePanel, which gets true
                // regardless of allMenusAreClosing. For the root menu, it is passed through.
                delegateImpl.callOnPanelClosed(panel.featureId, panel, rootMenu)
                delegateImpl.closePanel(panel, true)
            } else {
                delegateImpl.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val delegateImpl = delegate as x_2
        // The window callback is notified only for a root menu while the sub-decor is installed and
        // not destroyed. The method returns true in every case.
        if (menu === menu.rootMenu && delegateImpl.subDecorInstalled) {
            val callback: Window.Callback? = delegateImpl.windowCallback.callback
            if (callback != null && !delegateImpl.destroyed) {
                callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
            }
        }
        return true
    }


    override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        val itemClickListener: androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener? =
            (delegate as ActionMenuView).onMenuItemClickListener
        if (itemClickListener != null) {
            // The click listener must be an xc.d_2, and the toolbar is taken from it.
            val toolbar: Toolbar = (itemClickListener as xc.d_2).toolbar as Toolbar
            val handled: Boolean
            // The toolbar's menu host helper gets the item first, and the menu-item listener is asked
            // only if it declines. With no click listener, false is returned.
            if (toolbar.menuHostHelper.onMenuItemSelected(menuItem)) {
                handled = true
            } else {
                val onMenuItemClickListener: androidx.appcompat.widget.Toolbar.OnMenuItemClickListener? =
                    toolbar.onMenuItemClickListener
                // Feature id 0 is Window.FEATURE_OPTIONS_PANEL, so the action bar's window
                // callback sees the item as an options-menu selection.
                handled = if (onMenuItemClickListener != null) {
                    ((onMenuItemClickListener as ac.c_2).wrapped as ToolbarActionBar).callback.onMenuItemSelected(0, menuItem)
                } else {
                    false
                }
            }
            if (handled) {
                return true
            }
        }
        return false
    }

    /**
     * The name is appended to a fixed base address, and Glide loads it asynchronously into
     * frameIv.
     */
    override fun onImageSelected(s: String) {
        val frameActivity: PhotoFramActivity = delegate as PhotoFramActivity
        Glide.with(frameActivity).load("https://cdn.example/android_stuff/$s")
            .into(frameActivity.binding.frameIv)
        // Only the bare name is stored, not the full address, and it is stored before the image
        // has loaded.
        frameActivity.photoFrameUrl = s
    }


    override fun onAdClicked(baseAd: z_2) {
        val ad: VungleInterstitialAdapter = delegate as VungleInterstitialAdapter
        // When there is no listener, the click is dropped. Otherwise a click is reported as a click
        // and then an open, in that order.
        VungleInterstitialAdapter.getListener(ad)?.run {
            onAdClicked(ad)
            onAdOpened(ad)
        }
    }

    /**
     * End, impression and start events are ignored. The listener hears only about clicks, opens,
     * loads, load failures and leaving the application.
     */
    override fun onAdEnd(baseAd: z_2) {
    }

    override fun onAdFailedToLoad(baseAd: z_2, adError: g2_2) {
        // The ad error is converted to an AdError and logged, then passed to the listener if one
        // exists.
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
        val ad = delegate as VungleInterstitialAdapter
        VungleInterstitialAdapter.getListener(ad)
            ?.onAdFailedToLoad(ad, error)
    }

    /**
     * Play failures are only logged and are not forwarded to the listener.
     */
    override fun onAdFailedToPlay(baseAd: z_2, adError: g2_2) {
        val error: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, error.toString())
    }

    override fun onAdImpression(baseAd: z_2) {
    }

    /**
     * Leaving the application is forwarded to the listener when one is registered; otherwise it is
     * dropped.
     */
    override fun onAdLeftApplication(baseAd: z_2) {
        val ad: VungleInterstitialAdapter = delegate as VungleInterstitialAdapter
        VungleInterstitialAdapter.getListener(ad)
            ?.onAdLeftApplication(ad)
    }

    /**
     * A successful load is forwarded to the listener when one is registered.
     */
    override fun onAdLoaded(baseAd: z_2) {
        val ad: VungleInterstitialAdapter = delegate as VungleInterstitialAdapter
        VungleInterstitialAdapter.getListener(ad)?.onAdLoaded(ad)
    }

    override fun onAdStart(baseAd: z_2) {
    }

    /**
     * Performs the accessibility dismiss action for the child. It returns true when the child was
     * moved off screen and dismissed, and false when the behavior refuses to dismiss it.
     */
    override fun perform(child: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val isRtl: Boolean
        val behavior: SwipeDismissBehavior<*> =
            delegate as SwipeDismissBehavior<*>
        val canSwipe: Boolean = behavior.canSwipeDismissView(child)
        if (canSwipe) {
            if (child.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                isRtl = true
            } else {
                isRtl = false
            }
            val swipeDirection: Int =
                behavior.swipeDirection
            // Example: a left-to-right child 300 px wide with swipeDirection 1 is offset by -300.
            // With direction 0 it is offset by +300, and right-to-left layout reverses both cases.
            if (swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl) {
                val width: Int = child.width
                child.offsetLeftAndRight(-width)
            } else {
                val width2: Int = child.width
                child.offsetLeftAndRight(width2)
            }

            // The view is hidden after the offset. When canSwipeDismissView rejects the child, the
            // view is left untouched and false is returned.
            child.alpha = 0f
            // The dismiss listener is optional. Without one, the view is still moved and hidden,
            // and true is still returned.
            behavior.listener?.onDismiss(child)
            return true
        } else {
            return false
        }
    }
}
