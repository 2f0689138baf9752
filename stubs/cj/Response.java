package cj;

/** Stand-in for Retrofit's Response (Retrofit is not served here): body is the decoded body, or null. */
public final class Response {
    public final Object body;

    public Response(Object body) {
        this.body = body;
    }
}
