package l4;

/** Stand-in for a Dagger provider of Firebase's DataTransport runtime (R8 name l4.b_2): get gives the value. */
public interface b_2 {
    Object get();
}
