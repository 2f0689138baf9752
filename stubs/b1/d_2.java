package b1;

/** Stand-in for a DataStore producer interface (R8 name b1.d_2): l builds a value in a scope. */
public interface d_2 {
    Object l(c_2 scope);
}
