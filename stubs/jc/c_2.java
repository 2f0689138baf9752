package jc;

/** Stand-in for a Firebase Dagger instance holder (R8 name jc.c_2): the instance. */
public final class c_2 {
    public final Object instance;

    public c_2(Object instance) {
        this.instance = instance;
    }
}
