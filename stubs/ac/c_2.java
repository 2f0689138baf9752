package ac;

/** Stand-in for a merged listener class of several libraries (R8 name ac.c_2): b is what it wraps. */
public class c_2 {
    public Object b;

    public c_2(Object wrapped) {
        this.b = wrapped;
    }

    /** As a provider: the wrapped value. */
    public Object get() {
        return b;
    }
}
