package com.unity3d.ads.adplayer

import android.content.Intent

/**
 * Stand-in for the Unity Ads SDK's messages between an ad and its fullscreen player (the SDK is
 * served by no registry): a request to open a URL and the player's answer.
 */
sealed class DisplayMessage(open val opportunityId: String) {
    class OpenUrl(
        override val opportunityId: String,
        val intent: Intent,
        val useActivityForResult: Boolean,
    ) : DisplayMessage(opportunityId)

    class OpenUrlResult(
        override val opportunityId: String,
        val success: Boolean,
    ) : DisplayMessage(opportunityId)
}
