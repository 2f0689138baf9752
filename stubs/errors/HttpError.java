package errors;

import network.Response;

/** Stand-in for an HTTP client's error for a response whose status is not a success. */
public class HttpError extends RuntimeException {
    public final Response response;

    public HttpError(Response response) {
        super("HTTP " + response.raw.code);
        this.response = response;
    }
}
