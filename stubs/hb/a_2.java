package hb;

/** Stand-in for Crashlytics' StackTraceTrimmingStrategy (R8 name hb.a_2): n shortens a stack trace. */
public interface a_2 {
    StackTraceElement[] n(StackTraceElement[] elements);
}
