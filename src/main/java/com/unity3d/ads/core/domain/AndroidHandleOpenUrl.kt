/*
 * Launches an Intent for an ad's URL and reports whether the launch worked. Banner ads start the
 * activity straight from the Context. Every other ad type posts an OpenUrl message on the
 * fullscreen player's shared displayMessages flow, then suspends until an OpenUrlResult with the
 * same opportunity id comes back.
 */
package com.unity3d.ads.core.domain

import android.content.Context
import android.content.Intent

import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.DisplayMessage
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.extensions.toUUID

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

public class AndroidHandleOpenUrl(
    private val context: Context,
    private val intentCreation: IntentCreation,
) : HandleOpenUrl {
    override suspend operator fun invoke(
        adObject: AdObject,
        url: String,
        mimeType: String,
        action: String,
        extras: Map<String, Any>?,
        useActivityForResult: Boolean,
    ): Boolean {
        val intent = intentCreation.invoke(url, mimeType, action, extras)

        return if (adObject.adType == DiagnosticEventRequestOuterClass.DiagnosticAdType.DIAGNOSTIC_AD_TYPE_BANNER) {
            // Starting an activity from a non-Activity Context needs NEW_TASK, and this assignment
            // replaces any flags the intent already carried.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            try {
                context.startActivity(intent)
                true
            } catch (e: Throwable) {
                // Any launch failure, such as no activity matching the intent, is reported as
                // false instead of being thrown.
                false
            }
        } else {
            val displayMessages =
                AndroidFullscreenWebViewAdPlayer.Companion.displayMessages

            // Ask the fullscreen player to open the URL once collecting starts, then wait for its result
            val openUrlResult = displayMessages
                .onStart {
                    // The emit runs in a launched coroutine so onStart returns and collection can
                    // begin, and the collector's own OpenUrl message is dropped by the filter
                    // below.
                    CoroutineScope(coroutineContext).launch {
                        displayMessages.emit(
                                DisplayMessage.OpenUrl(
                                opportunityId = adObject.opportunityId.toUUID().toString(),
                                intent = intent,
                                useActivityForResult = useActivityForResult,
                            )
                        )
                    }
                }
                .filter { it is DisplayMessage.OpenUrlResult && it.opportunityId == adObject.opportunityId.toUUID().toString() }
                .first() as DisplayMessage.OpenUrlResult

            // Only the first matching result is used, and if none ever arrives this call stays
            // suspended until cancelled.
            openUrlResult.success
        }
    }
}
