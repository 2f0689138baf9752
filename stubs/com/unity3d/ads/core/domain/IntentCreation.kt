package com.unity3d.ads.core.domain

import android.content.Intent
import android.net.Uri

/**
 * Stand-in for the Unity Ads SDK's intent builder (the SDK is served by no registry): an intent
 * with the action, the URL as data (typed when a MIME type is given) and the extras.
 */
class IntentCreation {
    operator fun invoke(url: String, mimeType: String, action: String, extras: Map<String, Any>?): Intent {
        val intent = Intent(action)
        if (mimeType.isEmpty()) intent.data = Uri.parse(url) else intent.setDataAndType(Uri.parse(url), mimeType)
        extras?.forEach { (key, value) ->
            when (value) {
                is Boolean -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value.toString())
            }
        }
        return intent
    }
}
