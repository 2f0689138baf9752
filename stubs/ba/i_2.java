package ba;

/** Stand-in for a Play services dependency handed to ba.h_2 (R8 name ba.i_2). */
public class i_2 {
}
