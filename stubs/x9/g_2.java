package x9;

/** Stand-in for a library view listener (R8 name x9.g_2): told of a new state. */
public interface g_2 {
    void onStateChanged(int state);
}
