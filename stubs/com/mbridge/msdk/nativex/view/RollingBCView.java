// Stand-in for the Mintegral SDK's RollingBCView (not served here): a rolling banner's scroll state.
package com.mbridge.msdk.nativex.view;

public class RollingBCView {
    public int scrollState;
    public int populated;

    public void setScrollState(int state) {
        scrollState = state;
    }

    /** Lays out the pages again. */
    public void populate() {
        populated++;
    }
}
