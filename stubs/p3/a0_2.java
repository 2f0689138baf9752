package p3;

/** Stand-in for Lottie's LottieResult (R8 name p3.a0_2): a is the value, b the failure. */
public final class a0_2 {
    public final Object a;
    public final Throwable b;

    public a0_2(Object value, Throwable failure) {
        this.a = value;
        this.b = failure;
    }
}
