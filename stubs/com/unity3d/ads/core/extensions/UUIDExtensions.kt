package com.unity3d.ads.core.extensions

import java.nio.ByteBuffer
import java.util.UUID

/** Stand-in for the Unity Ads SDK's id conversion: 16 bytes read as the two halves of a UUID. */
fun ByteArray.toUUID(): UUID {
    val buffer = ByteBuffer.wrap(this)
    return UUID(buffer.long, buffer.long)
}
