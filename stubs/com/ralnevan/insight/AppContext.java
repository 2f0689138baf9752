package com.ralnevan.insight;

import android.content.Context;

/**
 * Stand-in for the crash SDK's context holder (the SDK itself is served by no registry). The
 * SDK's start sets the context; the app never starts the SDK, so it stays null.
 */
public final class AppContext {
    public static volatile Context context;

    public static Context getContext() {
        return context;
    }
}
