package hb;

/** Stand-in for Crashlytics' StackTraceTrimmingStrategy (R8 name hb.a_2): shortens a stack trace. */
public interface a_2 {
    StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] elements);
}
