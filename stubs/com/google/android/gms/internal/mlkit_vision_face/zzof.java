// Stand-in for an ML Kit face-detection log event of this obfuscated name (ML Kit is not served here).
package com.google.android.gms.internal.mlkit_vision_face;

public final class zzof {
    public final zzku event;

    private zzof(zzku event) {
        this.event = event;
    }

    public static zzof zzf(zzku event) {
        return new zzof(event);
    }
}
