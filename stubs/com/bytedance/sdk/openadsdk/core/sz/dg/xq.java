// Stand-in for a Pangle SDK video-progress class of this obfuscated name (the SDK is not served
// here): the countdown state that its progress step reads and writes.
package com.bytedance.sdk.openadsdk.core.sz.dg;

import android.view.View;

public class xq {
    public Object timer;
    public View view;
    public long duration;
    public long position;
    public boolean playing;
    public boolean complete;
    public long lastTick = Long.MIN_VALUE;
    public boolean loaded;
    public long counter;
    public long step = 200L;
    public long base;
    public boolean flag;
    public int rangeStart;
    public int rangeEnd;
    public long shownAt;

    /** The video's duration. */
    public long sba() {
        return duration;
    }

    /** Whether the video plays. */
    public boolean ycc() {
        return playing;
    }

    /** The current position. */
    public long aa() {
        return position;
    }

    /** Whether the video has ended. */
    public boolean ypw() {
        return complete;
    }
}
