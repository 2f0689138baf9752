// Stand-in for an ML Kit face-detection log-event builder of this obfuscated name (ML Kit is not served here).
package com.google.android.gms.internal.mlkit_vision_face;

public final class zzku {
    public zzkr modelType;

    public zzku zze(zzkr type) {
        this.modelType = type;
        return this;
    }
}
