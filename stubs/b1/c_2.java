package b1;

/** Stand-in for a DataStore scope type (R8 name b1.c_2). */
public interface c_2 {
}
