// Stand-in for an ML Kit face-detection logging enum of this obfuscated name (ML Kit is not served here): the model type.
package com.google.android.gms.internal.mlkit_vision_face;

public enum zzkr {
    TYPE_THIN,
    TYPE_THICK
}
