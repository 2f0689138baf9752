/*
 * Reacts to the lifecycle events of a full-screen ad and takes one of two paths chosen by kind.
 * With kind 0, ad is an InterstitialAd and target is a ForwardingAdCallback; with any other value,
 * ad is a RewardedAd and target is an Activity. Both paths share the AdState singleton, and
 * interstitialShowing stays true from the show event until dismissal. The interstitial path
 * records when it was dismissed, forwards events to the wrapped callback and reloads an ad. The
 * rewarded path loads a new rewarded ad once shown, and after dismissal opens the saved image in a
 * viewer.
 */
package ads

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import util.Quadruple
import com.garreza.cute.cam.activity.EditActivity
import com.garreza.cute.cam.activity.FullscreenActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import androidx.core.view.ViewCompat
import kotlin.jvm.internal.Ref
import analytics.AdEventLogger
import java.io.File

// kind 0 handles an interstitial ad, any other value a rewarded ad
class FullScreenAdCallback(
    val owner: AdManager,
    val context: Any,
    val target: Any,
    val ad: Any,
    val kind: Int
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                // This clears the flag that onAdShowedFullScreenContent sets, so AdState reports
                // no ad showing after dismissal.
                AdState.getInstance().interstitialShowing = false
                val ctx = context as Context
                // Writes the dismissal time in milliseconds under a key in a private preferences
                // file.
                ctx.getSharedPreferences("e_rain_ad_pref", Context.MODE_PRIVATE)
                    .edit()
                    .putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis())
                    .apply()
                val callback = target as ForwardingAdCallback
                // onDismissed is forwarded only while owner.loaded is false, but loadAd runs in
                // either case.
                if (!owner.loaded) {
                    callback.onDismissed()
                }
                callback.loadAd()
                owner.loadingDialog?.dismiss()
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                // On this path context holds a Quadruple: second is the EditActivity, third is the
                // output directory and fourth is a LongRef naming the file. For example, directory
                // /x and element 42 build the path /x/42.png.
                val state = context as Quadruple
                val activity = state.second as EditActivity
                // The viewer opens only when the editor reports the image as saved, and
                // interstitialShowing is cleared either way.
                if (activity.isSaved) {
                    val builder = StringBuilder().append(state.third as File).append('/')
                    val imagePath = builder.append((state.fourth as Ref.LongRef).element).append(".png")
                    val images = ArrayList<String>()
                    images.add(imagePath.toString())
                    val intent = Intent(activity, FullscreenActivity::class.java).apply {
                        putStringArrayListExtra("imageList", ArrayList(images))
                        putExtra("startPosition", 0)
                        putExtra("from", "camera11")
                    }
                    val sharedView = activity.binding.previewLayout
                    val nameView = activity.binding.previewLayout
                    // If the view has no transition name, the scene transition falls back to the
                    // name "image_0".
                    val options = ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        sharedView,
                        ViewCompat.getTransitionName(nameView) ?: "image_0"
                    )
                    activity.startActivity(intent, options.toBundle())
                }
                AdState.getInstance().interstitialShowing = false
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val callback = target as ForwardingAdCallback
                callback.onShowFailed(adError)
                // This follows the same rule as dismissal: onDismissed is sent only while
                // owner.loaded is false, and the loading dialog is closed either way.
                if (!owner.loaded) {
                    callback.onDismissed()
                }
                owner.loadingDialog?.dismiss()
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdShowedFullScreenContent()
                AdState.getInstance().interstitialShowing = true
                // Counts this impression against the interstitial's ad unit.
                AdManager.countShow(context as Context, (ad as InterstitialAd).adUnitId)
            }
            else -> {
                super.onAdShowedFullScreenContent()
                AdState.getInstance().interstitialShowing = true
                // Starts loading the next rewarded ad as soon as this one is shown, using the ad
                // unit stored in owner.
                owner.loadRewarded(target as Activity, owner.adUnitId)
            }
        }
    }

    override fun onAdClicked() {
        when (kind) {
            0 -> {
                super.onAdClicked()
                // adClicked is set only when owner allows it, while the click is still forwarded
                // and logged.
                if (owner.adClickEnabled) {
                    AdState.getInstance().adClicked = true
                }
                (target as ForwardingAdCallback).onAdClicked()
                AdEventLogger.logAdClick(context as Context, (ad as InterstitialAd).adUnitId)
            }
            else -> {
                super.onAdClicked()
                if (owner.adClickEnabled) {
                    AdState.getInstance().adClicked = true
                }
                // On the rewarded path the Activity target supplies the context used for logging.
                AdEventLogger.logAdClick(target as Activity, (ad as RewardedAd).adUnitId)
            }
        }
    }
}
