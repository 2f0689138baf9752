package com.google.android.material.datepicker;

/**
 * R8-merged runnable of the drawing tools: a is the chosen index, b the kind, c the tool's
 * selection bridge. Kind 5 is posted on a new thread when a colour is chosen for the brush
 * (ProfileInstallerBridge.onIndexSelected).
 */
public final class g_2 implements Runnable {
    public final int a;
    public final int b;
    public final Object c;

    public g_2(int a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
    }
}
