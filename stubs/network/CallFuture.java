package network;

import java.util.concurrent.CompletableFuture;

/** Stand-in for the future an HTTP client call completes. */
public class CallFuture extends CompletableFuture<Object> {
}
