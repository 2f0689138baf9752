package l6;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.sz.dg.xq;

/** Stand-in for the Pangle SDK's accessors of its video-progress state (renamed class in l6). */
public final class CountdownHelper {
    private CountdownHelper() {
    }

    public static Object getTimer(xq ad) {
        return ad.timer;
    }

    public static View getView(xq ad) {
        return ad.view;
    }

    public static long getLastTick(xq ad) {
        return ad.lastTick;
    }

    public static void setLastTick(xq ad, long tick) {
        ad.lastTick = tick;
    }

    public static boolean isLoaded(xq ad) {
        return ad.loaded;
    }

    public static long getCounter(xq ad) {
        return ad.counter;
    }

    public static long getStep(xq ad) {
        return ad.step;
    }

    public static long getBase(xq ad) {
        return ad.base;
    }

    public static void setElapsed(xq ad, long elapsed) {
        ad.counter = elapsed;
    }

    public static void setFlag(xq ad, boolean flag) {
        ad.flag = flag;
    }

    public static void setRange(xq ad, int start, int end) {
        ad.rangeStart = start;
        ad.rangeEnd = end;
    }

    public static void reset(xq ad) {
        ad.base = 0L;
        ad.loaded = false;
    }

    public static void markShown(xq ad, long duration) {
        ad.shownAt = duration;
    }

    public static void setElapsedRange(xq ad, long duration, long position) {
        ad.lastTick = duration;
        ad.position = position;
    }
}
