package errors;

/** Stand-in for a library's failure callback: it receives the exception of a failed step. */
public interface ErrorCallback {
    void onError(Exception exception);
}
