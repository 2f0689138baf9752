package ki;

/** Stand-in for OkHttp's Call (R8 name ki.j_2), not on the build's class path. */
public interface j_2 {
}
