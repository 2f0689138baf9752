package com.unity3d.ads.core.data.model

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass

/**
 * Stand-in for the Unity Ads SDK's loaded-ad record (the SDK is served by no registry): the
 * opportunity id as 16 bytes and the kind of ad.
 */
class AdObject(
    val opportunityId: ByteArray,
    val adType: DiagnosticEventRequestOuterClass.DiagnosticAdType,
)
