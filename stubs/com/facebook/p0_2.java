package com.facebook;

/** Stand-in for the Facebook SDK's user settings (R8 name): hands on to FacebookSdk. */
public final class p0_2 {
    private p0_2() {
    }

    /** Whether the SDK may log app events on its own. */
    public static boolean c() {
        return FacebookSdk.getAutoLogAppEventsEnabled();
    }
}
