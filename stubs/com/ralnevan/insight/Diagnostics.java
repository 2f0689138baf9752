package com.ralnevan.insight;

/** Stand-in for the crash SDK's diagnostics entry point: one instance per process. */
public final class Diagnostics {
    private static final Diagnostics INSTANCE = new Diagnostics();

    public static Diagnostics getInstance() {
        return INSTANCE;
    }
}
