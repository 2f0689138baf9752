package lang;

/** Stand-in for Kotlin's Pair under the name R8 gave it: a key and its value. */
public final class BitmapSizePair {
    public final Object first;
    public final Object second;

    public BitmapSizePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
