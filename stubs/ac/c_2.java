package ac;

/** Stand-in for a merged listener class of several libraries (R8 name ac.c_2): the object it wraps. */
public class c_2 {
    public Object wrapped;

    public c_2(Object wrapped) {
        this.wrapped = wrapped;
    }

    /** As a provider: the wrapped value. */
    public Object get() {
        return wrapped;
    }
}
