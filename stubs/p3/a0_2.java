package p3;

/** Stand-in for Lottie's LottieResult (R8 name p3.a0_2): the value, or the failure. */
public final class a0_2 {
    public final Object value;
    public final Throwable exception;

    public a0_2(Object value, Throwable failure) {
        this.value = value;
        this.exception = failure;
    }
}
