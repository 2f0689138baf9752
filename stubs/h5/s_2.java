package h5;

/** Stand-in for a Glide ModelLoader as R8 merged it (R8 name h5.s_2). */
public interface s_2 {
}
