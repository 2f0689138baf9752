package network;

/** Stand-in for an HTTP client call (Retrofit, not served here). */
public interface Call {
}
