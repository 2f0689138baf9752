// Stand-in for an ML Kit face-detection logging enum of this obfuscated name (ML Kit is not served here): the event.
package com.google.android.gms.internal.mlkit_vision_face;

public enum zzkt {
    ON_DEVICE_FACE_CLOSE
}
