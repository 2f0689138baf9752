// Stand-in for an ML Kit face-detection event logger of this obfuscated name (ML Kit is not served here): logs to logcat.
package com.google.android.gms.internal.mlkit_vision_face;

import android.util.Log;

public final class zzoc {
    public void zzd(zzof event, zzkt type) {
        Log.d("FaceDetector", type + " " + event.event.modelType);
    }
}
