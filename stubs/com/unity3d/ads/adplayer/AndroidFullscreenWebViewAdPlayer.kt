package com.unity3d.ads.adplayer

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Stand-in for the Unity Ads SDK's fullscreen ad player (the SDK is served by no registry): only
 * the message flow shared with the ads it shows. No player runs here, so nothing answers on it.
 */
class AndroidFullscreenWebViewAdPlayer {
    companion object {
        val displayMessages = MutableSharedFlow<DisplayMessage>()
    }
}
