package f1;

/** Stand-in for a DataStore factory step (R8 name f1.f_2): a pairs a producer with its context. */
public final class f_2 {
    private f_2() {
    }

    public static Object a(Object producer, Object context) {
        return new kotlin.Pair<>(producer, context);
    }
}
