package app.store

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.garreza.cute.cam.activity.EditActivity
import ads.AdManager
import ads.FullScreenAdCallback
import util.Quadruple
import config.AdConfig
import app.editor.EffectFragment
import app.helper.MultiHelper
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Coroutine bodies selected by [kind]: 0 stores a long value in the preferences,
 * 1 shows the rewarded ad after an image was saved, other kinds hand new data
 * to the effects adapter.
 */
class AdDisplayCoroutine(private val target: Any?, private val firstArg: Any?, private val secondArg: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    /**
     * Builds kind 0, which writes value under key. Target stays null because this kind never reads
     * it.
     */
    constructor(key: Preferences.Key<Long>, value: Long) : this(null, key, value, 0)

    override suspend fun invoke(p1: Any?) {
        run(p1)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun run(arg: Any?): Any {
        // Each branch casts target and the arguments to the types its kind expects.
        when (kind) {

            // arg is the MutablePreferences passed in by DataStore's edit. The new value replaces
            // any earlier value for the key.
            0 -> (arg as MutablePreferences)[firstArg as Preferences.Key<Long>] = secondArg as Long
            1 -> (target as EditActivity).let { host ->
                host.isLoadingAd = false
                MultiHelper.getInstance()
                val rewardedAd = host.rewardedAd
                // Opening the saved image is deferred: the show listener opens it once the reward
                // is earned, and the content callback opens the viewer on it when the ad closes.
                val onRewardDone = { host.openSavedImage(firstArg as File, (secondArg as Ref.LongRef).element) }
                AdManager.getInstance().let { adManager ->
                    if (AdConfig.getInstance().adsRemoved) {
                        return onRewardDone()
                    }

                    // When no ad is ready, the next one is requested and the saved image opens
                    // at once.
                    if (rewardedAd == null) {
                        adManager.loadRewarded(host, adManager.adUnitId)
                        onRewardDone()
                    } else {
                        rewardedAd.fullScreenContentCallback = FullScreenAdCallback(adManager, Quadruple(null, host, firstArg, secondArg), host, rewardedAd, 1)
                        rewardedAd.show(host) { onRewardDone() }
                    }
                }
            }

            else -> (target as EffectFragment).apply {

                // Nothing is refreshed while the adapter is null.
                adapter?.let {
                    it.items = firstArg as ArrayList<Int>
                    it.bitmaps = secondArg as ArrayList<Bitmap?>
                    it.selectedPosition = 500
                    it.notifyDataSetChanged()
                }


                // This branch returns the Boolean from postDelayed instead of Unit.
                return Handler(Looper.getMainLooper()).postDelayed({

                }, 200)
            }
        }
        return Unit
    }
}
