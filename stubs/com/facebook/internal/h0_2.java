package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;

/** Stand-in for the Facebook SDK's utility helpers (R8 name): hands on to the public ones. */
public final class h0_2 {
    private h0_2() {
    }

    public static Uri a(String authority, String path, Bundle parameters) {
        return Utility.buildUri(authority, path, parameters);
    }

    public static String p() {
        return ServerProtocol.getDialogAuthority();
    }

    public static boolean z() {
        return Utility.isDataProcessingRestricted();
    }
}
