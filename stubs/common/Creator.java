package common;

/** Stand-in for a library's factory of one object. */
public interface Creator {
    Object create();
}
