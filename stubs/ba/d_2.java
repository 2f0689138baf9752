package ba;

/** Stand-in for a value that a Play services provider gives (R8 name ba.d_2). */
public interface d_2 {
}
