/*
 * Suspending contract for opening a URL for an ad and reporting success, by default as a plain
 * view with no extras or activity result.
 */
package com.unity3d.ads.core.domain

import android.content.Intent

import com.unity3d.ads.core.data.model.AdObject

public interface HandleOpenUrl {
    public suspend operator fun invoke(
        adObject: AdObject,
        url: String,
        mimeType: String,
        action: String = Intent.ACTION_VIEW,
        extras: Map<String, Any>? = null,
        useActivityForResult: Boolean = false,
    ): Boolean
}
