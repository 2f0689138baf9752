package network;

/** Stand-in for an HTTP client response: the raw status and the parsed body. */
public final class Response {
    public final Raw raw;
    public final Object body;

    public Response(Raw raw, Object body) {
        this.raw = raw;
        this.body = body;
    }

    /** The status line of the response. */
    public static final class Raw {
        public final int code;

        public Raw(int code) {
            this.code = code;
        }

        public boolean isSuccessful() {
            return code >= 200 && code < 300;
        }
    }
}
