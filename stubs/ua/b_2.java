package ua;

import hb.a_2;

/**
 * Stand-in for Crashlytics' MiddleOutFallbackStrategy (R8 name ua.b_2): keeps the first and last
 * frames of a trace longer than 1024 and drops the middle.
 */
public final class b_2 implements a_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] elements) {
        // This stub only cuts the middle, whereas Crashlytics first tries dropping repeated
        // frames.
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }
}
