package ca;

/** Stand-in for a Play services Dagger provider (R8 name ca.c_2): zza gives the provided value. */
public interface c_2 {
    Object zza();
}
