package y3;

/** Stand-in for Crashlytics' cached settings file holder (R8 name y3.d_2): b is the file. */
public final class d_2 {
    public final Object b;

    public d_2(Object file) {
        this.b = file;
    }
}
