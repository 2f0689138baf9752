package cj;

/** Stand-in for Retrofit's Response (R8 name cj.o0): b is the decoded body, or null. */
public final class o0 {
    public final Object b;

    public o0(Object body) {
        this.b = body;
    }
}
