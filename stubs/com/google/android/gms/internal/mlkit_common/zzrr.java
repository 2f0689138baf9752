// Stand-in for an ML Kit common hook of this obfuscated name (ML Kit is not served here): nothing to do.
package com.google.android.gms.internal.mlkit_common;

public final class zzrr {
    private zzrr() {
    }

    public static void zza() {
    }
}
