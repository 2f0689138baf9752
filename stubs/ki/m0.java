package ki;

/** Stand-in for OkHttp's Response (R8 name ki.m0): status code a and body b, or no body. */
public final class m0 {
    public final int a;
    public final q0_2 b;

    public m0(int code, q0_2 body) {
        this.a = code;
        this.b = body;
    }
}
