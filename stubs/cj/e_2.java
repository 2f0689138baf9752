package cj;

/** Stand-in for Retrofit's Call (R8 name cj.e_2), not on the build's class path. */
public interface e_2 {
}
