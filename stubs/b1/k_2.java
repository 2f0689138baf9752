package b1;

/** Stand-in for a DataStore store handle (R8 name b1.k_2). */
public interface k_2 {
}
